/*
 * Builds and animates a four-legged morph model with nine segmented tails. createBodyLayer
 * declares the part tree and its boxes, and the constructor then fetches the parts it needs from
 * the built root by the same names. Each frame, m_6973_ swings the legs from limb motion and gives
 * every tail its own phase-shifted sway from ageInTicks. m_7695_ draws the six top-level parts.
 * m_6002_ and m_5585_ both start from the head part. The animation adds onto the current values of
 * the part fields, so the order of steps in m_6973_ matters.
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

import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.morph.QuadrupedMorphModel;

/**
 * Holds one field per part that is animated or rendered directly. Cube children such as snout_r1,
 * earPart_r1 to earPart_r6 and cube_r1 to cube_r8 have no field, and nothing in this class changes
 * their pose.
 */
public class KitsuneWalkModel<T extends LivingEntity> extends QuadrupedMorphModel<T> {
	/**
	 * Public and static so that code registering or baking this layer can refer to it without an
	 * instance; the path string is used exactly as written.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
		ResourceLocation.fromNamespaceAndPath("cartaddon", "inu_kisune_walk"), "main");
	/**
	 * Top-level part whose subtree holds the mane, its overlay and the whole tail group, so
	 * drawing body draws all of them.
	 */
	private final ModelPart body;
	private final ModelPart mane;
	private final ModelPart mane_overlay;
	/**
	 * Shared parent of all nine tail chains; any value set on it in m_6973_ moves every chain at
	 * once.
	 */
	private final ModelPart tail;
	private final ModelPart tail1;
	private final ModelPart tail_1_bone;
	private final ModelPart tail_1_bone2;
	private final ModelPart tail_1_bone3;
	private final ModelPart tail_1_bone4;
	private final ModelPart tail7;
	private final ModelPart tail_1_bone25;
	private final ModelPart tail_1_bone26;
	private final ModelPart tail_1_bone27;
	private final ModelPart tail_1_bone28;
	private final ModelPart tail8;
	private final ModelPart tail_1_bone29;
	private final ModelPart tail_1_bone30;
	private final ModelPart tail_1_bone31;
	private final ModelPart tail_1_bone32;
	private final ModelPart tail9;
	private final ModelPart tail_1_bone33;
	private final ModelPart tail_1_bone34;
	private final ModelPart tail_1_bone35;
	private final ModelPart tail_1_bone36;
	private final ModelPart tail6;
	private final ModelPart tail_1_bone21;
	private final ModelPart tail_1_bone22;
	private final ModelPart tail_1_bone23;
	private final ModelPart tail_1_bone24;
	private final ModelPart tail5;
	private final ModelPart tail_1_bone17;
	private final ModelPart tail_1_bone18;
	private final ModelPart tail_1_bone19;
	private final ModelPart tail_1_bone20;
	private final ModelPart tail2;
	private final ModelPart tail_1_bone5;
	private final ModelPart tail_1_bone6;
	private final ModelPart tail_1_bone7;
	private final ModelPart tail_1_bone8;
	private final ModelPart tail3;
	private final ModelPart tail_1_bone9;
	private final ModelPart tail_1_bone10;
	private final ModelPart tail_1_bone11;
	private final ModelPart tail_1_bone12;
	private final ModelPart tail4;
	private final ModelPart tail_1_bone13;
	private final ModelPart tail_1_bone14;
	private final ModelPart tail_1_bone15;
	private final ModelPart tail_1_bone16;
	/**
	 * Top-level part that carries the overlay, both ear groups and the snout; m_6002_ and m_5585_
	 * both build on it.
	 */
	private final ModelPart head;
	private final ModelPart headOverlay;
	private final ModelPart left_ear;
	private final ModelPart right_ear;
	/**
	 * Each leg field has a matching Overlay child that repeats the leg's box at CubeDeformation
	 * 0.25, so the two move together when the leg's field changes.
	 */
	private final ModelPart rightFrontLeg;
	private final ModelPart rightFrontLegOverlay;
	private final ModelPart leftFrontLeg;
	private final ModelPart leftFrontLegOverlay;
	private final ModelPart leftBackLeg;
	private final ModelPart leftBackLegOverlay;
	private final ModelPart rightBackLeg;
	private final ModelPart rightBackLegOverlay;

	/**
	 * Each string lookup must match a name declared under the same parent in createBodyLayer.
	 * Renaming one side alone breaks the pairing. Parents are fetched before their children
	 * because each lookup is made on the parent field assigned just above.
	 */
	public KitsuneWalkModel(ModelPart root) {
		super(root);
		this.body = root.m_171324_("body");
		this.mane = this.body.m_171324_("mane");
		this.mane_overlay = this.mane.m_171324_("mane_overlay");
		// Tail chains map to bone numbers in blocks of four: tail1 owns tail_1_bone to
		// tail_1_bone4, tail2 owns 5 to 8, tail3 owns 9 to 12, and so on up to tail9, which owns
		// 33 to 36. Inside each block, every bone is looked up on the one before it.
		this.tail = this.body.m_171324_("tail");
		this.tail1 = this.tail.m_171324_("tail1");
		this.tail_1_bone = this.tail1.m_171324_("tail_1_bone");
		this.tail_1_bone2 = this.tail_1_bone.m_171324_("tail_1_bone2");
		this.tail_1_bone3 = this.tail_1_bone2.m_171324_("tail_1_bone3");
		this.tail_1_bone4 = this.tail_1_bone3.m_171324_("tail_1_bone4");
		this.tail7 = this.tail.m_171324_("tail7");
		this.tail_1_bone25 = this.tail7.m_171324_("tail_1_bone25");
		this.tail_1_bone26 = this.tail_1_bone25.m_171324_("tail_1_bone26");
		this.tail_1_bone27 = this.tail_1_bone26.m_171324_("tail_1_bone27");
		this.tail_1_bone28 = this.tail_1_bone27.m_171324_("tail_1_bone28");
		this.tail8 = this.tail.m_171324_("tail8");
		this.tail_1_bone29 = this.tail8.m_171324_("tail_1_bone29");
		this.tail_1_bone30 = this.tail_1_bone29.m_171324_("tail_1_bone30");
		this.tail_1_bone31 = this.tail_1_bone30.m_171324_("tail_1_bone31");
		this.tail_1_bone32 = this.tail_1_bone31.m_171324_("tail_1_bone32");
		this.tail9 = this.tail.m_171324_("tail9");
		this.tail_1_bone33 = this.tail9.m_171324_("tail_1_bone33");
		this.tail_1_bone34 = this.tail_1_bone33.m_171324_("tail_1_bone34");
		this.tail_1_bone35 = this.tail_1_bone34.m_171324_("tail_1_bone35");
		this.tail_1_bone36 = this.tail_1_bone35.m_171324_("tail_1_bone36");
		this.tail6 = this.tail.m_171324_("tail6");
		this.tail_1_bone21 = this.tail6.m_171324_("tail_1_bone21");
		this.tail_1_bone22 = this.tail_1_bone21.m_171324_("tail_1_bone22");
		this.tail_1_bone23 = this.tail_1_bone22.m_171324_("tail_1_bone23");
		this.tail_1_bone24 = this.tail_1_bone23.m_171324_("tail_1_bone24");
		this.tail5 = this.tail.m_171324_("tail5");
		this.tail_1_bone17 = this.tail5.m_171324_("tail_1_bone17");
		this.tail_1_bone18 = this.tail_1_bone17.m_171324_("tail_1_bone18");
		this.tail_1_bone19 = this.tail_1_bone18.m_171324_("tail_1_bone19");
		this.tail_1_bone20 = this.tail_1_bone19.m_171324_("tail_1_bone20");
		this.tail2 = this.tail.m_171324_("tail2");
		this.tail_1_bone5 = this.tail2.m_171324_("tail_1_bone5");
		this.tail_1_bone6 = this.tail_1_bone5.m_171324_("tail_1_bone6");
		this.tail_1_bone7 = this.tail_1_bone6.m_171324_("tail_1_bone7");
		this.tail_1_bone8 = this.tail_1_bone7.m_171324_("tail_1_bone8");
		this.tail3 = this.tail.m_171324_("tail3");
		this.tail_1_bone9 = this.tail3.m_171324_("tail_1_bone9");
		this.tail_1_bone10 = this.tail_1_bone9.m_171324_("tail_1_bone10");
		this.tail_1_bone11 = this.tail_1_bone10.m_171324_("tail_1_bone11");
		this.tail_1_bone12 = this.tail_1_bone11.m_171324_("tail_1_bone12");
		this.tail4 = this.tail.m_171324_("tail4");
		this.tail_1_bone13 = this.tail4.m_171324_("tail_1_bone13");
		this.tail_1_bone14 = this.tail_1_bone13.m_171324_("tail_1_bone14");
		this.tail_1_bone15 = this.tail_1_bone14.m_171324_("tail_1_bone15");
		this.tail_1_bone16 = this.tail_1_bone15.m_171324_("tail_1_bone16");
		// Head and the four legs are fetched from root, not from body, which matches where
		// createBodyLayer attaches them.
		this.head = root.m_171324_("head");
		this.headOverlay = this.head.m_171324_("headOverlay");
		this.left_ear = this.head.m_171324_("left_ear");
		this.right_ear = this.head.m_171324_("right_ear");
		// Each Overlay is fetched from its own leg, the parent it was declared under.
		this.rightFrontLeg = root.m_171324_("rightFrontLeg");
		this.rightFrontLegOverlay = this.rightFrontLeg.m_171324_("rightFrontLegOverlay");
		this.leftFrontLeg = root.m_171324_("leftFrontLeg");
		this.leftFrontLegOverlay = this.leftFrontLeg.m_171324_("leftFrontLegOverlay");
		this.leftBackLeg = root.m_171324_("leftBackLeg");
		this.leftBackLegOverlay = this.leftBackLeg.m_171324_("leftBackLegOverlay");
		this.rightBackLeg = root.m_171324_("rightBackLeg");
		this.rightBackLegOverlay = this.rightBackLeg.m_171324_("rightBackLegOverlay");
	}

	/**
	 * Declares every part with its boxes and pose and returns the layer that the constructor's
	 * root is built from. Box arguments are given as origin x, y, z, then size x, y, z, then a
	 * CubeDeformation. Overlays reuse a base part's boxes with deformation 0.25. Tail segments use
	 * 0.0, 0.2, 0.0 and -0.5 along each chain.
	 */
	public static LayerDefinition createBodyLayer() {
		// Starts from QuadrupedModel's static mesh instead of an empty one. The partdefinition
		// taken from it is the parent for body, head and the four legs, which are the same six
		// names the constructor reads from root.
		MeshDefinition meshdefinition = QuadrupedModel.m_170864_(0, CubeDeformation.f_171458_);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Three boxes centred on x = 0 (spans -6..6, -5..5 and -4.5..4.5) run back along z from -1
		// to 28. The last box starts at 24 with length 4. The tail group is attached near that
		// rear end at z 23.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(49, 52)
			.m_171488_(-6.0F, -4.0F, -1.0F, 12.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(0, 52)
			.m_171488_(-5.0F, -2.0F, 10.0F, 10.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)).m_171514_(98, 30)
			.m_171488_(-4.5F, -1.55F, 24.0F, 9.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(0.0F, 3.0F, -7.0F));

		// The mane sits at x offset 2, and its first box spans x -9..5, which is centred on -2.
		// The net centre is therefore x 0, lined up with the body.
		PartDefinition mane = body.m_171599_("mane", CubeListBuilder.m_171558_().m_171514_(0, 0)
			.m_171488_(-9.0F, -6.6F, 1.5F, 14.0F, 12.0F, 13.0F, new CubeDeformation(0.0F)).m_171514_(55, 0)
			.m_171488_(-8.5F, -6.5F, -5.5F, 13.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(2.0F, 1.6F, 3.5F));

		// Repeats both mane boxes at deformation 0.25 with a zero offset, so it sits over the
		// mane. The first box's y origin is -6.5 here against -6.6 in mane.
		mane.m_171599_("mane_overlay", CubeListBuilder.m_171558_().m_171514_(0, 26)
			.m_171488_(-9.0F, -6.5F, 1.5F, 14.0F, 12.0F, 13.0F, new CubeDeformation(0.25F)).m_171514_(55, 22)
			.m_171488_(-8.5F, -6.5F, -5.5F, 13.0F, 13.0F, 8.0F, new CubeDeformation(0.25F)),
			PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Has no boxes of its own and serves only as a pivot. Every chain below is declared on it,
		// so its pose and any value m_6973_ adds to it apply to all nine tails.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(),
			PartPose.m_171423_(0.25F, 2.5F, 23.0F, 0.4363F, 0.0F, 0.0F));

		// Each of the nine chains has the same shape: a 4x4x6 root box, then segments placed at z
		// 2.8, 7.4, 8.2 and 3.2 along the parent, with fourth pose arguments 0.3491, 0.3927,
		// 0.2618 and 0.2094. The chains differ only in root pose, x origins and offsets passed to
		// m_171514_.
		PartDefinition tail1 = tail.m_171599_("tail1", CubeListBuilder.m_171558_().m_171514_(65, 153)
			.m_171488_(-1.604F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.648F, 1.6F, 4.1F, -0.6545F, 0.0F, 0.0F));

		// Sized 6x6x8 at deformation 0, while the next segment is the same size at 0.2, so the
		// second segment is drawn slightly larger.
		PartDefinition tail_1_bone = tail1.m_171599_("tail_1_bone", CubeListBuilder.m_171558_().m_171514_(82, 76)
			.m_171488_(-2.602F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone2 = tail_1_bone.m_171599_("tail_1_bone2", CubeListBuilder.m_171558_().m_171514_(82, 91)
			.m_171488_(-2.602F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		// The third segment is shortened to a depth of 4, and its y and z origins are fractional,
		// unlike the first two.
		PartDefinition tail_1_bone3 = tail_1_bone2.m_171599_("tail_1_bone3",
			CubeListBuilder.m_171558_().m_171514_(140, 83).m_171488_(-2.602F, -2.8293F, -1.1707F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		// The tip segment is 5x5x5 at deformation -0.5, the only negative value in the chains, so
		// it is drawn smaller than its box size.
		tail_1_bone3.m_171599_("tail_1_bone4",
			CubeListBuilder.m_171558_().m_171514_(23, 141).m_171488_(-2.102F, -2.4455F, -1.4839F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// Shares tail1's origin (-0.648, 1.6, 4.1) and differs only in the fourth pose argument,
		// -1.3963 against -0.6545.
		PartDefinition tail7 = tail.m_171599_("tail7", CubeListBuilder.m_171558_().m_171514_(86, 153)
			.m_171488_(-1.704F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.648F, 1.6F, 4.1F, -1.3963F, 0.0F, 0.0F));

		PartDefinition tail_1_bone25 = tail7.m_171599_("tail_1_bone25",
			CubeListBuilder.m_171558_().m_171514_(33, 93).m_171488_(-2.602F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone26 = tail_1_bone25.m_171599_("tail_1_bone26",
			CubeListBuilder.m_171558_().m_171514_(0, 94).m_171488_(-2.602F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone27 = tail_1_bone26.m_171599_("tail_1_bone27",
			CubeListBuilder.m_171558_().m_171514_(0, 142).m_171488_(-2.602F, -2.8133F, -1.1084F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone27.m_171599_("tail_1_bone28",
			CubeListBuilder.m_171558_().m_171514_(148, 0).m_171488_(-2.102F, -2.3815F, -1.2405F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// tail8 and tail9 form a mirrored pair. Their x origins are -0.648 and -1.456, and their
		// fifth and sixth pose arguments are negated (0.0934, -0.5603 against -0.0934, 0.5603).
		PartDefinition tail8 = tail.m_171599_("tail8", CubeListBuilder.m_171558_().m_171514_(154, 127)
			.m_171488_(-2.404F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.648F, 1.6F, 4.1F, -1.5541F, 0.0934F, -0.5603F));

		PartDefinition tail_1_bone29 = tail8.m_171599_("tail_1_bone29",
			CubeListBuilder.m_171558_().m_171514_(96, 44).m_171488_(-3.304F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone30 = tail_1_bone29.m_171599_("tail_1_bone30",
			CubeListBuilder.m_171558_().m_171514_(96, 59).m_171488_(-3.204F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone31 = tail_1_bone30.m_171599_("tail_1_bone31",
			CubeListBuilder.m_171558_().m_171514_(148, 11).m_171488_(-3.1556F, -2.8634F, -1.0811F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone31.m_171599_("tail_1_bone32",
			CubeListBuilder.m_171558_().m_171514_(148, 22).m_171488_(-2.5556F, -2.4248F, -1.2033F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// Uses the second origin x of -1.456, shared with tail6, tail3 and tail4. The other five
		// chains use -0.648, 0.808 apart.
		PartDefinition tail9 = tail.m_171599_("tail9", CubeListBuilder.m_171558_().m_171514_(154, 138)
			.m_171488_(-1.596F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.456F, 1.6F, 4.1F, -1.5541F, -0.0934F, 0.5603F));

		PartDefinition tail_1_bone33 = tail9.m_171599_("tail_1_bone33",
			CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-2.596F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone34 = tail_1_bone33.m_171599_("tail_1_bone34",
			CubeListBuilder.m_171558_().m_171514_(98, 15).m_171488_(-2.596F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone35 = tail_1_bone34.m_171599_("tail_1_bone35",
			CubeListBuilder.m_171558_().m_171514_(148, 33).m_171488_(-2.6444F, -2.8634F, -1.0811F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone35.m_171599_("tail_1_bone36",
			CubeListBuilder.m_171558_().m_171514_(148, 44).m_171488_(-2.2444F, -2.4248F, -1.2033F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// Mirrors tail5, with the same fourth argument -0.9848 and the fifth and sixth negated
		// (0.5801, -0.25 against -0.5801, 0.25).
		PartDefinition tail6 = tail.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(157, 66)
			.m_171488_(-1.596F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.456F, 1.6F, 4.1F, -0.9848F, 0.5801F, -0.25F));

		PartDefinition tail_1_bone21 = tail6.m_171599_("tail_1_bone21",
			CubeListBuilder.m_171558_().m_171514_(62, 106).m_171488_(-2.396F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone22 = tail_1_bone21.m_171599_("tail_1_bone22",
			CubeListBuilder.m_171558_().m_171514_(91, 106).m_171488_(-2.396F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone23 = tail_1_bone22.m_171599_("tail_1_bone23",
			CubeListBuilder.m_171558_().m_171514_(148, 55).m_171488_(-2.4506F, -2.9432F, -1.3136F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone23.m_171599_("tail_1_bone24",
			CubeListBuilder.m_171558_().m_171514_(107, 148).m_171488_(-1.9506F, -2.5513F, -1.4142F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		PartDefinition tail5 = tail.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(107, 159)
			.m_171488_(-2.404F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.648F, 1.6F, 4.1F, -0.9848F, -0.5801F, 0.25F));

		PartDefinition tail_1_bone17 = tail5.m_171599_("tail_1_bone17",
			CubeListBuilder.m_171558_().m_171514_(29, 108).m_171488_(-3.204F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone18 = tail_1_bone17.m_171599_("tail_1_bone18",
			CubeListBuilder.m_171558_().m_171514_(0, 109).m_171488_(-3.204F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone19 = tail_1_bone18.m_171599_("tail_1_bone19",
			CubeListBuilder.m_171558_().m_171514_(149, 94).m_171488_(-3.172F, -2.8752F, -1.1917F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone19.m_171599_("tail_1_bone20",
			CubeListBuilder.m_171558_().m_171514_(149, 105).m_171488_(-2.872F, -2.4594F, -1.3091F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// Paired with tail3 by negated fifth and sixth arguments (0.734, 0.119 against -0.734,
		// -0.119), while their fourth arguments differ (-0.1724 against -0.216).
		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(42, 161)
			.m_171488_(-2.404F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.648F, 1.6F, 4.1F, -0.1724F, 0.734F, 0.119F));

		PartDefinition tail_1_bone5 = tail2.m_171599_("tail_1_bone5", CubeListBuilder.m_171558_().m_171514_(111, 74)
			.m_171488_(-3.204F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone6 = tail_1_bone5.m_171599_("tail_1_bone6",
			CubeListBuilder.m_171558_().m_171514_(111, 89).m_171488_(-3.204F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone7 = tail_1_bone6.m_171599_("tail_1_bone7",
			CubeListBuilder.m_171558_().m_171514_(149, 116).m_171488_(-3.2258F, -2.8323F, -1.0853F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone7.m_171599_("tail_1_bone8",
			CubeListBuilder.m_171558_().m_171514_(44, 150).m_171488_(-2.7258F, -2.3952F, -1.2139F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		PartDefinition tail3 = tail.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(161, 77)
			.m_171488_(-1.296F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.456F, 1.6F, 4.1F, -0.216F, -0.734F, -0.119F));

		PartDefinition tail_1_bone9 = tail3.m_171599_("tail_1_bone9",
			CubeListBuilder.m_171558_().m_171514_(120, 104).m_171488_(-2.296F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone10 = tail_1_bone9.m_171599_("tail_1_bone10",
			CubeListBuilder.m_171558_().m_171514_(120, 119).m_171488_(-2.296F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone11 = tail_1_bone10.m_171599_("tail_1_bone11",
			CubeListBuilder.m_171558_().m_171514_(128, 151).m_171488_(-2.3312F, -2.8997F, -1.0978F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone11.m_171599_("tail_1_bone12",
			CubeListBuilder.m_171558_().m_171514_(149, 151).m_171488_(-1.9312F, -2.4638F, -1.2122F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// The only chain whose root pose has zero fifth and sixth arguments. Its fourth argument
		// of -0.0873 is the smallest in magnitude of the nine.
		PartDefinition tail4 = tail.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(128, 162)
			.m_171488_(-0.796F, -2.2F, -2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.456F, 1.6F, 4.1F, -0.0873F, 0.0F, 0.0F));

		PartDefinition tail_1_bone13 = tail4.m_171599_("tail_1_bone13",
			CubeListBuilder.m_171558_().m_171514_(58, 121).m_171488_(-1.794F, -3.0F, 0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 2.8F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail_1_bone14 = tail_1_bone13.m_171599_("tail_1_bone14",
			CubeListBuilder.m_171558_().m_171514_(87, 121).m_171488_(-1.794F, -2.8F, -0.2F, 6.0F, 6.0F, 8.0F,
				new CubeDeformation(0.2F)),
			PartPose.m_171423_(0.0F, 0.0F, 7.4F, 0.3927F, 0.0F, 0.0F));

		PartDefinition tail_1_bone15 = tail_1_bone14.m_171599_("tail_1_bone15",
			CubeListBuilder.m_171558_().m_171514_(21, 152).m_171488_(-1.794F, -2.8158F, -1.1689F, 6.0F, 6.0F, 4.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 8.2F, 0.2618F, 0.0F, 0.0F));

		tail_1_bone15.m_171599_("tail_1_bone16",
			CubeListBuilder.m_171558_().m_171514_(0, 153).m_171488_(-1.294F, -2.3965F, -1.2991F, 5.0F, 5.0F, 5.0F,
				new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.0F, 0.0F, 3.2F, 0.2094F, 0.0F, 0.0F));

		// The head box spans x -3.5..5.5, centred on 1. With the pose offset of -1, the head's net
		// centre is x 0, lined up with the body.
		PartDefinition head = partdefinition.m_171599_("head",
			CubeListBuilder.m_171558_().m_171514_(49, 76).m_171488_(-3.5F, -5.0F, -8.0F, 9.0F, 9.0F, 7.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171419_(-1.0F, 4.0F, -7.0F));

		// Worked placement: offset x 1 plus box -2.5..2.5 gives -1.5..3.5, centred on 1, the same
		// centre as the head box.
		head.m_171599_("snout_r1", CubeListBuilder.m_171558_().m_171514_(62, 93)
			.m_171488_(-2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(1.0F, 2.0F, -10.0F, 0.0436F, 0.0F, 0.0F));

		// Worked placement: offset (4, 4, -7) plus box origin (-7.5, -9, -1) gives (-3.5, -5, -8).
		// With the same 9x9x7 size, it covers the head box exactly, drawn 0.25 larger.
		head.m_171599_("headOverlay",
			CubeListBuilder.m_171558_().m_171514_(0, 77).m_171488_(-7.5F, -9.0F, -1.0F, 9.0F, 9.0F, 7.0F,
				new CubeDeformation(0.25F)),
			PartPose.m_171419_(4.0F, 4.0F, -7.0F));

		// An empty group shifted +10 on z whose children sit at z -17, giving a net z of -7.
		// right_ear uses the same layout with x mirrored.
		PartDefinition left_ear = head.m_171599_("left_ear", CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0.0F, 0.0F, 10.0F));

		// Net x is 0 + 4 = 4, three units right of the head centre at 1. The matching earPart_r4
		// nets 2 - 4 = -2, three units left, and uses the opposite sign on its last pose argument.
		left_ear.m_171599_("earPart_r1",
			CubeListBuilder.m_171558_().m_171514_(73, 44).m_171488_(-1.5F, -3.0F, 2.0F, 3.0F, 3.0F, 1.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(4.0F, -4.4F, -17.0F, 0.0F, 0.0F, 0.2618F));

		left_ear.m_171599_("earPart_r2",
			CubeListBuilder.m_171558_().m_171514_(55, 44).m_171488_(-1.5F, -3.0F, 2.0F, 3.0F, 3.0F, 1.0F,
				new CubeDeformation(-0.1F)),
			PartPose.m_171423_(4.7F, -7.1F, -17.0F, 0.0F, 0.0F, 0.2618F));

		left_ear.m_171599_("earPart_r3",
			CubeListBuilder.m_171558_().m_171514_(62, 102).m_171488_(-0.5F, -2.0F, 2.0F, 2.0F, 2.0F, 1.0F,
				new CubeDeformation(-0.2F)),
			PartPose.m_171423_(4.8F, -9.5F, -17.0F, 0.0F, 0.0F, 0.2618F));

		// Offset x 2 rather than 0 makes the mirrored child x values (-4, -4.7, -4.8) land
		// symmetric to the left ear's about the head centre.
		PartDefinition right_ear = head.m_171599_("right_ear", CubeListBuilder.m_171558_(),
			PartPose.m_171419_(2.0F, 0.0F, 10.0F));

		right_ear.m_171599_("earPart_r4",
			CubeListBuilder.m_171558_().m_171514_(82, 44).m_171488_(-1.5F, -3.0F, 2.0F, 3.0F, 3.0F, 1.0F,
				new CubeDeformation(0.0F)),
			PartPose.m_171423_(-4.0F, -4.4F, -17.0F, 0.0F, 0.0F, -0.2618F));

		right_ear.m_171599_("earPart_r5",
			CubeListBuilder.m_171558_().m_171514_(64, 44).m_171488_(-1.5F, -3.0F, 2.0F, 3.0F, 3.0F, 1.0F,
				new CubeDeformation(-0.1F)),
			PartPose.m_171423_(-4.7F, -7.1F, -17.0F, 0.0F, 0.0F, -0.2618F));

		right_ear.m_171599_("earPart_r6",
			CubeListBuilder.m_171558_().m_171514_(69, 102).m_171488_(-1.5F, -2.0F, 2.0F, 2.0F, 2.0F, 1.0F,
				new CubeDeformation(-0.2F)),
			PartPose.m_171423_(-4.8F, -9.5F, -17.0F, 0.0F, 0.0F, -0.2618F));

		// The front legs sit at x -5 and 5, symmetric about the body centre. Each has a 3x12x3 box
		// starting 6 below its pivot.
		PartDefinition rightFrontLeg = partdefinition.m_171599_("rightFrontLeg", CubeListBuilder.m_171558_().m_171514_(33, 77)
			.m_171488_(-1.5F, 6.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(-5.0F, 6.0F, -3.5F));

		// An upper-leg box on its own child pose. The overlay's cube_r2 reaches the same net
		// position, because overlay offset (-1, 2, 0) plus its own (0, 0, 0) equals (-1, 2, 0)
		// here.
		rightFrontLeg.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(127, 0)
			.m_171488_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 2.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Worked placement: offset (-1, 2, 0) plus box origin (-0.5, 4, -1.5) gives (-1.5, 6,
		// -1.5). This equals the leg's own box origin, so the overlay covers it exactly.
		PartDefinition rightFrontLegOverlay = rightFrontLeg.m_171599_("rightFrontLegOverlay",
			CubeListBuilder.m_171558_().m_171514_(149, 162).m_171488_(-0.5F, 4.0F, -1.5F, 3.0F, 12.0F, 3.0F,
				new CubeDeformation(0.25F)),
			PartPose.m_171419_(-1.0F, 2.0F, 0.0F));

		rightFrontLegOverlay.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(127, 14)
			.m_171488_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.25F)),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition leftFrontLeg = partdefinition.m_171599_("leftFrontLeg", CubeListBuilder.m_171558_().m_171514_(162, 162)
			.m_171488_(-1.5F, 6.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(5.0F, 6.0F, -3.5F));

		leftFrontLeg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(116, 134)
			.m_171488_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 2.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition leftFrontLegOverlay = leftFrontLeg.m_171599_("leftFrontLegOverlay",
			CubeListBuilder.m_171558_().m_171514_(21, 163).m_171488_(-0.5F, 4.0F, -1.5F, 3.0F, 12.0F, 3.0F,
				new CubeDeformation(0.25F)),
			PartPose.m_171419_(-1.0F, 2.0F, 0.0F));

		leftFrontLegOverlay.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(52, 136)
			.m_171488_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.25F)),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Back leg boxes span x -3..1, centred on -1. With pivots at x 6 and -4, the nets are 5
		// and -5, which line up with the front legs.
		PartDefinition leftBackLeg = partdefinition.m_171599_("leftBackLeg", CubeListBuilder.m_171558_().m_171514_(73, 136)
			.m_171488_(-3.0F, 8.0F, -1.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(6.0F, 4.0F, 13.5F));

		leftBackLeg.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(29, 123)
			.m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 6.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Offset (-1, 6, 0) plus box origin (-2, 2, -1.5) gives (-3, 8, -1.5), matching the leg's
		// own box.
		PartDefinition leftBackLegOverlay = leftBackLeg.m_171599_("leftBackLegOverlay",
			CubeListBuilder.m_171558_().m_171514_(90, 136).m_171488_(-2.0F, 2.0F, -1.5F, 4.0F, 12.0F, 4.0F,
				new CubeDeformation(0.25F)),
			PartPose.m_171419_(-1.0F, 6.0F, 0.0F));

		leftBackLegOverlay.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 124)
			.m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.25F)),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Sits 0.5 further back on z than leftBackLeg (14 against 13.5), and its box starts at z
		// -2 rather than -1.5.
		PartDefinition rightBackLeg = partdefinition.m_171599_("rightBackLeg", CubeListBuilder.m_171558_().m_171514_(137, 134)
			.m_171488_(-3.0F, 8.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(-4.0F, 4.0F, 14.0F));

		rightBackLeg.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(125, 30)
			.m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 6.0F, -0.5F, -0.0873F, 0.0F, 0.0F));

		// Uses a different split from the other overlays but reaches the same result. Offset (-1,
		// 14, 0) plus box origin (-2, -6, -2) gives (-3, 8, -2), the leg's box origin. cube_r8's
		// (0, -8, -0.5) on top of that gives (-1, 6, -0.5), which equals cube_r7's position.
		PartDefinition rightBackLegOverlay = rightBackLeg.m_171599_("rightBackLegOverlay",
			CubeListBuilder.m_171558_().m_171514_(140, 66).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F,
				new CubeDeformation(0.25F)),
			PartPose.m_171419_(-1.0F, 14.0F, 0.0F));

		rightBackLegOverlay.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(125, 48)
			.m_171488_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.25F)),
			PartPose.m_171423_(0.0F, -8.0F, -0.5F, -0.0873F, 0.0F, 0.0F));
		// The m_171514_ offsets used above reach at most 162 in x and 163 in y, within the 256 and
		// 256 given here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Runs once per frame before rendering. It resets the pose, aims the head, swings the legs,
	 * adds tail sway, overrides the tail root and tail1 while entity.m_20142_() is true, and then
	 * applies the attack animation. Later steps see the values set by earlier ones.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
		float headPitch) {
		// Must come first. The tail updates below use += and build on whatever values the parts
		// hold at this point.
		RendererHelper.resetModelToDefaultPivots(this);

		this.setupHeadRotation(entity, headPitch, netHeadYaw);

		// Defaults for the leg cycle. Both rise to 0.9 while entity.m_20142_() is true. For
		// example, limbSwing 10 gives a cycle argument of 7 normally and 9 in that state.
		float rotationSpeed = 0.7F;
		float swingAmplitude = 0.7F;

		if (entity.m_20142_()) {
			swingAmplitude = 0.9F;
			rotationSpeed = 0.9F;
		}

		// The result depends on limbSwingAmount as a factor. With limbSwingAmount 0, both front
		// legs get exactly 0.1 and both back legs exactly -0.1, whatever limbSwing is. Left and
		// right legs at the same end always get identical values.
		this.rightFrontLeg.f_104203_ = 0.1F + Mth.m_14089_(limbSwing * rotationSpeed) * swingAmplitude * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = 0.1F + Mth.m_14089_(limbSwing * rotationSpeed) * swingAmplitude * limbSwingAmount;
		// Back legs use the same argument shifted by π and the base -0.1 instead of 0.1, so their
		// motion is offset from the front pair.
		this.rightBackLeg.f_104203_ = -0.1F + Mth.m_14089_(limbSwing * rotationSpeed + (float) Math.PI) * swingAmplitude * limbSwingAmount;
		this.leftBackLeg.f_104203_ = -0.1F + Mth.m_14089_(limbSwing * rotationSpeed + (float) Math.PI) * swingAmplitude * limbSwingAmount;

		// Each tail gets a sine wave of period 2π/0.06, about 104.7 ticks, and amplitude 1/5. The
		// double is narrowed to float by the compound assignment. The tail root moves on f_104204_
		// only, and tail1 moves on f_104203_ only.
		this.tail.f_104204_ += Math.sin(ageInTicks * 0.06D) / 5.0D;
		this.tail1.f_104203_ += Math.sin(ageInTicks * 0.06D) / 5.0D;
		// Chains are staggered by 0.5 in phase in the order tail7, tail8, tail9, tail6, tail5,
		// tail2, tail3, tail4, so they never all peak together. At ageInTicks 0, tail9 gets
		// sin(1.5)/5 ≈ 0.1995 on both fields.
		this.tail7.f_104204_ += Math.sin(ageInTicks * 0.06D + 0.5D) / 5.0D;
		this.tail7.f_104203_ += Math.sin(ageInTicks * 0.06D + 0.5D) / 5.0D;
		this.tail8.f_104204_ += Math.sin(ageInTicks * 0.06D + 1.0D) / 5.0D;
		this.tail8.f_104203_ += Math.sin(ageInTicks * 0.06D + 1.0D) / 5.0D;
		this.tail9.f_104204_ += Math.sin(ageInTicks * 0.06D + 1.5D) / 5.0D;
		this.tail9.f_104203_ += Math.sin(ageInTicks * 0.06D + 1.5D) / 5.0D;
		this.tail6.f_104204_ += Math.sin(ageInTicks * 0.06D + 2.0D) / 5.0D;
		this.tail6.f_104203_ += Math.sin(ageInTicks * 0.06D + 2.0D) / 5.0D;
		this.tail5.f_104204_ += Math.sin(ageInTicks * 0.06D + 2.5D) / 5.0D;
		this.tail5.f_104203_ += Math.sin(ageInTicks * 0.06D + 2.5D) / 5.0D;
		// tail2 uses Math.cos where the others use Math.sin. At ageInTicks 0 it gets cos(3.0)/5 ≈
		// -0.198.
		this.tail2.f_104204_ += Math.cos(ageInTicks * 0.06D + 3.0D) / 5.0D;
		this.tail2.f_104203_ += Math.cos(ageInTicks * 0.06D + 3.0D) / 5.0D;
		this.tail3.f_104204_ += Math.sin(ageInTicks * 0.06D + 3.5D) / 5.0D;
		this.tail3.f_104203_ += Math.sin(ageInTicks * 0.06D + 3.5D) / 5.0D;
		this.tail4.f_104204_ += Math.sin(ageInTicks * 0.06D + 4.0D) / 5.0D;
		this.tail4.f_104203_ += Math.sin(ageInTicks * 0.06D + 4.0D) / 5.0D;

		// Runs after the += block, so while entity.m_20142_() is true, tail1's sway is replaced
		// outright. The new f_104203_ is sin(ageInTicks*0.6)/7, with a period of about 10.5 ticks
		// and a peak of about 0.143, and f_104204_ is held at 0. The float cast applies to the
		// sine before dividing by 7.
		if (entity.m_20142_()) {
			tail1.f_104203_ = ((float) Math.sin(ageInTicks * 0.6D) / 7);
			tail1.f_104204_ = 0;
		}

		// Same override for the tail root. Because every chain hangs from it, setting its
		// f_104204_ to 0 removes the shared side sway from all nine tails in this state.
		if (entity.m_20142_()) {
			tail.f_104203_ = ((float) Math.sin(ageInTicks * 0.6D) / 7);
			tail.f_104204_ = 0;
		}

		// Comes last, so any pose it sets is applied on top of the leg and tail values above.
		this.setupAttackAnimation(entity, ageInTicks);

	}

	/**
	 * Only these six top-level parts are passed to m_104306_. The mane, tails, ears, snout and
	 * overlays are reached through their parents. Adding another top-level part to the mesh would
	 * need its own call here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.leftFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftBackLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightBackLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// body is drawn after the four legs and head after body, each with the same light, overlay
		// and colour arguments.
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Places an item relative to the head. The pose stack gets head.m_104299_ first, then two
	 * rotations and a translation, in this order. Reordering them changes where the item lands,
	 * because rotations and translations do not commute.
	 */
	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.head.m_104299_(poseStack);
		// Rotates 90 about Axis.f_252403_ and then 260 about Axis.f_252529_. The second rotation
		// acts in the frame left by the first.
		poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(260));
		// The shift of 0.25 and -0.2 is applied after both rotations, so it is measured along the
		// rotated axes.
		poseStack.m_85837_(0.25D, -0.2D, 0D);
	}

	/**
	 * Returns the same head part that m_6973_ aims and m_6002_ uses as its starting transform.
	 */
	@Override
	public ModelPart m_5585_() {
		return head;
	}
}
