/*
 * Draws a flower on a bent two-segment stem that rises from the humanoid body part, on a 256×256
 * texture. createBodyLayer nests stem, stem, flower and a second petal plane under "body", so each
 * piece follows its parent's transform. The constructor walks that same chain by name. Animation
 * only spins the flower head.
 */
package net.talronix.cartaddon.models.morphs;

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

public class MoriFlowerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "mori_flower"), "main");
	private final ModelPart stemOne;
	private final ModelPart stem2;
	private final ModelPart flower;

	public MoriFlowerModel(ModelPart root) {
		super(root);
		// stemOne is fetched as a child of f_102810_, so that part must be the one named "body" in
		// createBodyLayer, or the lookup would fail.
		this.stemOne = f_102810_.m_171324_("stemOne");
		this.stem2 = this.stemOne.m_171324_("stem2");
		this.flower = this.stem2.m_171324_("flower");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// This fetches the body part already created by the humanoid mesh, so the stem attaches to
		// it instead of to a new part.
		PartDefinition body = partdefinition.m_171597_("body");

		// Tilted -0.6545 rad about X at pivot (0, 6, 3).
		PartDefinition stemOne = body.m_171599_("stemOne", CubeListBuilder.m_171558_().m_171514_(8, 82).m_171488_(-1.0F, -11.0F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 6.0F, 3.0F, -0.6545F, 0.0F, 0.0F));

		// The +0.6109 rad tilt almost cancels the parent's -0.6545, leaving the upper stem about
		// -0.044 rad off the parent body's vertical.
		PartDefinition stem2 = stemOne.m_171599_("stem2", CubeListBuilder.m_171558_().m_171514_(0, 82).m_171488_(-1.0F, -14.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -12.0F, -1.0F, 0.6109F, 0.0F, 0.0F));

		// A flat 41×41 plane of zero thickness sits at the top of the upper stem (y -14).
		PartDefinition flower = stem2.m_171599_("flower", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.5F, 0.0F, -20.5F, 41.0F, 0.0F, 41.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		// A second plane one unit higher, turned π rad about X so that its face points the
		// opposite way from the first.
		flower.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-20.5F, -1.0F, -20.5F, 41.0F, 0.0F, 41.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.0F, 0.0F, 3.1416F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The rotation grows without bound as the entity ages, so the flower spins continuously;
		// at 20 ticks it is 3 rad. The base humanoid animation is not called, so the standard
		// parts are not posed here.
		this.flower.f_104204_ = ageInTicks * 0.15F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the body part and its descendants, the stems and the flower, are drawn; the head,
		// arms and legs are skipped.
		f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
