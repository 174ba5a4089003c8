/*
 * Builds a large static humanoid figure from six part trees that are added alongside the standard
 * humanoid parts and are the only parts it draws. createBodyLayer defines the geometry on a
 * 512×512 texture. The constructor looks up each added part by the same name used there. Each part
 * pairs a base cube with a copy inflated by 0.25 that uses its own texture region, giving an outer
 * shell layer.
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
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

public class HitoDaibutsuModel<T extends LivingEntity> extends HumanoidMorphModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "hito_daibutsu"), "main");
	/**
	 * Each of these six parts hangs directly off the root rather than off the humanoid parts, so
	 * none of them inherits the standard head, body or limb poses.
	 */
	private final ModelPart headBud;
	private final ModelPart bodyBud;
	private final ModelPart rightarmBud;
	private final ModelPart leftarmBud;
	private final ModelPart rightlegBud;
	private final ModelPart leftlegBud;

	/**
	 * The lookup names must match the names in createBodyLayer exactly, since each field is
	 * fetched by that string.
	 */
	public HitoDaibutsuModel(ModelPart root) {
		super(root);
		this.headBud = root.m_171324_("headBud");
		this.bodyBud = root.m_171324_("bodyBud");
		this.rightarmBud = root.m_171324_("rightarmBud");
		this.leftarmBud = root.m_171324_("leftarmBud");
		this.rightlegBud = root.m_171324_("rightlegBud");
		this.leftlegBud = root.m_171324_("leftlegBud");
	}

	/**
	 * Draws nothing and only echoes the caller's flag back, so this morph adds no first-person arm
	 * geometry.
	 */
	public boolean renderFirstPersonArm(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HumanoidArm arm, boolean renderFirstPersonArm) {
		return renderFirstPersonArm;
	}

	public static LayerDefinition createBodyLayer() {
		// Starting from the standard humanoid mesh keeps the usual parts in the tree next to the
		// six added ones.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// With the pivot at y -55 and the cube spanning -20 to 0, the head covers y -75 to -55, so
		// it sits right on top of the body's upper block.
		partdefinition.m_171599_("headBud", CubeListBuilder.m_171558_().m_171514_(432, 158).m_171488_(-10.0F, -20.0F, -10.0F, 20.0F, 20.0F, 20.0F, new CubeDeformation(0.0F))
				.m_171514_(432, 199).m_171488_(-10.0F, -20.0F, -10.0F, 20.0F, 20.0F, 20.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -55.0F, -7.0F));

		// The pivot is at y -54. The upper block spans local -1 to 35, which is absolute -55 to
		// -19. The lower block spans 35 to 57, which is -19 to 3, so the two blocks stack with no
		// gap.
		partdefinition.m_171599_("bodyBud", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-26.0F, 35.0F, -17.0F, 52.0F, 22.0F, 34.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 130).m_171488_(-26.0F, 35.0F, -17.0F, 52.0F, 22.0F, 34.0F, new CubeDeformation(0.25F))
				.m_171514_(162, 0).m_171488_(-24.0F, -1.0F, -14.0F, 48.0F, 36.0F, 30.0F, new CubeDeformation(0.0F))
				.m_171514_(174, 66).m_171488_(-24.0F, -1.0F, -14.0F, 48.0F, 36.0F, 30.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -54.0F, 0.0F));

		// Each arm pivots at x ±24 and extends 14 units outward, so the right arm covers x -38 to
		// -24 and the left covers 24 to 38, flanking the 48-wide upper body.
		partdefinition.m_171599_("rightarmBud", CubeListBuilder.m_171558_().m_171514_(440, 438).m_171488_(-14.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(295, 438).m_171488_(-14.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-24.0F, -45.0F, 1.0F));

		partdefinition.m_171599_("leftarmBud", CubeListBuilder.m_171558_().m_171514_(368, 438).m_171488_(0.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(222, 438).m_171488_(0.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(24.0F, -45.0F, 1.0F));

		// The legs pivot at y 3, the bottom of the body, and their cubes span local -1 to 21, so
		// they reach down to y 24.
		partdefinition.m_171599_("rightlegBud", CubeListBuilder.m_171558_().m_171514_(383, 399).m_171488_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(383, 359).m_171488_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-12.0F, 3.0F, 0.0F));

		partdefinition.m_171599_("leftlegBud", CubeListBuilder.m_171558_().m_171514_(448, 399).m_171488_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(448, 359).m_171488_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(12.0F, 3.0F, 0.0F));

		// The declared texture size must match the 512-pixel atlas these texture offsets index
		// into.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Left empty, so the added parts keep the fixed poses from createBodyLayer and never animate.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Renders only the six added parts; the standard humanoid parts from the base mesh are never
	 * drawn here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		headBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bodyBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightarmBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftarmBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightlegBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftlegBud.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
