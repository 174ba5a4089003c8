/*
 * Builds and animates a four-legged morph with a body, head, tail and four legs. createBodyLayer
 * starts from the parent quadruped mesh and defines each part by name. The constructor reads the
 * same names back, taking tail from inside body. m_6973_ keeps the head within narrow limits,
 * swings the front pair of legs in step with the back pair half a cycle behind, and sways the tail
 * over time. m_7695_ draws the body, the head and the four legs, and m_6002_ builds its transform
 * from the head rather than from a leg.
 */
package net.talronix.cartaddon.models.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.QuadrupedModel;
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

import xyz.pixelatedw.mineminenomi.api.morph.QuadrupedMorphModel;

public class DanukiWalkPointModel<T extends LivingEntity> extends QuadrupedMorphModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "danuki_walk_point"), "main");

	private final ModelPart body;
	private final ModelPart tail;
	private final ModelPart head;
	private final ModelPart backleg_right;
	private final ModelPart backleg_left;
	private final ModelPart frontleg_right;
	private final ModelPart frontleg_left;

	public DanukiWalkPointModel(ModelPart root) {
		super(root);
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.head = root.m_171324_("head");
		this.backleg_right = root.m_171324_("backleg_right");
		this.backleg_left = root.m_171324_("backleg_left");
		this.frontleg_right = root.m_171324_("frontleg_right");
		this.frontleg_left = root.m_171324_("frontleg_left");
	}

	public static LayerDefinition createBodyLayer() {
		// Starts from the parent quadruped mesh; each part below is defined under the name the
		// constructor looks up.
		MeshDefinition meshdefinition = QuadrupedModel.m_170864_(0, CubeDeformation.f_171458_);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body and head share the pivot 0, 15, -3. body_r1 is turned 1.5708 radians (a quarter
		// turn) and is never fetched by name, so it is drawn only as a child of body.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
			.m_171514_(0, 51).m_171488_(-5.0F, -5.0F, -0.2F, 10.0F, 4.0F, 9.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 15.0F, -3.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-4.0F, -2.0F, -5.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 0.0F, 3.0F, 1.5708F, 0.0F, 0.0F));

		// The tail hangs off body at z 11, the end away from the head, with the same quarter turn;
		// only its yaw is animated.
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.0F, 0.0F, -2.25F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 0.0F, 11.0F, 1.5708F, 0.0F, 0.0F));

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 11).m_171488_(-5.0F, -3.0F, -6.0F, 10.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
			.m_171514_(34, 42).m_171488_(-5.0F, -5.0F, -5.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
			.m_171514_(34, 8).m_171488_(2.0F, -5.0F, -5.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
			.m_171514_(32, 23).m_171488_(-2.0F, 1.0F, -9.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
			.m_171514_(30, 47).m_171488_(-6.0F, -1.0F, -5.0F, 12.0F, 4.75F, 5.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(0.0F, 15.0F, -3.0F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(21, 0).m_171488_(-3.0F, -3.0F, -8.0F, 6.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, -1.1F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// The legs sit 2.005 units either side of center. The back legs are at y 20, z 6 and the
		// front legs at y 21, z -1.
		partdefinition.m_171599_("backleg_right", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.005F, 20.0F, 6.0F));

		partdefinition.m_171599_("backleg_left", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.005F, 20.0F, 6.0F));

		partdefinition.m_171599_("frontleg_right", CubeListBuilder.m_171558_().m_171514_(18, 35).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.005F, 21.0F, -1.0F));

		partdefinition.m_171599_("frontleg_left", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.005F, 21.0F, -1.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		boolean fallFlying = entity.m_21256_() > 4;
		boolean visuallySwimming = entity.m_6067_();

		// Yaw is clamped to ±0.1 radians, so a netHeadYaw of 30 degrees (0.52 radians) still turns
		// the head only 0.1.
		this.head.f_104204_ = Mth.m_14036_(netHeadYaw * ((float) Math.PI / 180F), -0.1F, 0.1F);
		if (fallFlying) {
			this.head.f_104203_ = (-(float) Math.PI / 4F);
		} else if (this.swimAmount > 0.0F) {
			if (visuallySwimming) {
				this.head.f_104203_ = rotlerpRad(this.head.f_104203_, (-(float) Math.PI / 4F), this.swimAmount);
			} else {
				this.head.f_104203_ = rotlerpRad(this.head.f_104203_, headPitch * ((float) Math.PI / 180F), this.swimAmount);
			}
		} else {
			// On land, pitch is held to the same ±0.1 band, so a headPitch of -20 degrees (-0.35
			// radians) ends at -0.1. The fall-flying and swimming branches above skip this clamp.
			this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
			if (this.head.f_104203_ > 0.1) {
				this.head.f_104203_ = 0.1f;
			} else if (this.head.f_104203_ < -0.1) {
				this.head.f_104203_ = -0.1f;
			}
		}

		// The front legs move in step and the back pair runs π behind them. A gain of 1.1 times
		// limbSwingAmount sets the reach, so an entity that is not moving keeps its legs straight.
		this.frontleg_right.f_104203_ = Mth.m_14089_(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
		this.frontleg_left.f_104203_ = Mth.m_14089_(limbSwing * 0.6F) * 1.1F * limbSwingAmount;

		this.backleg_right.f_104203_ = Mth.m_14089_(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;
		this.backleg_left.f_104203_ = Mth.m_14089_(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;

		// Tail yaw sways between -0.2 and 0.2 over about 105 ticks (2π / 0.06), whether or not the
		// entity is walking.
		this.tail.f_104204_ = (float) (Math.sin(ageInTicks * 0.06) / 5f);

		// During an attack the head yaw is replaced, and not clamped, by a sine of the square root
		// of progress. At 0.0625 the square root is 0.25, giving sin(π/2) × 0.2 = 0.2; at 0.25 it
		// gives sin(π) = 0, so the head is centered again.
		this.f_102608_ = entity.f_20921_;
		if (this.f_102608_ > 0.0F) {
			this.head.f_104204_ = (float) (Math.sin(Math.sqrt(this.f_102608_) * ((float) Math.PI * 2F)) * 0.2f);
			this.head.f_104204_ = (float) (Math.sin(Math.sqrt(this.f_102608_) * ((float) Math.PI * 2F)) * 0.2f);
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// tail is drawn as part of body, so it has no call of its own.
		this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.backleg_right.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.backleg_left.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.frontleg_right.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.frontleg_left.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6002_(HumanoidArm side, PoseStack poseStack) {
		// The transform starts from the head pose, then scales by 2 and turns 90 and 260 degrees
		// on two axes before a small offset. side is never read, so both sides get the same
		// result.
		this.head.m_104299_(poseStack);

		poseStack.m_85841_(2f, 2f, 2f);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(90f));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(260f));
		poseStack.m_85837_(0.05D, 0.5D, 0.1D);
	}

	@Override
	public ModelPart m_5585_() {
		return null;
	}
}
