/*
 * Builds and animates a small upright morph with a head, body, tail, two arms and two legs.
 * createBodyLayer starts from the parent humanoid mesh and redefines each part by name with its
 * own cubes and pivots. The constructor fetches the same names back, taking leaf_r1 from under
 * head and tail from under body so they follow their parent's rotation. m_6973_ sets the rotations
 * each frame from walk speed, an idle sine and the attack swing. m_7695_ draws the six top-level
 * parts, which carry the two children with them.
 */
package net.talronix.cartaddon.models.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

public class DanukiBrainPointModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "danuki_brain_point"), "main");

	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart head;
	private final ModelPart leaf_r1;
	private final ModelPart body;
	private final ModelPart tail;
	private final ModelPart left_arm;
	private final ModelPart right_arm;

	public DanukiBrainPointModel(ModelPart root) {
		super(root);
		this.head = root.m_171324_("head");
		this.leaf_r1 = this.head.m_171324_("leaf_r1");
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		// The stock humanoid mesh supplies the parent's part names, and the calls below define the
		// same names again with this morph's smaller cubes.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(9, 26).m_171488_(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 18.75F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(18, 31).m_171488_(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 18.75F, 0.0F));

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -7.0F, -3.0F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
			.m_171514_(25, 14).m_171488_(-2.0F, -3.0F, -5.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
			.m_171514_(18, 26).m_171488_(-0.5F, -3.1F, -5.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
			.m_171514_(33, 5).m_171488_(2.0F, -9.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
			.m_171514_(33, 9).m_171488_(-5.0F, -9.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// A flat 6 by 6 sheet of zero height, tilted 0.1745 radians (about 10 degrees) and set at
		// y -7.19, just above the head's top face at -7.
		head.m_171599_("leaf_r1", CubeListBuilder.m_171558_().m_171514_(46, 33).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, -7.1862F, -2.045F, 0.1745F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
			.m_171514_(44, 42).m_171488_(-4.0F, 0.0F, 2.0F, 8.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// Tail belongs to body so it turns with it; its -0.4363 radian tilt here is the same rest
		// value m_6973_ adds its wag to.
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(12, 51).m_171488_(-2.0F, -2.3615F, 2.1415F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
			.m_171514_(9, 52).m_171488_(-1.0F, -1.3615F, 0.1415F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.7F)), PartPose.m_171423_(0.0F, 5.1F, 1.4F, -0.4363F, 0.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(25, 21).m_171488_(-0.5F, -1.1F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, 13.1F, 0.0F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-1.5F, -1.1F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, 13.1F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// idle runs between -1 and 1 over about 63 ticks (2π / 0.1). Each (1 - walk) factor fades
		// the idle motion as walking grows, so at a walk of 1 only the gait terms remain.
		float idle = Mth.m_14031_(ageInTicks * 0.1F);
		float walk = limbSwingAmount;

		boolean fallFlying = entity.m_21256_() > 4;
		boolean visuallySwimming = entity.m_6067_();

		// netHeadYaw is converted from degrees, so 90 becomes π/2. Pitch is chosen below: it is
		// fixed at -π/4 when the entity's counter exceeds 4, blended toward -π/4 or headPitch
		// while f_102818_ is positive, and otherwise taken straight from headPitch.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		if (fallFlying) {
			this.head.f_104203_ = (-(float) Math.PI / 4F);
		} else if (this.f_102818_ > 0.0F) {
			if (visuallySwimming) {
				this.head.f_104203_ = m_102835_(this.head.f_104203_, (-(float) Math.PI / 4F), this.f_102818_);
			} else {
				this.head.f_104203_ = m_102835_(this.head.f_104203_, headPitch * ((float) Math.PI / 180F), this.f_102818_);
			}
		} else {
			this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		}
		this.head.f_104205_ = idle * 0.03F * (1F - walk);

		// The arms swing in opposite phase because the π offset flips the cosine, and each leg
		// mirrors the arm on the other side. Amplitude scales with walk, so standing still gives
		// zero swing.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * walk;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.0F * walk;

		this.right_arm.f_104205_ = (idle * 0.05F + 0.05F) * (1F - walk);
		this.left_arm.f_104205_ = -(idle * 0.05F + 0.05F) * (1F - walk);
		this.right_arm.f_104204_ = 0.0F;
		this.left_arm.f_104204_ = 0.0F;

		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.0F * walk;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * walk;

		// 12 is the body pivot from createBodyLayer. While standing, idle bobs the body by up to
		// 0.3 units around that pivot.
		this.body.f_104201_ = 12.0F + idle * 0.3F * (1F - walk);
		this.body.f_104203_ = walk * 0.05F;
		this.body.f_104204_ = 0.0F;

		// The wag is added to the -0.4363 rest tilt rather than replacing it, so at a walk of 0
		// the tail keeps its built pitch and sways sideways only from idle.
		this.tail.f_104203_ = -0.4363F + Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * walk;
		this.tail.f_104204_ = idle * 0.2F * (1F - walk) + Mth.m_14089_(limbSwing * 0.6662F) * 0.1F * walk;

		// f_102608_, copied from the entity, drives the attack. At 0.5, swing is sin(π/2) = 1 and
		// the body twists 0.2 radians.
		this.f_102608_ = entity.f_20921_;
		if (this.f_102608_ > 0.0F) {
			float swing = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
			float wind = Mth.m_14031_((1.0F - (1.0F - this.f_102608_) * (1.0F - this.f_102608_)) * (float) Math.PI);

			this.body.f_104204_ = swing * 0.2F;

			// Arm yaw was zeroed above, so adding the body's twist keeps the arms turning with the
			// torso. The right arm's pitch and roll are then overwritten, which replaces its walk
			// values for this frame.
			this.right_arm.f_104204_ += this.body.f_104204_;
			this.left_arm.f_104204_ += this.body.f_104204_;

			this.right_arm.f_104203_ = -1.2F - wind * 1.2F + swing * 0.4F;
			this.right_arm.f_104205_ = 0.0F;

			this.head.f_104204_ += swing * 0.15F;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the top-level parts are drawn; leaf_r1 and tail come along through head and body.
		this.head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6002_(HumanoidArm side, PoseStack poseStack) {
		// The offset and the 10 degree turn flip sign with side, so the transform mirrors between
		// the right and left arm.
		ModelPart arm = side == HumanoidArm.RIGHT ? this.right_arm : this.left_arm;

		arm.m_104299_(poseStack);
		poseStack.m_85837_(side == HumanoidArm.RIGHT ? -0.05D : 0.05D, -0.2F, 0D);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(side == HumanoidArm.RIGHT ? -10F : 10F));
	}

	@Override
	public ModelPart m_5585_() {
		return this.head;
	}
}
