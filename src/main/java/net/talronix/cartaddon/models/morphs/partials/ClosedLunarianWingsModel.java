/*
 * Builds a pair of flat wings under an extra root part named Body and draws them over the humanoid
 * mesh from a 128 by 128 layer. createLayer defines the parts, and the constructor looks them up
 * by the same names. m_6973_ writes f_104204_ on both wings each call, based on height above the
 * floor, sprinting and movement. m_7695_ then copies f_102810_ onto Body and draws it.
 */
package net.talronix.cartaddon.models.morphs.partials;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ClosedLunarianWingsModel<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "closed_lunarian_wings"), "main");
    private final ModelPart Body;
	private final ModelPart rightWing;
	private final ModelPart leftWing;

    public ClosedLunarianWingsModel(ModelPart root) {
        super(root);
        // The wings are looked up under Body, not root, because createLayer attaches them there,
        // and every string must match createLayer exactly.
        Body = root.m_171324_("Body");
		this.rightWing = this.Body.m_171324_("rightWing");
		this.leftWing = this.Body.m_171324_("leftWing");
    }

    public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// rightWing starts at -48.0F and leftWing at 0.0F with equal 48.0F extents and offsets of
		// -1.0F and 1.0F, so each mirrors the other; their m_171514_ starts are 48 apart.
		Body.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-48.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(-1.0F, 0.0F, 2.0F));

		Body.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(0.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(1.0F, 0.0F, 2.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

    /**
     * A height difference of exactly 5 counts as near the floor, and a m_82556_() result of
     * exactly 0.01 falls through to the idle branch. Each branch sets rightWing before leftWing
     * because leftWing reads the value just written.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Stronger flapping while high above the floor, calmer motion near it
        if(AbilityHelper.getDifferenceToFloor(entity) > 5) {
			if(entity.m_20142_()) {
				// One cycle lasts about 360 / 4.48451 ≈ 80.3 ticks, and the amplitude is 1.5415927
				// × 0.205 ≈ 0.316. Values therefore range from 0.384 to 1.016, and at ageInTicks 0
				// the result is 0.7 + 0.316 = 1.016.
				this.rightWing.f_104204_ = (0.7F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.205F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			} else if(entity.m_20184_().m_82556_() > 0.01) {
				this.rightWing.f_104204_ = (0.65F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.155F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			} else {
				// The idle formula, also used near the floor, has a period of about 103.3 ticks
				// and an amplitude of 1.1415927 × 0.065 ≈ 0.074, so values stay between 0.426 and
				// 0.574.
				this.rightWing.f_104204_ = (0.5F + (float)Math.cos(ageInTicks * 3.48451F * ((float)Math.PI / 180F)) * 1.1415927F * 0.065F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			}
		} else {
			if(entity.m_20142_()) {
				// There is no cos term here, so the wings hold fixed at 1.0F and -1.0F.
				this.rightWing.f_104204_ = 1.0F;
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			} else if(entity.m_20184_().m_82556_() > 0.01) {
				// An amplitude of about 0.146 around 0.65 gives 0.504 to 0.796.
				this.rightWing.f_104204_ = (0.65F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.095F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			} else {
				this.rightWing.f_104204_ = (0.5F + (float)Math.cos(ageInTicks * 3.48451F * ((float)Math.PI / 180F)) * 1.1415927F * 0.065F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
			}
		}
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Follow the body's pose
        this.Body.m_104315_(this.f_102810_);
        Body.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
