/*
 * Builds two alternative wing sets on separate root parts over the humanoid mesh and shows one at
 * a time. Body holds rightWing and leftWing, each with an outer segment below it, while Body2
 * holds rightWing2 and leftWing2. m_6973_ sets the f_104207_ flags so that exactly one of Body and
 * Body2 is true, then animates only that set. The other set's parts keep whatever values were last
 * written to them. m_7695_ copies f_102810_ onto both groups and draws both.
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

public class LargeLunarianWingsModel<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "large_lunarian_wings"), "main");
    private final ModelPart Body;
	private final ModelPart rightWing;
	private final ModelPart outerRightWing;
	private final ModelPart leftWing;
	private final ModelPart outerLeftWing;
	private final ModelPart Body2;
	private final ModelPart rightWing2;
	private final ModelPart leftWing2;

    public LargeLunarianWingsModel(ModelPart root) {
        super(root);
        // Each outer segment is looked up under its inner wing rather than under Body, which
        // matches where createLayer adds it.
        this.Body = root.m_171324_("Body");
		this.rightWing = this.Body.m_171324_("rightWing");
		this.outerRightWing = this.rightWing.m_171324_("outerRightWing");
		this.leftWing = this.Body.m_171324_("leftWing");
		this.outerLeftWing = this.leftWing.m_171324_("outerLeftWing");
		this.Body2 = root.m_171324_("Body2");
		this.rightWing2 = this.Body2.m_171324_("rightWing2");
		this.leftWing2 = this.Body2.m_171324_("leftWing2");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition rightWing = Body.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-16.0F, -26.0F, 0.0F, 16.0F, 48.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 2.0F, 2.0F));

		// outerRightWing sits at -16.0F, exactly the 16.0F extent of rightWing, so the two
		// segments meet end to end and together span 48, the same as rightWing2. outerLeftWing
		// mirrors this at 16.0F.
		rightWing.m_171599_("outerRightWing", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-32.0F, -26.0F, 0.0F, 32.0F, 48.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-16.0F, 0.0F, 0.0F));

		PartDefinition leftWing = Body.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(33, 99).m_171488_(0.0F, -26.0F, 0.0F, 16.0F, 48.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 2.0F, 2.0F));

		leftWing.m_171599_("outerLeftWing", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -26.0F, 0.0F, 32.0F, 48.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(16.0F, 0.0F, 0.0F));

		PartDefinition Body2 = partdefinition.m_171599_("Body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each Body2 wing stacks two m_171488_ entries with identical values, the second using
		// CubeDeformation 0.2F. Each entry gets its own m_171514_ start, here (0, 158) and (0,
		// 207).
		Body2.m_171599_("rightWing2", CubeListBuilder.m_171558_().m_171514_(0, 158).m_171488_(-48.0F, -26.0F, 1.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 207).m_171488_(-48.0F, -26.0F, 1.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-1.0F, 2.0F, 1.0F));

		Body2.m_171599_("leftWing2", CubeListBuilder.m_171558_().m_171514_(160, 158).m_171488_(0.0F, -26.0F, 1.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(160, 208).m_171488_(0.0F, -26.0F, 1.0F, 48.0F, 48.0F, 0.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(1.0F, 2.0F, 1.0F));

		// The 256 by 256 layer is twice the size of the closed model's, since starts here reach
		// 160 and 208.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Branches are chosen by the same height, m_20142_() and 0.01 tests as in the closed wings.
     * Each branch sets the two flags first, then writes each right value followed by its negation
     * on the left side.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // High above the floor the jointed wings are shown, otherwise the folded set
        if(AbilityHelper.getDifferenceToFloor(entity) > 5) {
			Body.f_104207_ = true;
			Body2.f_104207_ = false;

			if(entity.m_20142_()) {
				this.rightWing.f_104204_ = (0.35F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.205F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
				// The outer segments have no base term, so they swing around 0 between about
				// -0.316 and 0.316 while the inner wing centres on 0.35. For example, at
				// ageInTicks 0 the inner value is 0.666 and the outer is 0.316.
				this.outerRightWing.f_104204_ = (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.205F;
				this.outerLeftWing.f_104204_ = -this.outerRightWing.f_104204_;
			} else if(entity.m_20184_().m_82556_() > 0.01) {
				this.rightWing.f_104204_ = (0.25F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.155F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
				this.outerRightWing.f_104204_ = (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.155F;
				this.outerLeftWing.f_104204_ = -this.outerRightWing.f_104204_;
			} else {
				this.rightWing.f_104204_ = (0.15F + (float)Math.cos(ageInTicks * 3.48451F * ((float)Math.PI / 180F)) * 1.1415927F * 0.065F);
				this.leftWing.f_104204_ = -this.rightWing.f_104204_;
				// In the idle branch the outer segments keep the 4.48451 rate, swinging about
				// ±0.100 over roughly 80.3 ticks. The inner wing uses 3.48451, swinging about
				// ±0.074 over roughly 103.3 ticks, so the two drift in and out of step.
				this.outerRightWing.f_104204_ = (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.065F;
				this.outerLeftWing.f_104204_ = -this.outerRightWing.f_104204_;
			}
		} else {
			Body.f_104207_ = false;
			Body2.f_104207_ = true;

			if(entity.m_20142_()) {
				// Only the Body2 wings change here, and their values match the closed model's
				// near-floor branches.
				this.rightWing2.f_104204_ = 1.0F;
				this.leftWing2.f_104204_ = -this.rightWing2.f_104204_;
			} else if(entity.m_20184_().m_82556_() > 0.01) {
				this.rightWing2.f_104204_ = (0.65F + (float)Math.cos(ageInTicks * 4.48451F * ((float)Math.PI / 180F)) * 1.5415927F * 0.095F);
				this.leftWing2.f_104204_ = -this.rightWing2.f_104204_;
			} else {
				this.rightWing2.f_104204_ = (0.5F + (float)Math.cos(ageInTicks * 3.48451F * ((float)Math.PI / 180F)) * 1.1415927F * 0.065F);
				this.leftWing2.f_104204_ = -this.rightWing2.f_104204_;
			}
		}
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Follow the body's pose
        this.Body.m_104315_(this.f_102810_);
		// Both groups receive the pose and are drawn on every call; which one appears depends on
		// the flags last set in m_6973_.
		this.Body2.m_104315_(this.f_102810_);
		Body.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body2.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
