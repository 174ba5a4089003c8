/*
 * Builds and animates a many-headed serpent body for a morph: a static mesh with up to eight heads
 * on separate necks, a four-segment tail, two clawed limbs and a two-box torso, then moves those
 * parts every frame. createBodyLayer defines every part by name, and the constructor fetches the
 * ones the animation needs by those same names, so the two must stay in step. Each frame, m_6973_
 * reads a head count from EightHeadsHelper, shows only that many head slots, sways all eight slots
 * with staggered phases and wiggles the tail. While f_102608_ is positive it also lunges one
 * randomly chosen visible slot. Two instance fields carry the chosen slot and the previous
 * f_102608_ value from one frame to the next, so a slot is chosen once per swing. m_7695_ then
 * draws the eleven top-level groups, and their children are drawn through them.
 */
package net.talronix.cartaddon.models.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsHelper;
import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsPassiveAbility;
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
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

/**
 * Reuses the inherited part fields of HumanoidMorphModel (f_102808_, f_102810_, f_102811_,
 * f_102812_, f_102813_, f_102814_) for the parts the humanoid layout already names. It adds its
 * own fields for five extra neck groups and the tail chain. The eight head slots are f_102808_,
 * f_102811_, Neck3, Neck4, Neck5, f_102812_, Neck7 and Neck8, in that index order, and
 * headByIndex, getAttackHead and the phase list in m_6973_ all follow this one order.
 */
public class OrochiSlitherModel<T extends LivingEntity> extends HumanoidMorphModel<T> {

	/**
	 * Identifies this model's layer, built from namespace cartaddon, path orochi_slither and layer
	 * name main. Code that bakes the layer from createBodyLayer and passes the root into the
	 * constructor must use this same identifier.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "orochi_slither"), "main");
	/**
	 * Tail is the first of four chained tail segments, and each segment after it is a child of the
	 * one before. The fields are resolved once in the constructor so each frame can write their
	 * angle directly instead of searching the part tree by name.
	 */
	private final ModelPart Tail;
	private final ModelPart Tail2;
	private final ModelPart Tail3;
	private final ModelPart Tail4;
	/**
	 * Neck3, Neck4, Neck5, Neck7 and Neck8 are empty groups hung straight off the root, each
	 * carrying one neck and one head as children. Rotating a group swings its whole neck and head
	 * together about the group pivot at (0, 24, 0).
	 */
	private final ModelPart Neck3;
	private final ModelPart Neck4;
	private final ModelPart Neck5;
	private final ModelPart Neck7;
	private final ModelPart Neck8;

	/**
	 * Index of the head slot lunging in the current swing, or -1 when no swing is running. It is
	 * chosen once on the first frame of a swing and reset when f_102608_ falls back to zero or
	 * below.
	 */
	private int currentAttackHead = -1;
	/**
	 * The f_102608_ value seen on the previous frame. When this is zero or below and the current
	 * value is positive, a new swing has just begun, and that edge triggers a fresh head choice.
	 */
	private float lastAttackAnim = 0.0F;

	/**
	 * Expects the root baked from createBodyLayer. Each name looked up here must exist at the
	 * matching place in that mesh, so renaming or moving a part there means changing its lookup
	 * here too.
	 */
	public OrochiSlitherModel(ModelPart root) {
		super(root);
		// Tail is fetched from f_102810_, not from the root, because createBodyLayer builds Tail
		// as a child of body. Each later segment is then fetched from the one before, following
		// the mesh chain Tail, Tail2, Tail3, Tail4. Looking Tail2 up from the root or from body
		// would not match that nesting.
		this.Tail = this.f_102810_.m_171324_("Tail");
		this.Tail2 = this.Tail.m_171324_("Tail2");
		this.Tail3 = this.Tail2.m_171324_("Tail3");
		this.Tail4 = this.Tail3.m_171324_("Tail4");
		// The five neck groups are fetched from the root because createBodyLayer adds them
		// directly to the root part definition, next to head, body and the limbs.
		this.Neck3 = root.m_171324_("Neck3");
		this.Neck4 = root.m_171324_("Neck4");
		this.Neck5 = root.m_171324_("Neck5");
		this.Neck7 = root.m_171324_("Neck7");
		this.Neck8 = root.m_171324_("Neck8");
	}

	/**
	 * Starts from the humanoid base mesh, then defines every part of the serpent under the root
	 * and returns it with a 512 by 512 texture size. Texture offsets below reach 252, well inside
	 * that sheet. Apart from head and body, which are placed at (0, 18, -13) and (0, 24, 0), and
	 * the two limbs, every top-level group sits at (0, 24, 0), and their cubes are placed in that
	 * group space.
	 */
	public static LayerDefinition createBodyLayer() {
		// The base mesh comes from HumanoidModel.m_170681_ with CubeDeformation.f_171458_ and
		// 0.0F. Parts named head, body, left_leg, right_leg, right_arm and left_arm are then
		// defined again below with this model's own cubes and offsets.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		// Every later part is attached to this root definition or to one of its descendants, and
		// the constructor's lookups follow this same nesting.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head group has no cubes of its own. Its neck pieces and head1 are children, so any
		// rotation on this group carries the whole first neck and head with it about the point (0,
		// 18, -13).
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, -13.0F));

		// Gives head a child named hat with no cubes, sitting at the head pivot with zero offset,
		// so it adds nothing visible.
		head.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The pieces named tail1_r1 to tail10_r1 form the first neck. Their y offsets run from 0
		// (tail10) down to -42 (tail7), so the segments stack upward from the head pivot. Each
		// piece carries its own tilt on the first rotation value, which bends the column into a
		// curve.
		head.m_171599_("tail10_r1", CubeListBuilder.m_171558_().m_171514_(54, 121).m_171488_(-7.0F, -4.0F, -5.0F, 14.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -4.0F, 2.5307F, 0.0F, 0.0F));

		head.m_171599_("tail9_r1", CubeListBuilder.m_171558_().m_171514_(134, 0).m_171488_(-6.0F, -4.0F, -5.0F, 12.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, -8.0F, 2.0071F, 0.0F, 0.0F));

		head.m_171599_("tail8_r1", CubeListBuilder.m_171558_().m_171514_(120, 138).m_171488_(-5.0F, -4.0F, -5.0F, 10.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, -8.0F, 1.309F, 0.0F, 0.0F));

		// tail7_r1 is the topmost neck piece at y -42, just under head1's cubes, which start
		// around y -51 + 6 = -45 in head space once head1's own offset of 6 is added.
		head.m_171599_("tail7_r1", CubeListBuilder.m_171558_().m_171514_(120, 153).m_171488_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -42.0F, -8.0F, 2.8798F, 0.0F, 0.0F));

		head.m_171599_("tail6_r1", CubeListBuilder.m_171558_().m_171514_(146, 205).m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -41.0F, -2.0F, 2.138F, 0.0F, 0.0F));

		head.m_171599_("tail5_r1", CubeListBuilder.m_171558_().m_171514_(56, 205).m_171488_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -35.0F, 3.0F, 1.7017F, 0.0F, 0.0F));

		head.m_171599_("tail4_r1", CubeListBuilder.m_171558_().m_171514_(186, 201).m_171488_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -30.0F, 4.0F, 1.5708F, 0.0F, 0.0F));

		head.m_171599_("tail3_r1", CubeListBuilder.m_171558_().m_171514_(212, 160).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -25.0F, 4.0F, 1.1781F, 0.0F, 0.0F));

		head.m_171599_("tail2_r1", CubeListBuilder.m_171558_().m_171514_(82, 154).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -17.0F, -1.0F, 0.6981F, 0.0F, 0.0F));

		head.m_171599_("tail1_r1", CubeListBuilder.m_171558_().m_171514_(82, 138).m_171488_(-5.0F, -4.0F, -6.0F, 10.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, -4.0F, 0.5672F, 0.0F, 0.0F));

		// head1 is offset (0, 6, 1) from head, so its cube coordinates are in head space after
		// that shift. For example, the top box at y -51 sits at -51 + 6 = -45 relative to head,
		// and at -45 + 18 = -27 relative to the root. Its six boxes make the skull, snout and
		// eyes, and the named children below add the angled details.
		PartDefinition head1 = head.m_171599_("head1", CubeListBuilder.m_171558_().m_171514_(216, 145).m_171488_(-3.0F, -51.0F, -15.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(146, 134).m_171488_(-2.0F, -47.0F, -16.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(172, 149).m_171488_(-3.0F, -47.0F, -17.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 118).m_171488_(-3.0F, -44.0F, -17.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 166).m_171488_(-2.0F, -46.0F, -17.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 183).m_171488_(1.0F, -46.0F, -17.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 1.0F));

		// Only five head groups get a tongue piece (head1, head3, head6, head7 and head8). The
		// tongue is a plane of zero depth (2 by 4 by 0), drawn as a flat quad.
		head1.m_171599_("tongue_r1", CubeListBuilder.m_171558_().m_171514_(92, 187).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -43.0F, -17.0F, -0.528F, 0.8385F, 0.49F));

		// beard_r1 and beard_r2 are a mirrored pair: x offsets -5 and 5, equal first rotation
		// values, and the second and third rotation values negated. Every mirrored pair in this
		// mesh follows the same rule, so editing one side means negating those values for the
		// other.
		head1.m_171599_("beard_r1", CubeListBuilder.m_171558_().m_171514_(146, 202).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -44.0F, -12.0F, 0.2519F, 0.7328F, 0.7543F));

		head1.m_171599_("beard_r2", CubeListBuilder.m_171558_().m_171514_(198, 107).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -44.0F, -12.0F, 0.2519F, -0.7328F, -0.7543F));

		// beard_r3 is the centred chin plane, with zero depth like the side beards, and carries
		// only a first-axis tilt.
		head1.m_171599_("beard_r3", CubeListBuilder.m_171558_().m_171514_(192, 13).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -41.0F, -16.0F, -0.3491F, 0.0F, 0.0F));

		// Both horns are four boxes under one child, in two columns at cube x -1 and -5 from the
		// pivot (2, -52, -11). They therefore share a single backward tilt and cannot be angled
		// apart without splitting them into separate parts.
		head1.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(114, 160).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(46, 128).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 154).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(46, 122).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -52.0F, -11.0F, -0.6981F, 0.0F, 0.0F));

		// The two ears mirror each other through both their pivots (x -4 and 4) and their cube x
		// origins (-3 and 0). Each ear therefore grows outward from its pivot rather than across
		// it.
		head1.m_171599_("ear_r1", CubeListBuilder.m_171558_().m_171514_(250, 219).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -49.0F, -12.0F, 0.2182F, -0.2618F, 0.48F));

		head1.m_171599_("ear_r2", CubeListBuilder.m_171558_().m_171514_(232, 142).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -49.0F, -12.0F, 0.2182F, 0.2618F, -0.48F));

		// The forehead is one 8 by 4 by 7 box tilted forward on the first axis and centred on the
		// head at x 0.
		head1.m_171599_("forehead_r1", CubeListBuilder.m_171558_().m_171514_(128, 180).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -51.0F, -11.0F, 0.4363F, 0.0F, 0.0F));

		// The brows sit at z -16, the front face of the skull, and mirror like the ears: cube
		// origin -2 against -1, and second and third rotation values negated.
		head1.m_171599_("brow_r1", CubeListBuilder.m_171558_().m_171514_(210, 131).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -49.0F, -16.0F, 0.0F, 0.3054F, 0.4363F));

		head1.m_171599_("brow_r2", CubeListBuilder.m_171558_().m_171514_(56, 191).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -49.0F, -16.0F, 0.0F, -0.3054F, -0.4363F));

		// Both nostrils are boxes in a single child at x -1 and 2 from the pivot (-1, -46, -15),
		// so they rotate as one.
		head1.m_171599_("nostril_r1", CubeListBuilder.m_171558_().m_171514_(194, 95).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(140, 118).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -46.0F, -15.0F, 0.7854F, 0.0F, 0.0F));

		head1.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(34, 151).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -47.0F, -15.0F, -0.7418F, 0.0F, 0.0F));

		// The mouth corners are a mirrored pair whose three rotation values all change sign except
		// the first. The cube x origins -2 and 0 keep each piece on its own side.
		head1.m_171599_("sidemouth_r1", CubeListBuilder.m_171558_().m_171514_(198, 214).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -47.0F, -13.0F, 0.4447F, -0.846F, -0.0215F));

		head1.m_171599_("sidemouth_r2", CubeListBuilder.m_171558_().m_171514_(172, 205).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -47.0F, -13.0F, 0.4447F, 0.846F, 0.0215F));

		// The jaw is a 4 by 2 by 6 box under the snout with a small forward tilt. The first head's
		// cube set repeats for the other seven heads with shifted positions.
		head1.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(74, 58).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -44.0F, -14.0F, 0.3927F, 0.0F, 0.0F));

		// Body sits at (0, 24, 0) with two boxes: a front box spanning z -15 to 1 and a narrower
		// rear box spanning z 1 to 17. The tail attaches inside the rear box at z 16.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(70, 66).m_171488_(-9.0F, -17.0F, -15.0F, 18.0F, 17.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 0).m_171488_(-7.0F, -15.0F, 1.0F, 14.0F, 15.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Tail is offset (0, -4, 16) from body, and its main box spans z 1 to 26. Tail2 is placed
		// at z 26, exactly where this box ends, so the joint where the animation bends the chain
		// sits at the end of each segment.
		PartDefinition Tail = body.m_171599_("Tail", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -6.0F, 1.0F, 12.0F, 10.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 16.0F));

		// Three ridge pieces share one tilt and are spaced along the segment at z 19, 10 and 1,
		// rising as they go (y -9, -11, -13). As Tail's children they follow Tail rigidly.
		Tail.m_171599_("ridge_r1", CubeListBuilder.m_171558_().m_171514_(64, 157).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.0F, 19.0F, -0.2182F, 0.0F, 0.0F));

		Tail.m_171599_("ridge_r2", CubeListBuilder.m_171558_().m_171514_(54, 109).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 10.0F, -0.2182F, 0.0F, 0.0F));

		Tail.m_171599_("ridge_r3", CubeListBuilder.m_171558_().m_171514_(54, 100).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 1.0F, -0.2182F, 0.0F, 0.0F));

		// A second slab under Tail, 12 by 6 by 25, tilted like the ridges so the segment looks
		// thicker toward the body.
		Tail.m_171599_("tail1_r2", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.0F, -10.0F, -15.0F, 12.0F, 6.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 13.0F, -0.2182F, 0.0F, 0.0F));

		// Tail2 is a 10 by 9 by 25 box spanning z 0 to 25, plus three fin boxes at z 1, 10 and 19
		// built straight into the cube list with no tilt. Tail3 is placed at z 26 in Tail2 space.
		PartDefinition Tail2 = Tail.m_171599_("Tail2", CubeListBuilder.m_171558_().m_171514_(0, 66).m_171488_(-5.0F, -5.0F, 0.0F, 10.0F, 9.0F, 25.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 169).m_171488_(-1.0F, -8.0F, 1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(162, 235).m_171488_(-1.0F, -8.0F, 10.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(236, 164).m_171488_(-1.0F, -8.0F, 19.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 26.0F));

		// Tail3 narrows to 8 wide and spans z -1 to 19, with two fins. Tail4 is placed at z 19,
		// again at the end of this box, so the widths step down 12, 10, 8, 6 from Tail to Tail4.
		PartDefinition Tail3 = Tail2.m_171599_("Tail3", CubeListBuilder.m_171558_().m_171514_(74, 31).m_171488_(-4.0F, -3.0F, -1.0F, 8.0F, 7.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 241).m_171488_(-1.0F, -6.0F, 2.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(240, 241).m_171488_(-1.0F, -6.0F, 10.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 26.0F));

		// Tail4 is the last segment, 6 wide and 14 long with two small fins. Its only children are
		// the two plume planes.
		PartDefinition Tail4 = Tail3.m_171599_("Tail4", CubeListBuilder.m_171558_().m_171514_(124, 99).m_171488_(-3.0F, -0.9F, 0.0F, 6.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 139).m_171488_(-1.0F, -2.9F, 1.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 145).m_171488_(-1.0F, -2.9F, 7.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 19.0F));

		// The two plume pieces use the same texture area and the same flat 12 by 15 by 0 plane.
		// They differ only in offset (1, 2.1 against 0, 3.1) and in an extra third rotation value
		// on tailplume_r1, so the same image appears in two orientations at the tail tip.
		Tail4.m_171599_("tailplume_r1", CubeListBuilder.m_171558_().m_171514_(122, 202).m_171488_(-6.0F, -15.0F, -1.0F, 12.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.1F, 13.0F, -1.5708F, 0.0F, -1.5708F));

		Tail4.m_171599_("tailplume_r2", CubeListBuilder.m_171558_().m_171514_(122, 202).m_171488_(-6.0F, -15.0F, -1.0F, 12.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.1F, 13.0F, -1.5708F, 0.0F, 0.0F));

		// left_leg is offset (1, 24, 2), with boxes at positive x out to 23. right_leg below
		// mirrors it at (-1, 24, 2) with every x negated, so a change to one limb needs the
		// mirrored change on the other.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(158, 180).m_171488_(8.0F, -14.0F, -14.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 231).m_171488_(15.0F, -12.0F, -14.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 58).m_171488_(20.0F, -2.0F, -23.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 24.0F, 2.0F));

		// Seven small pieces (three pairs of finger parts and a thumb) sit around z -20 to -26 at
		// the front end of the limb. Each pair uses one pivot and two tilts to make a bent finger.
		left_leg.m_171599_("finger2_r1", CubeListBuilder.m_171558_().m_171514_(42, 250).m_171488_(1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -1.0F, -26.0F, 0.9599F, 0.0F, 0.0F));

		left_leg.m_171599_("finger1_r1", CubeListBuilder.m_171558_().m_171514_(242, 135).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -1.0F, -24.0F, -0.5672F, 0.0F, 0.0F));

		left_leg.m_171599_("finger2_r2", CubeListBuilder.m_171558_().m_171514_(242, 130).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.0F, -1.0F, -24.0F, -0.5672F, -0.48F, 0.0F));

		left_leg.m_171599_("finger1_r2", CubeListBuilder.m_171558_().m_171514_(34, 250).m_171488_(1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.0F, -1.0F, -26.0F, 0.9599F, -0.48F, 0.0F));

		left_leg.m_171599_("finger2_r3", CubeListBuilder.m_171558_().m_171514_(46, 134).m_171488_(-2.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -1.0F, -26.0F, 0.9599F, 0.48F, 0.0F));

		left_leg.m_171599_("finger1_r3", CubeListBuilder.m_171558_().m_171514_(24, 242).m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -1.0F, -24.0F, -0.5672F, 0.48F, 0.0F));

		left_leg.m_171599_("thumb_r1", CubeListBuilder.m_171558_().m_171514_(14, 242).m_171488_(-1.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, 0.0F, -20.0F, 0.0F, 0.48F, 0.0F));

		// The forearm piece is 3 by 4 by 15 and tilted on the first axis. It runs from the
		// shoulder boxes near z -14 down toward the hand boxes near z -23.
		left_leg.m_171599_("forearm_r1", CubeListBuilder.m_171558_().m_171514_(46, 138).m_171488_(-1.0F, -4.0F, -12.0F, 3.0F, 4.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -9.0F, -10.0F, 0.9163F, 0.0F, 0.0F));

		// Mirror of left_leg: x offsets and cube origins negated, and the second rotation value
		// negated on the angled fingers. For example, left finger2_r2 at x 23 with -0.48 matches
		// right finger3_r2 at x -23 with 0.48.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(28, 185).m_171488_(-15.0F, -14.0F, -14.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(232, 0).m_171488_(-20.0F, -12.0F, -14.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(164, 110).m_171488_(-23.0F, -2.0F, -23.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 24.0F, 2.0F));

		right_leg.m_171599_("finger3_r1", CubeListBuilder.m_171558_().m_171514_(50, 250).m_171488_(-2.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -1.0F, -26.0F, 0.9599F, 0.0F, 0.0F));

		right_leg.m_171599_("finger2_r4", CubeListBuilder.m_171558_().m_171514_(178, 242).m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -1.0F, -24.0F, -0.5672F, 0.0F, 0.0F));

		right_leg.m_171599_("finger3_r2", CubeListBuilder.m_171558_().m_171514_(188, 242).m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.0F, -1.0F, -24.0F, -0.5672F, 0.48F, 0.0F));

		right_leg.m_171599_("finger2_r5", CubeListBuilder.m_171558_().m_171514_(88, 250).m_171488_(-2.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.0F, -1.0F, -26.0F, 0.9599F, 0.48F, 0.0F));

		right_leg.m_171599_("finger3_r3", CubeListBuilder.m_171558_().m_171514_(250, 89).m_171488_(1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -1.0F, -26.0F, 0.9599F, -0.48F, 0.0F));

		right_leg.m_171599_("finger2_r6", CubeListBuilder.m_171558_().m_171514_(198, 242).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -1.0F, -24.0F, -0.5672F, -0.48F, 0.0F));

		right_leg.m_171599_("thumb_r2", CubeListBuilder.m_171558_().m_171514_(208, 242).m_171488_(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, 0.0F, -20.0F, 0.0F, -0.48F, 0.0F));

		right_leg.m_171599_("forearm_r2", CubeListBuilder.m_171558_().m_171514_(138, 65).m_171488_(-2.0F, -4.0F, -12.0F, 3.0F, 4.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -9.0F, -10.0F, 0.9163F, 0.0F, 0.0F));

		// right_arm holds no cubes of its own. It is a group at (0, 24, 0) carrying one neck and
		// head2, and left_arm mirrors it across x.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The neck pieces here are listed from the top (tail8_r2 at y -35) down to the pieces near
		// the body at y -11. Their x runs from -22 to -16, so this neck leans out to the negative
		// side.
		right_arm.m_171599_("tail8_r2", CubeListBuilder.m_171558_().m_171514_(226, 90).m_171488_(-1.0F, 1.0F, -12.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.0F, -35.0F, -36.0F, -3.1329F, -0.0597F, 0.0242F));

		right_arm.m_171599_("tail7_r2", CubeListBuilder.m_171558_().m_171514_(210, 119).m_171488_(-1.0F, 1.0F, -10.0F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.0F, -36.0F, -27.0F, 2.138F, 0.0F, -0.2618F));

		right_arm.m_171599_("tail5_r2", CubeListBuilder.m_171558_().m_171514_(204, 52).m_171488_(-1.0F, -1.0F, -9.0F, 4.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -30.0F, -21.0F, 1.5708F, 0.0F, -0.2618F));

		right_arm.m_171599_("tail4_r2", CubeListBuilder.m_171558_().m_171514_(204, 65).m_171488_(-2.0F, -2.0F, -9.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -23.1F, -20.0F, 1.2654F, 0.0F, -0.2618F));

		right_arm.m_171599_("tail3_r2", CubeListBuilder.m_171558_().m_171514_(176, 0).m_171488_(-2.0F, -2.0F, -6.0F, 6.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -13.0F, -22.0F, 1.616F, 0.2615F, -0.2501F));

		right_arm.m_171599_("tail9_r2", CubeListBuilder.m_171558_().m_171514_(146, 118).m_171488_(-1.0F, -3.0F, -14.0F, 6.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.0F, -11.0F, -22.0F, 2.2154F, 0.6398F, -0.3471F));

		// head2 has zero offset, so its cube coordinates are right_arm coordinates directly. Its
		// skull box spans x -24 to -18, centred near x -21, which is also the x of its forehead,
		// nose and jaw children.
		PartDefinition head2 = right_arm.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(52, 217).m_171488_(-24.0F, -39.0F, -35.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(160, 247).m_171488_(-23.0F, -35.0F, -36.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(208, 93).m_171488_(-24.0F, -35.0F, -37.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 166).m_171488_(-24.0F, -32.0F, -37.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 231).m_171488_(-20.0F, -34.0F, -37.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(194, 231).m_171488_(-23.0F, -34.0F, -37.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Unlike head1, head2 has no tongue piece, but otherwise it repeats the same detail set at
		// shifted positions. The beard, ear, brow and mouth pairs mirror by the same sign rule as
		// head1.
		head2.m_171599_("beard_r4", CubeListBuilder.m_171558_().m_171514_(68, 246).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -32.0F, -32.0F, 0.2519F, -0.7328F, -0.7543F));

		head2.m_171599_("beard_r5", CubeListBuilder.m_171558_().m_171514_(218, 245).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-26.0F, -32.0F, -32.0F, 0.2519F, 0.7328F, 0.7543F));

		head2.m_171599_("beard_r6", CubeListBuilder.m_171558_().m_171514_(164, 244).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -29.0F, -36.0F, -0.3491F, 0.0F, 0.0F));

		// head2's horn columns are at cube x -1 and 3, where head1 used -1 and -5. The horn pivot
		// is therefore at the left of the pair here and at the right on head1, and the pivot x
		// differs to keep the horns centred.
		head2.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(70, 228).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(178, 247).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(76, 217).m_171488_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(170, 247).m_171488_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.0F, -40.0F, -31.0F, -0.6981F, 0.0F, 0.0F));

		head2.m_171599_("ear_r3", CubeListBuilder.m_171558_().m_171514_(252, 27).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.0F, -37.0F, -32.0F, 0.2182F, 0.2618F, -0.48F));

		head2.m_171599_("ear_r4", CubeListBuilder.m_171558_().m_171514_(252, 24).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.0F, -37.0F, -32.0F, 0.2182F, -0.2618F, 0.48F));

		head2.m_171599_("forehead_r2", CubeListBuilder.m_171558_().m_171514_(186, 179).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -39.0F, -31.0F, 0.4363F, 0.0F, 0.0F));

		head2.m_171599_("brow_r3", CubeListBuilder.m_171558_().m_171514_(252, 21).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-19.0F, -37.0F, -36.0F, 0.0F, -0.3054F, -0.4363F));

		head2.m_171599_("brow_r4", CubeListBuilder.m_171558_().m_171514_(252, 18).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.0F, -37.0F, -36.0F, 0.0F, 0.3054F, 0.4363F));

		head2.m_171599_("nostril_r2", CubeListBuilder.m_171558_().m_171514_(48, 222).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 214).m_171488_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -34.0F, -35.0F, 0.7854F, 0.0F, 0.0F));

		head2.m_171599_("nose_r2", CubeListBuilder.m_171558_().m_171514_(216, 195).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -35.0F, -35.0F, -0.7418F, 0.0F, 0.0F));

		head2.m_171599_("sidemouth_r3", CubeListBuilder.m_171558_().m_171514_(238, 203).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -35.0F, -33.0F, 0.4447F, 0.846F, 0.0215F));

		head2.m_171599_("sidemouth_r4", CubeListBuilder.m_171558_().m_171514_(238, 195).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, -35.0F, -33.0F, 0.4447F, -0.846F, -0.0215F));

		head2.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(234, 78).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -32.0F, -34.0F, 0.3927F, 0.0F, 0.0F));

		// Neck3 is an empty group at (0, 24, 0). Because its neck and head children have large
		// offsets (head3 near x -33, y -57), a rotation on Neck3 swings head3 through a wide arc
		// about that low pivot rather than turning it in place.
		PartDefinition Neck3 = partdefinition.m_171599_("Neck3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Neck3 mirrors Neck8 across x: this tail8_r3 at (-34, -54, -8) matches Neck8's tail7_r8
		// at (34, -54, -8), with the second and third rotation values negated. The part names in
		// the two groups do not line up one to one.
		Neck3.m_171599_("tail8_r3", CubeListBuilder.m_171558_().m_171514_(156, 225).m_171488_(-1.0F, 1.0F, -12.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-34.0F, -54.0F, -8.0F, -3.1329F, -0.0597F, 0.0242F));

		Neck3.m_171599_("tail7_r3", CubeListBuilder.m_171558_().m_171514_(174, 56).m_171488_(-1.0F, 1.0F, -9.0F, 4.0F, 3.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-34.0F, -53.0F, 2.0F, 2.138F, 0.0F, -0.2618F));

		Neck3.m_171599_("tail5_r3", CubeListBuilder.m_171558_().m_171514_(230, 23).m_171488_(-1.0F, -1.0F, -7.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-32.0F, -47.0F, 8.0F, 1.5708F, 0.0F, -0.2618F));

		Neck3.m_171599_("tail4_r3", CubeListBuilder.m_171558_().m_171514_(204, 39).m_171488_(-2.0F, -2.0F, -8.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-30.0F, -41.1F, 9.0F, 1.1781F, 0.0F, -0.2618F));

		Neck3.m_171599_("tail3_r3", CubeListBuilder.m_171558_().m_171514_(0, 183).m_171488_(-2.0F, -3.0F, -3.0F, 6.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-28.0F, -31.0F, 3.0F, 0.6981F, 0.0F, -0.2618F));

		Neck3.m_171599_("tail2_r2", CubeListBuilder.m_171558_().m_171514_(156, 134).m_171488_(-1.0F, -1.0F, -9.0F, 6.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-29.0F, -29.0F, 0.0F, 0.9809F, 0.3272F, -0.4755F));

		Neck3.m_171599_("tail9_r3", CubeListBuilder.m_171558_().m_171514_(32, 157).m_171488_(-1.0F, -3.0F, -10.0F, 6.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-26.0F, -23.0F, -2.0F, 1.7354F, 0.6398F, -0.3471F));

		Neck3.m_171599_("tail10_r2", CubeListBuilder.m_171558_().m_171514_(130, 48).m_171488_(-3.0F, -3.0F, -17.0F, 9.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-27.0F, -18.0F, -2.0F, 1.7837F, 0.5828F, -1.0709F));

		// tail11_r1 at (-9, -11, 2) is the lowest piece of this neck, close to the body. Its three
		// non-zero rotation values turn it sideways to reach out toward the rest of the neck at x
		// -26.
		Neck3.m_171599_("tail11_r1", CubeListBuilder.m_171558_().m_171514_(0, 122).m_171488_(-5.0F, -3.0F, -7.0F, 12.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, -11.0F, 2.0F, 1.8412F, 0.9108F, -1.1736F));

		// head3 is centred near x -33 at y -59 to -52, and its children use pivots around x -33.
		// Moving the head means shifting every child pivot by the same amount.
		PartDefinition head3 = Neck3.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(218, 131).m_171488_(-36.0F, -59.0F, -7.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 249).m_171488_(-35.0F, -55.0F, -8.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(142, 230).m_171488_(-36.0F, -55.0F, -9.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(188, 145).m_171488_(-36.0F, -52.0F, -9.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(246, 231).m_171488_(-32.0F, -54.0F, -9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 247).m_171488_(-35.0F, -54.0F, -9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The tongue on head3 is mirrored relative to tongue_r1: the cube x origin is 1 instead of
		// -3, and the second and third rotation values are negated, so it hangs from the other
		// mouth corner.
		head3.m_171599_("tongue_r2", CubeListBuilder.m_171558_().m_171514_(82, 209).m_171488_(1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-30.0F, -51.0F, -9.0F, -0.528F, -0.8385F, -0.49F));

		head3.m_171599_("beard_r7", CubeListBuilder.m_171558_().m_171514_(14, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-28.0F, -52.0F, -4.0F, 0.2519F, -0.7328F, -0.7543F));

		head3.m_171599_("beard_r8", CubeListBuilder.m_171558_().m_171514_(246, 228).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-38.0F, -52.0F, -4.0F, 0.2519F, 0.7328F, 0.7543F));

		head3.m_171599_("beard_r9", CubeListBuilder.m_171558_().m_171514_(246, 225).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-33.0F, -49.0F, -8.0F, -0.3491F, 0.0F, 0.0F));

		head3.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(114, 250).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 249).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 250).m_171488_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 249).m_171488_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-35.0F, -60.0F, -3.0F, -0.6981F, 0.0F, 0.0F));

		head3.m_171599_("ear_r5", CubeListBuilder.m_171558_().m_171514_(252, 63).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-29.0F, -57.0F, -4.0F, 0.2182F, 0.2618F, -0.48F));

		head3.m_171599_("ear_r6", CubeListBuilder.m_171558_().m_171514_(252, 60).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-37.0F, -57.0F, -4.0F, 0.2182F, -0.2618F, 0.48F));

		head3.m_171599_("forehead_r3", CubeListBuilder.m_171558_().m_171514_(128, 191).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-33.0F, -59.0F, -3.0F, 0.4363F, 0.0F, 0.0F));

		head3.m_171599_("brow_r5", CubeListBuilder.m_171558_().m_171514_(252, 57).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-31.0F, -57.0F, -8.0F, 0.0F, -0.3054F, -0.4363F));

		head3.m_171599_("brow_r6", CubeListBuilder.m_171558_().m_171514_(252, 54).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-35.0F, -57.0F, -8.0F, 0.0F, 0.3054F, 0.4363F));

		head3.m_171599_("nostril_r3", CubeListBuilder.m_171558_().m_171514_(70, 234).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(232, 156).m_171488_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-32.0F, -54.0F, -7.0F, 0.7854F, 0.0F, 0.0F));

		head3.m_171599_("nose_r3", CubeListBuilder.m_171558_().m_171514_(236, 124).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-33.0F, -55.0F, -7.0F, -0.7418F, 0.0F, 0.0F));

		head3.m_171599_("sidemouth_r5", CubeListBuilder.m_171558_().m_171514_(126, 239).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-30.0F, -55.0F, -5.0F, 0.4447F, 0.846F, 0.0215F));

		head3.m_171599_("sidemouth_r6", CubeListBuilder.m_171558_().m_171514_(112, 239).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-36.0F, -55.0F, -5.0F, 0.4447F, -0.846F, -0.0215F));

		head3.m_171599_("jaw_r3", CubeListBuilder.m_171558_().m_171514_(236, 108).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-33.0F, -52.0F, -6.0F, 0.3927F, 0.0F, 0.0F));

		// Neck4 copies the first neck's pieces: every first rotation value except tail7_r4's
		// matches the head piece with the same name prefix, for example 1.309 for tail8 and 2.5307
		// for tail10. Most pieces also add 0.2618 on the third value, shifted out to positive x
		// around 7 to 19.
		PartDefinition Neck4 = partdefinition.m_171599_("Neck4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		Neck4.m_171599_("tail8_r4", CubeListBuilder.m_171558_().m_171514_(178, 83).m_171488_(-5.0F, -3.0F, -5.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, -17.0F, -14.0F, 1.309F, 0.0F, 0.2618F));

		// tail7_r4 is the one Neck4 piece whose rotation differs in all three values from its head
		// counterpart. It uses the same first value, -3.1329, as the top pieces of the other side
		// necks.
		Neck4.m_171599_("tail7_r4", CubeListBuilder.m_171558_().m_171514_(212, 201).m_171488_(-3.0F, 1.0F, -11.0F, 4.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.0F, -47.0F, -17.0F, -3.1329F, 0.0597F, -0.0242F));

		Neck4.m_171599_("tail6_r2", CubeListBuilder.m_171558_().m_171514_(206, 0).m_171488_(-3.0F, 1.0F, -8.0F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.0F, -47.0F, -9.0F, 2.138F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail5_r4", CubeListBuilder.m_171558_().m_171514_(20, 233).m_171488_(-3.0F, 0.0F, -5.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -41.0F, -4.0F, 1.7017F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail4_r4", CubeListBuilder.m_171558_().m_171514_(48, 228).m_171488_(-3.0F, -1.0F, -7.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -37.0F, -3.0F, 1.5708F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail3_r4", CubeListBuilder.m_171558_().m_171514_(76, 227).m_171488_(-3.0F, -2.0F, -6.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0F, -31.0F, -2.0F, 1.1781F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail2_r3", CubeListBuilder.m_171558_().m_171514_(158, 193).m_171488_(-4.0F, -3.0F, -2.0F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -23.0F, -7.0F, 0.6981F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail1_r3", CubeListBuilder.m_171558_().m_171514_(0, 170).m_171488_(-5.0F, -3.0F, -6.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -21.0F, -10.0F, 0.5672F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail10_r3", CubeListBuilder.m_171558_().m_171514_(134, 16).m_171488_(-7.0F, -3.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -6.0F, -10.0F, 2.5307F, 0.0F, 0.2618F));

		Neck4.m_171599_("tail9_r4", CubeListBuilder.m_171558_().m_171514_(164, 98).m_171488_(-6.0F, -3.0F, -4.0F, 10.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, -11.0F, -14.0F, 2.0071F, 0.0F, 0.2618F));

		// head4 sits at x 14 to 20, y -51, z -20. That is head1's skull position shifted to
		// positive x and back in z, which fits Neck4 copying the first neck.
		PartDefinition head4 = Neck4.m_171599_("head4", CubeListBuilder.m_171558_().m_171514_(216, 184).m_171488_(14.0F, -51.0F, -20.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(230, 246).m_171488_(15.0F, -47.0F, -21.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 178).m_171488_(14.0F, -47.0F, -22.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(156, 149).m_171488_(14.0F, -44.0F, -22.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(116, 215).m_171488_(18.0F, -46.0F, -22.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(222, 93).m_171488_(15.0F, -46.0F, -22.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head4.m_171599_("beard_r10", CubeListBuilder.m_171558_().m_171514_(152, 244).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(22.0F, -44.0F, -17.0F, 0.2519F, -0.7328F, -0.7543F));

		head4.m_171599_("beard_r11", CubeListBuilder.m_171558_().m_171514_(140, 243).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -44.0F, -17.0F, 0.2519F, 0.7328F, 0.7543F));

		head4.m_171599_("beard_r12", CubeListBuilder.m_171558_().m_171514_(218, 242).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -41.0F, -21.0F, -0.3491F, 0.0F, 0.0F));

		head4.m_171599_("horn_r4", CubeListBuilder.m_171558_().m_171514_(206, 160).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(152, 247).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(86, 194).m_171488_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(128, 247).m_171488_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -52.0F, -16.0F, -0.6981F, 0.0F, 0.0F));

		head4.m_171599_("ear_r7", CubeListBuilder.m_171558_().m_171514_(252, 15).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -49.0F, -17.0F, 0.2182F, 0.2618F, -0.48F));

		head4.m_171599_("ear_r8", CubeListBuilder.m_171558_().m_171514_(252, 12).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, -49.0F, -17.0F, 0.2182F, -0.2618F, 0.48F));

		head4.m_171599_("forehead_r4", CubeListBuilder.m_171558_().m_171514_(186, 149).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -51.0F, -16.0F, 0.4363F, 0.0F, 0.0F));

		head4.m_171599_("brow_r7", CubeListBuilder.m_171558_().m_171514_(252, 9).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.0F, -49.0F, -21.0F, 0.0F, -0.3054F, -0.4363F));

		head4.m_171599_("brow_r8", CubeListBuilder.m_171558_().m_171514_(252, 6).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -49.0F, -21.0F, 0.0F, 0.3054F, 0.4363F));

		head4.m_171599_("nostril_r4", CubeListBuilder.m_171558_().m_171514_(82, 213).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(212, 176).m_171488_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -46.0F, -20.0F, 0.7854F, 0.0F, 0.0F));

		head4.m_171599_("nose_r4", CubeListBuilder.m_171558_().m_171514_(112, 209).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -47.0F, -20.0F, -0.7418F, 0.0F, 0.0F));

		head4.m_171599_("sidemouth_r7", CubeListBuilder.m_171558_().m_171514_(84, 238).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -47.0F, -18.0F, 0.4447F, 0.846F, 0.0215F));

		head4.m_171599_("sidemouth_r8", CubeListBuilder.m_171558_().m_171514_(70, 238).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0F, -47.0F, -18.0F, 0.4447F, -0.846F, -0.0215F));

		head4.m_171599_("jaw_r4", CubeListBuilder.m_171558_().m_171514_(186, 160).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -44.0F, -19.0F, 0.3927F, 0.0F, 0.0F));

		// Neck5 mirrors Neck7 across x: tail8_r5 at (-18, -58, 2) matches Neck7's tail7_r7 at (18,
		// -58, 2), with the second and third rotation values negated. Most Neck5 pieces carry
		// -0.2618 on the third value where Neck7 carries 0.2618.
		PartDefinition Neck5 = partdefinition.m_171599_("Neck5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		Neck5.m_171599_("tail8_r5", CubeListBuilder.m_171558_().m_171514_(82, 216).m_171488_(-1.0F, 1.0F, -11.0F, 4.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -58.0F, 2.0F, -3.1329F, -0.0597F, 0.0242F));

		Neck5.m_171599_("tail7_r5", CubeListBuilder.m_171558_().m_171514_(210, 107).m_171488_(-1.0F, 1.0F, -8.0F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -58.0F, 10.0F, 2.138F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail6_r3", CubeListBuilder.m_171558_().m_171514_(220, 233).m_171488_(-1.0F, 0.0F, -5.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -52.0F, 15.0F, 1.7017F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail5_r5", CubeListBuilder.m_171558_().m_171514_(230, 56).m_171488_(-1.0F, -1.0F, -7.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, -48.0F, 16.0F, 1.5708F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail4_r5", CubeListBuilder.m_171558_().m_171514_(230, 67).m_171488_(-2.0F, -2.0F, -6.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.0F, -42.0F, 17.0F, 1.1781F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail3_r5", CubeListBuilder.m_171558_().m_171514_(198, 95).m_171488_(-3.0F, -3.0F, -2.0F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, -34.0F, 12.0F, 0.6981F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail2_r4", CubeListBuilder.m_171558_().m_171514_(172, 43).m_171488_(-3.0F, -3.0F, -6.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, -32.0F, 9.0F, 0.5672F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail9_r5", CubeListBuilder.m_171558_().m_171514_(180, 122).m_171488_(-3.0F, -3.0F, -5.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, -28.0F, 5.0F, 1.309F, 0.0F, -0.2618F));

		Neck5.m_171599_("tail10_r4", CubeListBuilder.m_171558_().m_171514_(64, 169).m_171488_(-4.0F, -3.0F, -4.0F, 10.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -22.0F, 5.0F, 2.0071F, 0.0F, -0.2618F));

		// tail11_r2 at (-6, -17, 9) is the base piece of this neck, an 11 by 6 by 16 box and the
		// largest piece in it.
		Neck5.m_171599_("tail11_r2", CubeListBuilder.m_171558_().m_171514_(0, 100).m_171488_(-5.0F, -3.0F, -12.0F, 11.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -17.0F, 9.0F, 2.5307F, 0.0F, -0.2618F));

		// head5 is the highest head, with its skull box starting at y -63, and it faces at z 1 to
		// 7, nearer the rear than the heads on the arm groups at z -35.
		PartDefinition head5 = Neck5.m_171599_("head5", CubeListBuilder.m_171558_().m_171514_(24, 222).m_171488_(-21.0F, -63.0F, 1.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 250).m_171488_(-20.0F, -59.0F, 0.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(142, 232).m_171488_(-21.0F, -59.0F, -1.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(216, 156).m_171488_(-21.0F, -56.0F, -1.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(252, 167).m_171488_(-17.0F, -58.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(252, 169).m_171488_(-20.0F, -58.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head5.m_171599_("beard_r13", CubeListBuilder.m_171558_().m_171514_(116, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.0F, -56.0F, 4.0F, 0.2519F, -0.7328F, -0.7543F));

		head5.m_171599_("beard_r14", CubeListBuilder.m_171558_().m_171514_(104, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.0F, -56.0F, 4.0F, 0.2519F, 0.7328F, 0.7543F));

		head5.m_171599_("beard_r15", CubeListBuilder.m_171558_().m_171514_(92, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -53.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

		head5.m_171599_("horn_r5", CubeListBuilder.m_171558_().m_171514_(230, 250).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 250).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(250, 189).m_171488_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 250).m_171488_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -64.0F, 5.0F, -0.6981F, 0.0F, 0.0F));

		head5.m_171599_("ear_r9", CubeListBuilder.m_171558_().m_171514_(252, 139).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.0F, -61.0F, 4.0F, 0.2182F, 0.2618F, -0.48F));

		head5.m_171599_("ear_r10", CubeListBuilder.m_171558_().m_171514_(252, 136).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.0F, -61.0F, 4.0F, 0.2182F, -0.2618F, 0.48F));

		head5.m_171599_("forehead_r5", CubeListBuilder.m_171558_().m_171514_(56, 194).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -63.0F, 5.0F, 0.4363F, 0.0F, 0.0F));

		head5.m_171599_("brow_r9", CubeListBuilder.m_171558_().m_171514_(252, 133).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -61.0F, 0.0F, 0.0F, -0.3054F, -0.4363F));

		head5.m_171599_("brow_r10", CubeListBuilder.m_171558_().m_171514_(252, 130).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -61.0F, 0.0F, 0.0F, 0.3054F, 0.4363F));

		head5.m_171599_("nostril_r5", CubeListBuilder.m_171558_().m_171514_(252, 164).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(236, 250).m_171488_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.0F, -58.0F, 1.0F, 0.7854F, 0.0F, 0.0F));

		head5.m_171599_("nose_r5", CubeListBuilder.m_171558_().m_171514_(240, 189).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -59.0F, 1.0F, -0.7418F, 0.0F, 0.0F));

		head5.m_171599_("sidemouth_r9", CubeListBuilder.m_171558_().m_171514_(240, 233).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, -59.0F, 3.0F, 0.4447F, 0.846F, 0.0215F));

		head5.m_171599_("sidemouth_r10", CubeListBuilder.m_171558_().m_171514_(240, 181).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -59.0F, 3.0F, 0.4447F, -0.846F, -0.0215F));

		head5.m_171599_("jaw_r5", CubeListBuilder.m_171558_().m_171514_(236, 156).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -56.0F, 2.0F, 0.3927F, 0.0F, 0.0F));

		// left_arm is right_arm mirrored: pieces such as tail7_r6 at (22, -35, -36) match tail8_r2
		// at (-22, -35, -36), with the second and third rotation values negated.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		left_arm.m_171599_("tail7_r6", CubeListBuilder.m_171558_().m_171514_(198, 223).m_171488_(-3.0F, 1.0F, -12.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(22.0F, -35.0F, -36.0F, -3.1329F, 0.0597F, -0.0242F));

		left_arm.m_171599_("tail6_r4", CubeListBuilder.m_171558_().m_171514_(0, 208).m_171488_(-3.0F, 1.0F, -10.0F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(22.0F, -36.0F, -27.0F, 2.138F, 0.0F, 0.2618F));

		left_arm.m_171599_("tail4_r6", CubeListBuilder.m_171558_().m_171514_(204, 13).m_171488_(-3.0F, -1.0F, -9.0F, 4.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -30.0F, -21.0F, 1.5708F, 0.0F, 0.2618F));

		left_arm.m_171599_("tail3_r6", CubeListBuilder.m_171558_().m_171514_(86, 203).m_171488_(-3.0F, -2.0F, -9.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -23.1F, -20.0F, 1.2654F, 0.0F, 0.2618F));

		left_arm.m_171599_("tail2_r5", CubeListBuilder.m_171558_().m_171514_(174, 70).m_171488_(-4.0F, -2.0F, -6.0F, 6.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -13.0F, -22.0F, 1.616F, -0.2615F, 0.2501F));

		left_arm.m_171599_("tail8_r6", CubeListBuilder.m_171558_().m_171514_(0, 139).m_171488_(-5.0F, -3.0F, -14.0F, 6.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -11.0F, -22.0F, 2.2154F, -0.6398F, 0.3471F));

		// head6 mirrors head2, its skull box spanning x 18 to 24 against -24 to -18. Unlike head2,
		// it has a tongue piece.
		PartDefinition head6 = left_arm.m_171599_("head6", CubeListBuilder.m_171558_().m_171514_(108, 217).m_171488_(18.0F, -39.0F, -35.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(186, 247).m_171488_(19.0F, -35.0F, -36.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(218, 142).m_171488_(18.0F, -35.0F, -37.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(176, 13).m_171488_(18.0F, -32.0F, -37.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(242, 140).m_171488_(19.0F, -34.0F, -37.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 245).m_171488_(22.0F, -34.0F, -37.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head6.m_171599_("tongue_r3", CubeListBuilder.m_171558_().m_171514_(204, 78).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -31.0F, -37.0F, -0.528F, 0.8385F, 0.49F));

		head6.m_171599_("beard_r16", CubeListBuilder.m_171558_().m_171514_(246, 124).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -32.0F, -32.0F, 0.2519F, 0.7328F, 0.7543F));

		head6.m_171599_("beard_r17", CubeListBuilder.m_171558_().m_171514_(246, 86).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(26.0F, -32.0F, -32.0F, 0.2519F, -0.7328F, -0.7543F));

		head6.m_171599_("beard_r18", CubeListBuilder.m_171558_().m_171514_(80, 246).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -29.0F, -36.0F, -0.3491F, 0.0F, 0.0F));

		head6.m_171599_("horn_r6", CubeListBuilder.m_171558_().m_171514_(250, 93).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(204, 247).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(146, 249).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(196, 247).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.0F, -40.0F, -31.0F, -0.6981F, 0.0F, 0.0F));

		head6.m_171599_("ear_r11", CubeListBuilder.m_171558_().m_171514_(252, 39).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -37.0F, -32.0F, 0.2182F, -0.2618F, 0.48F));

		head6.m_171599_("ear_r12", CubeListBuilder.m_171558_().m_171514_(252, 36).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(25.0F, -37.0F, -32.0F, 0.2182F, 0.2618F, -0.48F));

		head6.m_171599_("forehead_r6", CubeListBuilder.m_171558_().m_171514_(188, 134).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -39.0F, -31.0F, 0.4363F, 0.0F, 0.0F));

		head6.m_171599_("brow_r11", CubeListBuilder.m_171558_().m_171514_(252, 33).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(19.0F, -37.0F, -36.0F, 0.0F, 0.3054F, 0.4363F));

		head6.m_171599_("brow_r12", CubeListBuilder.m_171558_().m_171514_(252, 30).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.0F, -37.0F, -36.0F, 0.0F, -0.3054F, -0.4363F));

		head6.m_171599_("nostril_r6", CubeListBuilder.m_171558_().m_171514_(48, 225).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(76, 223).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -34.0F, -35.0F, 0.7854F, 0.0F, 0.0F));

		head6.m_171599_("nose_r6", CubeListBuilder.m_171558_().m_171514_(226, 100).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -35.0F, -35.0F, -0.7418F, 0.0F, 0.0F));

		head6.m_171599_("sidemouth_r11", CubeListBuilder.m_171558_().m_171514_(40, 239).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -35.0F, -33.0F, 0.4447F, -0.846F, -0.0215F));

		head6.m_171599_("sidemouth_r12", CubeListBuilder.m_171558_().m_171514_(238, 211).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(24.0F, -35.0F, -33.0F, 0.4447F, 0.846F, 0.0215F));

		head6.m_171599_("jaw_r6", CubeListBuilder.m_171558_().m_171514_(142, 235).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -32.0F, -34.0F, 0.3927F, 0.0F, 0.0F));

		// Neck7's piece names run tail10 down to tail2 and then tail1, tail8, tail9. The names do
		// not follow position, so find a piece by its offset, not by its number.
		PartDefinition Neck7 = partdefinition.m_171599_("Neck7", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		Neck7.m_171599_("tail10_r5", CubeListBuilder.m_171558_().m_171514_(70, 99).m_171488_(-6.0F, -3.0F, -12.0F, 11.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -17.0F, 9.0F, 2.5307F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail7_r7", CubeListBuilder.m_171558_().m_171514_(172, 214).m_171488_(-3.0F, 1.0F, -11.0F, 4.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -58.0F, 2.0F, -3.1329F, 0.0597F, -0.0242F));

		Neck7.m_171599_("tail6_r5", CubeListBuilder.m_171558_().m_171514_(26, 210).m_171488_(-3.0F, 1.0F, -8.0F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -58.0F, 10.0F, 2.138F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail5_r6", CubeListBuilder.m_171558_().m_171514_(200, 233).m_171488_(-3.0F, 0.0F, -5.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -52.0F, 15.0F, 1.7017F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail4_r7", CubeListBuilder.m_171558_().m_171514_(230, 45).m_171488_(-3.0F, -1.0F, -7.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -48.0F, 16.0F, 1.5708F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail3_r7", CubeListBuilder.m_171558_().m_171514_(230, 34).m_171488_(-3.0F, -2.0F, -6.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, -42.0F, 17.0F, 1.1781F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail2_r6", CubeListBuilder.m_171558_().m_171514_(28, 198).m_171488_(-4.0F, -3.0F, -2.0F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, -34.0F, 12.0F, 0.6981F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail1_r4", CubeListBuilder.m_171558_().m_171514_(32, 172).m_171488_(-5.0F, -3.0F, -6.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, -32.0F, 9.0F, 0.5672F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail8_r7", CubeListBuilder.m_171558_().m_171514_(180, 110).m_171488_(-5.0F, -3.0F, -5.0F, 8.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, -28.0F, 5.0F, 1.309F, 0.0F, 0.2618F));

		Neck7.m_171599_("tail9_r6", CubeListBuilder.m_171558_().m_171514_(148, 168).m_171488_(-6.0F, -3.0F, -4.0F, 10.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -22.0F, 5.0F, 2.0071F, 0.0F, 0.2618F));

		// head7 mirrors head5 across x (skull x 15 to 21 against -21 to -15), with the same y and
		// z.
		PartDefinition head7 = Neck7.m_171599_("head7", CubeListBuilder.m_171558_().m_171514_(132, 217).m_171488_(15.0F, -63.0F, 1.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(212, 248).m_171488_(16.0F, -59.0F, 0.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(142, 228).m_171488_(15.0F, -59.0F, -1.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(178, 95).m_171488_(15.0F, -56.0F, -1.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(246, 10).m_171488_(16.0F, -58.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(246, 140).m_171488_(19.0F, -58.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head7.m_171599_("tongue_r4", CubeListBuilder.m_171558_().m_171514_(82, 205).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -55.0F, -1.0F, -0.528F, 0.8385F, 0.49F));

		head7.m_171599_("beard_r19", CubeListBuilder.m_171558_().m_171514_(246, 222).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, -56.0F, 4.0F, 0.2519F, 0.7328F, 0.7543F));

		head7.m_171599_("beard_r20", CubeListBuilder.m_171558_().m_171514_(140, 246).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.0F, -56.0F, 4.0F, 0.2519F, -0.7328F, -0.7543F));

		head7.m_171599_("beard_r21", CubeListBuilder.m_171558_().m_171514_(246, 127).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -53.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

		head7.m_171599_("horn_r7", CubeListBuilder.m_171558_().m_171514_(102, 250).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 249).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 250).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(222, 248).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -64.0F, 5.0F, -0.6981F, 0.0F, 0.0F));

		head7.m_171599_("ear_r13", CubeListBuilder.m_171558_().m_171514_(252, 51).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0F, -61.0F, 4.0F, 0.2182F, -0.2618F, 0.48F));

		head7.m_171599_("ear_r14", CubeListBuilder.m_171558_().m_171514_(252, 48).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(22.0F, -61.0F, 4.0F, 0.2182F, 0.2618F, -0.48F));

		head7.m_171599_("forehead_r7", CubeListBuilder.m_171558_().m_171514_(186, 190).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -63.0F, 5.0F, 0.4363F, 0.0F, 0.0F));

		head7.m_171599_("brow_r13", CubeListBuilder.m_171558_().m_171514_(252, 45).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -61.0F, 0.0F, 0.0F, 0.3054F, 0.4363F));

		head7.m_171599_("brow_r14", CubeListBuilder.m_171558_().m_171514_(252, 42).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.0F, -61.0F, 0.0F, 0.0F, -0.3054F, -0.4363F));

		head7.m_171599_("nostril_r7", CubeListBuilder.m_171558_().m_171514_(194, 228).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(194, 225).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.0F, -58.0F, 1.0F, 0.7854F, 0.0F, 0.0F));

		head7.m_171599_("nose_r7", CubeListBuilder.m_171558_().m_171514_(226, 195).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -59.0F, 1.0F, -0.7418F, 0.0F, 0.0F));

		head7.m_171599_("sidemouth_r13", CubeListBuilder.m_171558_().m_171514_(98, 239).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -59.0F, 3.0F, 0.4447F, -0.846F, -0.0215F));

		head7.m_171599_("sidemouth_r14", CubeListBuilder.m_171558_().m_171514_(54, 239).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -59.0F, 3.0F, 0.4447F, 0.846F, 0.0215F));

		head7.m_171599_("jaw_r7", CubeListBuilder.m_171558_().m_171514_(236, 100).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -56.0F, 2.0F, 0.3927F, 0.0F, 0.0F));

		// Neck8 is the last group. It mirrors Neck3, and its base piece tail10_r6 at (9, -11, 2)
		// matches Neck3's tail11_r1 at (-9, -11, 2).
		PartDefinition Neck8 = partdefinition.m_171599_("Neck8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		Neck8.m_171599_("tail8_r8", CubeListBuilder.m_171558_().m_171514_(0, 155).m_171488_(-5.0F, -3.0F, -10.0F, 6.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(26.0F, -23.0F, -2.0F, 1.7354F, -0.6398F, 0.3471F));

		Neck8.m_171599_("tail7_r8", CubeListBuilder.m_171558_().m_171514_(222, 223).m_171488_(-3.0F, 1.0F, -12.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(34.0F, -54.0F, -8.0F, -3.1329F, 0.0597F, -0.0242F));

		Neck8.m_171599_("tail6_r6", CubeListBuilder.m_171558_().m_171514_(174, 16).m_171488_(-3.0F, 1.0F, -9.0F, 4.0F, 3.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(34.0F, -53.0F, 2.0F, 2.138F, 0.0F, 0.2618F));

		Neck8.m_171599_("tail4_r8", CubeListBuilder.m_171558_().m_171514_(98, 228).m_171488_(-3.0F, -1.0F, -7.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(32.0F, -47.0F, 8.0F, 1.5708F, 0.0F, 0.2618F));

		Neck8.m_171599_("tail3_r8", CubeListBuilder.m_171558_().m_171514_(204, 26).m_171488_(-3.0F, -2.0F, -8.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(30.0F, -41.1F, 9.0F, 1.1781F, 0.0F, 0.2618F));

		Neck8.m_171599_("tail2_r7", CubeListBuilder.m_171558_().m_171514_(64, 181).m_171488_(-4.0F, -3.0F, -3.0F, 6.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(28.0F, -31.0F, 3.0F, 0.6981F, 0.0F, 0.2618F));

		Neck8.m_171599_("tail1_r5", CubeListBuilder.m_171558_().m_171514_(154, 153).m_171488_(-5.0F, -1.0F, -9.0F, 6.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(29.0F, -29.0F, 0.0F, 0.9809F, -0.3272F, 0.4755F));

		Neck8.m_171599_("tail10_r6", CubeListBuilder.m_171558_().m_171514_(100, 121).m_171488_(-7.0F, -3.0F, -7.0F, 12.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, -11.0F, 2.0F, 1.8412F, -0.9108F, 1.1736F));

		Neck8.m_171599_("tail9_r7", CubeListBuilder.m_171558_().m_171514_(130, 31).m_171488_(-6.0F, -3.0F, -17.0F, 9.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(27.0F, -18.0F, -2.0F, 1.7837F, -0.5828F, 1.0709F));

		// head8 mirrors head3 across x (skull x 30 to 36 against -36 to -30). Like head3 it has a
		// tongue, placed on the opposite corner.
		PartDefinition head8 = Neck8.m_171599_("head8", CubeListBuilder.m_171558_().m_171514_(0, 220).m_171488_(30.0F, -59.0F, -7.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(136, 249).m_171488_(31.0F, -55.0F, -8.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(232, 10).m_171488_(30.0F, -55.0F, -9.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(208, 90).m_171488_(30.0F, -52.0F, -9.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(136, 247).m_171488_(31.0F, -54.0F, -9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(250, 231).m_171488_(34.0F, -54.0F, -9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head8.m_171599_("tongue_r5", CubeListBuilder.m_171558_().m_171514_(52, 210).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(30.0F, -51.0F, -9.0F, -0.528F, 0.8385F, 0.49F));

		head8.m_171599_("beard_r22", CubeListBuilder.m_171558_().m_171514_(50, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(28.0F, -52.0F, -4.0F, 0.2519F, 0.7328F, 0.7543F));

		head8.m_171599_("beard_r23", CubeListBuilder.m_171558_().m_171514_(38, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(38.0F, -52.0F, -4.0F, 0.2519F, -0.7328F, -0.7543F));

		head8.m_171599_("beard_r24", CubeListBuilder.m_171558_().m_171514_(26, 247).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(33.0F, -49.0F, -8.0F, -0.3491F, 0.0F, 0.0F));

		head8.m_171599_("horn_r8", CubeListBuilder.m_171558_().m_171514_(250, 150).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(248, 249).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 250).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(240, 249).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(35.0F, -60.0F, -3.0F, -0.6981F, 0.0F, 0.0F));

		head8.m_171599_("ear_r15", CubeListBuilder.m_171558_().m_171514_(252, 75).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(29.0F, -57.0F, -4.0F, 0.2182F, -0.2618F, 0.48F));

		head8.m_171599_("ear_r16", CubeListBuilder.m_171558_().m_171514_(252, 72).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(37.0F, -57.0F, -4.0F, 0.2182F, 0.2618F, -0.48F));

		head8.m_171599_("forehead_r8", CubeListBuilder.m_171558_().m_171514_(92, 192).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(33.0F, -59.0F, -3.0F, 0.4363F, 0.0F, 0.0F));

		head8.m_171599_("brow_r15", CubeListBuilder.m_171558_().m_171514_(252, 69).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(31.0F, -57.0F, -8.0F, 0.0F, 0.3054F, 0.4363F));

		head8.m_171599_("brow_r16", CubeListBuilder.m_171558_().m_171514_(252, 66).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(35.0F, -57.0F, -8.0F, 0.0F, -0.3054F, -0.4363F));

		head8.m_171599_("nostril_r8", CubeListBuilder.m_171558_().m_171514_(58, 250).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 242).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(32.0F, -54.0F, -7.0F, 0.7854F, 0.0F, 0.0F));

		head8.m_171599_("nose_r8", CubeListBuilder.m_171558_().m_171514_(240, 150).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(33.0F, -55.0F, -7.0F, -0.7418F, 0.0F, 0.0F));

		head8.m_171599_("sidemouth_r15", CubeListBuilder.m_171558_().m_171514_(240, 173).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(30.0F, -55.0F, -5.0F, 0.4447F, -0.846F, -0.0215F));

		head8.m_171599_("sidemouth_r16", CubeListBuilder.m_171558_().m_171514_(240, 142).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(36.0F, -55.0F, -5.0F, 0.4447F, 0.846F, 0.0215F));

		head8.m_171599_("jaw_r8", CubeListBuilder.m_171558_().m_171514_(236, 116).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(33.0F, -52.0F, -6.0F, 0.3927F, 0.0F, 0.0F));

		// The 512 by 512 size must match the texture image this model is drawn with, because every
		// m_171514_ offset above is read against these dimensions.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Each frame runs in this order: base head rotation, visibility, sway, tail, limbs, then the
	 * lunge. setHeadSway overwrites the angles of every head slot except f_102808_, so the lunge
	 * must come after the sway, or the sway would wipe it out on seven of the eight slots.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before the sway because setHeadSway adds onto whatever f_102808_ already holds; for
		// f_102808_ alone, the value set here is kept and the sway is added on top.
		this.setupHeadRotation(entity, headPitch, netHeadYaw);

		// The head count is read fresh every frame, and both the visibility and the attack choice
		// below use this one value, so the lunging slot is drawn only from slots shown on this
		// frame.
		int heads = EightHeadsHelper.getHeads(entity);
		this.applyHeadVisibility(heads);

		// Head swaying animation, each head offset by its own phase
		float t = ageInTicks;
		// The speed and amount are shared by all eight slots, and the second-axis sway is a third
		// of the first: 0.15 / 3 = 0.05.
		float swaySpeed = 0.12F;
		float swayAmount = 0.15F;
		float xSway = swayAmount / 3.0F;

		// Phases step by 0.4 in slot order, from 0 for f_102808_ to 2.8 for Neck8, so neighbouring
		// slots peak at different times. For example, at ageInTicks 20 the argument is 20 * 0.12 +
		// 0 = 2.4 for f_102808_ and 2.4 + 2.8 = 5.2 for Neck8.
		this.setHeadSway(this.f_102808_, t, swaySpeed, 0.0F, swayAmount, xSway);
		this.setHeadSway(this.f_102811_, t, swaySpeed, 0.4F, swayAmount, xSway);
		this.setHeadSway(this.Neck3, t, swaySpeed, 0.8F, swayAmount, xSway);
		this.setHeadSway(this.Neck4, t, swaySpeed, 1.2F, swayAmount, xSway);
		this.setHeadSway(this.Neck5, t, swaySpeed, 1.6F, swayAmount, xSway);
		this.setHeadSway(this.f_102812_, t, swaySpeed, 2.0F, swayAmount, xSway);
		this.setHeadSway(this.Neck7, t, swaySpeed, 2.4F, swayAmount, xSway);
		this.setHeadSway(this.Neck8, t, swaySpeed, 2.8F, swayAmount, xSway);

		// Create tail wiggling animation for slither effect
		// More pronounced when moving
		boolean moving = entity.m_20184_().m_165925_() > 0.001;
		float tailSpeed = 0.2F;
		// The amplitude is doubled while moving. Scaled down the chain by 1, 0.9, 0.7 and 0.5, it
		// gives 0.12, 0.108, 0.084 and 0.06 when moving, and 0.06, 0.054, 0.042 and 0.03 when
		// still.
		float tailAmp = moving ? 0.12F : 0.06F;

		// Each segment lags the one before by 0.5 in phase. Because Tail2 to Tail4 are children of
		// the segment before, their angles stack on their parents', so the tip moves most even
		// though its own amplitude is smallest.
		this.Tail.f_104204_ = Mth.m_14031_(t * tailSpeed + 0.0F) * tailAmp;
		this.Tail2.f_104204_ = Mth.m_14031_(t * tailSpeed + 0.5F) * (tailAmp * 0.9F);
		this.Tail3.f_104204_ = Mth.m_14031_(t * tailSpeed + 1.0F) * (tailAmp * 0.7F);
		this.Tail4.f_104204_ = Mth.m_14031_(t * tailSpeed + 1.5F) * (tailAmp * 0.5F);

		// Both limb angles scale with limbSwingAmount, so when it is 0 the two parts sit at angle
		// 0 whatever limbSwing is. The second limb adds π to the argument, putting it half a cycle
		// away from the first.
		this.f_102813_.f_104203_ = Mth.m_14089_(limbSwing * 0.4F) * 0.15F * limbSwingAmount;
		this.f_102814_.f_104203_ = Mth.m_14089_(limbSwing * 0.4F + (float)Math.PI) * 0.15F * limbSwingAmount;

		// When f_102608_ is zero or below, both attack fields are cleared. The next positive value
		// is then seen as the start of a new swing.
		if (this.f_102608_ <= 0.0F) {
			this.lastAttackAnim = 0.0F;
			this.currentAttackHead = -1;
		} else {
			// A slot is chosen only on the frame where the previous value was zero or below. The
			// same head therefore lunges for the whole swing instead of a new random head on every
			// frame.
			if (this.lastAttackAnim <= 0.0F) {
				this.currentAttackHead = pickVisibleAttackHead(entity, heads);
			}
			// Recorded after the check so that the next frame compares against this frame's value.
			this.lastAttackAnim = this.f_102608_;
			// Applied last, on top of the angles the sway just set. For slots other than f_102808_
			// those angles were reset this frame, so lunges never build up across frames.
			applyHeadLunge(getAttackHead(this.currentAttackHead), this.f_102608_);
		}
	}

	/**
	 * Maps a slot index to its group: 0 f_102808_, 1 f_102811_, 2 Neck3, 3 Neck4, 4 Neck5, 5
	 * f_102812_, 6 Neck7. Any other index, including 7, any larger number and any negative one,
	 * lands on Neck8 through the default branch.
	 */
	public ModelPart headByIndex(int index) {
		switch (index) {
			case 0: return this.f_102808_;
			case 1: return this.f_102811_;
			case 2: return this.Neck3;
			case 3: return this.Neck4;
			case 4: return this.Neck5;
			case 5: return this.f_102812_;
			case 6: return this.Neck7;
			default: return this.Neck8;
		}
	}

	/**
	 * Sets the f_104207_ flag on every slot each frame, true for the first shown slots and false
	 * for the rest, so a lower head count hides parts again. For example, heads 3 shows f_102808_,
	 * f_102811_ and Neck3, and hides the other five.
	 */
	private void applyHeadVisibility(int heads) {
		// The lower bound 0 passed to m_14045_ lets a head count of 0 hide every slot. The upper
		// bound keeps the loop's own limit from being exceeded.
		int shown = Mth.m_14045_(heads, 0, EightHeadsPassiveAbility.MAX_HEADS);
		for (int i = 0; i < EightHeadsPassiveAbility.MAX_HEADS; i++) {
			this.headByIndex(i).f_104207_ = i < shown;
		}
	}

	/**
	 * Uses lower bound 1 where applyHeadVisibility uses 0, so m_188503_ on the entity's m_217043_
	 * object is never passed 0. With heads 2 the bound is 2, limiting the choice to slots 0 and 1,
	 * the same two that applyHeadVisibility leaves shown.
	 */
	private int pickVisibleAttackHead(T entity, int heads) {
		int shown = Mth.m_14045_(heads, 1, EightHeadsPassiveAbility.MAX_HEADS);
		return entity.m_217043_().m_188503_(shown);
	}

	/**
	 * For f_102808_ the new angles are added to its current values. For every other part they
	 * start from 0, so those parts hold only the sway, and any lunge from a previous frame is
	 * cleared. The third angle is zeroed for all eight slots.
	 */
	private void setHeadSway(ModelPart part, float t, float speed, float phase, float yAmt, float xAmt) {
		part.f_104204_ = (part == this.f_102808_ ? part.f_104204_ : 0.0F) + Mth.m_14031_(t * speed + phase) * yAmt;
		part.f_104203_ = (part == this.f_102808_ ? part.f_104203_ : 0.0F) + Mth.m_14089_(t * speed + phase) * xAmt;
		part.f_104205_ = 0.0F;
	}

	/**
	 * Must keep the same index-to-part order as headByIndex. Otherwise a lunge chosen among the
	 * shown slots could land on a hidden one. The starting value -1 would fall to Neck8 here, but
	 * a real index is always chosen before this is called.
	 */
	private ModelPart getAttackHead(int index) {
		switch (index) {
			case 0: return this.f_102808_;
			case 1: return this.f_102811_;
			case 2: return this.Neck3;
			case 3: return this.Neck4;
			case 4: return this.Neck5;
			case 5: return this.f_102812_;
			case 6: return this.Neck7;
			default: return this.Neck8;
		}
	}

	/**
	 * The attack time is multiplied by π before m_14031_, so a swing running from 0 to 1 covers
	 * the argument range 0 to π. The result is scaled by 0.35 on the first angle and 0.1 on the
	 * second, and both are added with += onto the sway.
	 */
	private void applyHeadLunge(ModelPart part, float attackTime) {
		if (part == null) {
			return;
		}
		float lunge = Mth.m_14031_(attackTime * (float) Math.PI);
		part.f_104203_ += lunge * 0.35F;
		part.f_104204_ += lunge * 0.1F;
	}

	/**
	 * Draws the eleven top-level groups with the same pose stack, buffer, light, overlay and
	 * colour. The tail chain is drawn through f_102810_ and each head through its group, so a new
	 * top-level part added in createBodyLayer also needs a line here or it will not appear.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The first three lines draw the groups holding slots 0 and 1 along with f_102810_; the
		// eight slot groups appear across lines in their own order, not the slot order used for
		// sway and lunge.
		this.f_102808_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.f_102811_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.f_102812_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.f_102813_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.f_102814_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Neck3 to Neck8 are drawn the same way as the inherited parts. Whether a hidden slot is
		// skipped depends on the f_104207_ flag set in applyHeadVisibility.
		this.Neck3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Neck4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Neck5.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Neck7.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Neck8.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
