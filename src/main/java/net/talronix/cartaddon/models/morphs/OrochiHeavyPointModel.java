/*
 * Builds and animates a creature model whose part tree holds a layered torso with a three-segment
 * tail, two jointed arms ending in hands, and three copies of one head geometry, each on a curved
 * neck, placed under head, left_leg and right_leg. createBodyLayer describes the whole tree once.
 * The constructor receives the baked root and keeps the tail segments it finds by name beneath
 * f_102810_. m_6973_ then poses parts from limb swing, age, movement and EightHeadsHelper's head
 * count, and m_7695_ draws f_102810_, f_102812_, f_102811_ and the three head-bearing parts with
 * those poses and flags.
 */
package net.talronix.cartaddon.models.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsHelper;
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
 * Extends HumanoidMorphModel, so setupHeadRotation, m_7884_ and the inherited part fields come
 * from there; this class adds the tail references, its own mesh and its own per-frame motion. T is
 * bounded to LivingEntity because m_6973_ reads the entity's movement and passes it to
 * EightHeadsHelper for a head count.
 */
public class OrochiHeavyPointModel<T extends LivingEntity> extends HumanoidMorphModel<T> {

    /**
     * Key for this model's layer: namespace cartaddon, path orochi_heavy, layer name main.
     * Whatever registers createBodyLayer and later bakes the root handed to the constructor must
     * use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(
                    "cartaddon", "orochi_heavy"), "main");

    /**
     * Base tail segment; tail2 and tail3 are its descendants in the tree, so a rotation set here
     * carries both later segments along with it.
     */
    private final ModelPart tail1;
    /**
     * Middle segment, child of tail1; its own cube list is empty, so all of its visible geometry
     * comes from ridge_r4, ridge_r5 and tail3_r1.
     */
    private final ModelPart tail2;
    /**
     * Tip segment, child of tail2; like tail2 it shows geometry only through its children.
     */
    private final ModelPart tail3;

    /**
     * root must be the tree baked from createBodyLayer's mesh, or at least hold the tail1, tail2,
     * tail3 chain beneath the part that super(root) stores in f_102810_.
     */
    public OrochiHeavyPointModel(ModelPart root) {
        super(root);

        // Each segment is looked up by the name createBodyLayer gives it. There tail1 sits under
        // body, so this depends on f_102810_ being that part, and renaming a segment in
        // createBodyLayer breaks these lookups. Each call starts from the previous segment because
        // tail2 and tail3 are nested, not direct children of the torso part.
        this.tail1 = this.f_102810_.m_171324_("tail1");
        this.tail2 = this.tail1.m_171324_("tail2");
        this.tail3 = this.tail2.m_171324_("tail3");
    }

    /**
     * Returns the layer description. Positions are model units relative to the parent's pivot, and
     * angles are radians (1.5708 is a quarter turn). Six top-level parts are added to the root:
     * body, left_arm, right_arm, head, left_leg and right_leg, each with this model's own cubes.
     */
    public static LayerDefinition createBodyLayer() {
        // Starts from HumanoidModel's mesh with the given deformation and a zero y offset; the
        // parts declared below reuse its part names on the same root.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        // Root PartDefinition; every top-level part below is added here, never to meshdefinition
        // directly.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Torso stack of four boxes under a pivot at y 24. The last box runs in z from 10 to 29
        // (offset 10, depth 19), ending exactly at z 29 where tail1 is pivoted, so the tail meets
        // the back face without a gap.
        PartDefinition body = partdefinition.m_171599_(
                "body",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 20).m_171488_(-8.0F, -22.0F, -5.0F, 16.0F, 3.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(88, 96).m_171488_(-7.0F, -29.0F, -4.0F, 14.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 67).m_171488_(-7.0F, -15.0F, -4.0F, 14.0F, 15.0F, 14.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 38).m_171488_(-6.0F, -10.0F, 10.0F, 12.0F, 10.0F, 19.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F)
        );

        // front_r1 and front_r2 tilt by -0.3491 and +0.3491 radians (about 20 degrees each way),
        // so the two front plates lean in opposite directions.
        body.m_171599_(
                "front_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(48, 96).m_171488_(-7.0F, -14.0F, -3.0F, 14.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -7.0F, -5.0F, -0.3491F, 0.0F, 0.0F)
        );

        body.m_171599_(
                "front_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(120, 82).m_171488_(-7.0F, -8.0F, -3.0F, 14.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -1.0F, -2.0F, 0.3491F, 0.0F, 0.0F)
        );

        // The three back ridges climb and move forward: (y -11, z 27), (y -16, z 19), (y -22, z
        // 10). ridge_r2 and ridge_r3 share a -0.6109 tilt (about -35 degrees), while ridge_r1,
        // lowest and furthest back, leans only -0.2182.
        body.m_171599_(
                "ridge_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(82, 143).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -11.0F, 27.0F, -0.2182F, 0.0F, 0.0F)
        );

        body.m_171599_(
                "ridge_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 31).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -16.0F, 19.0F, -0.6109F, 0.0F, 0.0F)
        );

        body.m_171599_(
                "ridge_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 8).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -22.0F, 10.0F, -0.6109F, 0.0F, 0.0F)
        );

        // Long 28-deep box pivoted at (0, -9, 10) with the same -0.6109 tilt as the upper ridges;
        // the box starts 16 units in front of that pivot and reaches 12 behind it.
        body.m_171599_(
                "tail1_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-6.0F, -10.0F, -16.0F, 12.0F, 10.0F, 28.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -9.0F, 10.0F, -0.6109F, 0.0F, 0.0F)
        );

        // Upper torso box, 18 wide, pivoted at y -28 and tilted by 0.1309 radians (about 7.5
        // degrees); the head pivot at y -31 sits just above it.
        body.m_171599_(
                "torso_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 69).m_171488_(-9.0F, -14.0F, -6.0F, 18.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -28.0F, 0.0F, 0.1309F, 0.0F, 0.0F)
        );

        // First tail segment, pivoted at z 29 on the torso's back face. Its main box spans y -9 to
        // 0 and z 0 to 22, and the two ridge boxes span y -12 to -9, so they sit flush on its top
        // face at z 6 to 12 and 15 to 21.
        PartDefinition tail1 = body.m_171599_(
                "tail1",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 40).m_171488_(-1.0F, -12.0F, 6.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(158, 49).m_171488_(-1.0F, -12.0F, 15.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 38).m_171488_(-5.0F, -9.0F, 0.0F, 10.0F, 9.0F, 22.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 29.0F)
        );

        // Pivoted at z 22, the far end of tail1's main box, with no cubes of its own; the name
        // must stay tail2 for the constructor's lookup.
        PartDefinition tail2 = tail1.m_171599_("tail2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 22.0F));
        // tail2's ridges tilt by positive pitches (0.3054 and 0.0873), against the negative tilts
        // of the torso ridges.
        tail2.m_171599_(
                "ridge_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(132, 13).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -11.0F, 11.0F, 0.3054F, 0.0F, 0.0F)
        );
        tail2.m_171599_(
                "ridge_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(152, 165).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -9.0F, 4.0F, 0.0873F, 0.0F, 0.0F)
        );
        // Visible body of tail2: pivot z 13 plus a box from -15 to 1 covers z -2 to 14,
        // overlapping tail1's end and stopping just short of tail3's pivot at 15.
        tail2.m_171599_(
                "tail3_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 93).m_171488_(-4.0F, -7.0F, -15.0F, 8.0F, 7.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -2.0F, 13.0F, 0.0873F, 0.0F, 0.0F)
        );

        // Pivoted 15 beyond tail2, so from the body pivot it sits at z 29 + 22 + 15 = 66. It has
        // no cubes of its own and must keep its name for the constructor.
        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 15.0F));
        tail3.m_171599_(
                "ridge_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(96, 32).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 2.0F, 0.3054F, 0.0F, 0.0F)
        );
        // Zero depth, so this is a flat 12 by 15 plane, leaned by -0.4363 radians (about 25
        // degrees).
        tail3.m_171599_(
                "tailplume_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(98, 127).m_171488_(-6.0F, -15.0F, -1.0F, 12.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -9.0F, 6.0F, -0.4363F, 0.0F, 0.0F)
        );
        // Narrowest tail piece, 6 by 5; pivot z 11 with a box from -16 to -4 covers z -5 to 7
        // inside tail3.
        tail3.m_171599_(
                "tail4_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(88, 110).m_171488_(-3.0F, -5.0F, -16.0F, 6.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -8.0F, 11.0F, 0.3054F, 0.0F, 0.0F)
        );

        // Left arm root. Its fractional pivot (8.2303, -12.2466, -2.9522) is cancelled by matching
        // fractions in every child, so absolute positions come out whole: the hand box at (2.7697,
        // 20.2466, -2.0478) lands at (11, 8, -5). Changing this pivot without adjusting the
        // children moves the whole arm off those whole-number spots.
        PartDefinition left_arm = partdefinition.m_171599_(
                "left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 17).m_171488_(2.7697F, 20.2466F, -2.0478F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(8.2303F, -12.2466F, -2.9522F)
        );
        // Finger pivots at y 25.2466 or 27.2466 resolve to absolute y 13 or 15, just below the
        // hand box, which ends at y 12. Each finger carries three angles, so each points its own
        // way.
        left_arm.m_171599_(
                "finger4_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(172, 113).m_171488_(-2.75F, -0.75F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.7697F, 25.2466F, 0.9522F, -1.3831F, 0.1939F, -1.7793F)
        );
        // The thumb pivot (2.7697, 22.2466, -2.0478) resolves to (11, 10, -5), on the hand box's
        // inner edge. Its 1.5708 roll is a quarter turn.
        left_arm.m_171599_(
                "thumb_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(126, 168).m_171488_(-1.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.7697F, 22.2466F, -2.0478F, 0.3491F, -0.6545F, 1.5708F)
        );
        left_arm.m_171599_(
                "finger4_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(136, 168).m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.7697F, 25.2466F, 0.9522F, -0.5014F, 1.3643F, 0.7971F)
        );
        left_arm.m_171599_(
                "finger3_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 169).m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.7697F, 25.2466F, -2.0478F, -0.3491F, -0.9163F, 1.5708F)
        );
        left_arm.m_171599_(
                "finger4_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(120, 173).m_171488_(-2.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.7697F, 25.2466F, -3.0478F, -1.3187F, -0.7466F, -1.9891F)
        );
        left_arm.m_171599_(
                "finger3_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(170, 58).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.7697F, 25.2466F, -1.0478F, -0.5672F, -1.5272F, 1.5708F)
        );
        left_arm.m_171599_(
                "finger4_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(136, 173).m_171488_(1.35F, -1.0F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.7697F, 27.2466F, -2.0478F, 0.9599F, -1.5272F, 1.5708F)
        );
        // The wrist tilts -0.2618 (about 15 degrees), the same sign as the forearm's -0.2182,
        // while bicep and shoulder lean the other way by +0.2182.
        left_arm.m_171599_(
                "wrist_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(56, 131).m_171488_(-2.0F, -2.0F, -3.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.7697F, 19.2466F, 1.9522F, -0.2618F, 0.0F, 0.0F)
        );
        left_arm.m_171599_(
                "forearm_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 156).m_171488_(-1.0F, -4.0F, -2.0F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.7697F, 13.2466F, 1.9522F, -0.2182F, 0.0F, 0.0F)
        );
        left_arm.m_171599_(
                "bicep_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(154, 126).m_171488_(-2.0F, -2.0F, -3.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.7697F, 5.2466F, 1.9522F, 0.2182F, 0.0F, 0.0F)
        );
        // Children are listed hand first. Read upward, the pivots resolve to absolute y -11 for
        // the shoulder, -7 for the bicep, 1 for the forearm and 7 for the wrist, with x at 10, 12,
        // 12 and 13, so the arm drops slightly outward from the torso.
        left_arm.m_171599_(
                "shoulder_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(124, 126).m_171488_(-1.0F, -6.0F, -6.0F, 7.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.7697F, 1.2466F, 2.9522F, 0.2182F, 0.0F, 0.0F)
        );

        // Mirror of left_arm across x = 0. The pivot x is negated to -8.2303, and the hand box at
        // -5.7697, 3 wide, spans absolute x -14 to -11 against 11 to 14 on the left. Children
        // negate x, yaw and roll and keep pitch.
        PartDefinition right_arm = partdefinition.m_171599_(
                "right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 89).m_171488_(-5.7697F, 20.2466F, -2.0478F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-8.2303F, -12.2466F, -2.9522F)
        );
        // Box offsets flip too: left finger4_r1 spans x -2.75 to -1.75 in its own frame and this
        // one 1.75 to 2.75, so the negated pose lines the finger up with its twin.
        right_arm.m_171599_(
                "finger3_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(112, 172).m_171488_(1.75F, -0.75F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.7697F, 25.2466F, 0.9522F, -1.3831F, -0.1939F, 1.7793F)
        );
        right_arm.m_171599_(
                "thumb_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(106, 167).m_171488_(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.7697F, 22.2466F, -2.0478F, 0.3491F, 0.6545F, -1.5708F)
        );
        right_arm.m_171599_(
                "finger3_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(116, 167).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.7697F, 25.2466F, 0.9522F, -0.5014F, -1.3643F, -0.7971F)
        );
        right_arm.m_171599_(
                "finger2_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(96, 167).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.7697F, 25.2466F, -2.0478F, -0.3491F, 0.9163F, -1.5708F)
        );
        right_arm.m_171599_(
                "finger3_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(172, 109).m_171488_(1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.7697F, 25.2466F, -3.0478F, -1.3187F, 0.7466F, 1.9891F)
        );
        right_arm.m_171599_(
                "finger2_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(14, 166).m_171488_(-1.5F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.7697F, 25.2466F, -1.0478F, -0.5672F, 1.5272F, -1.5708F)
        );
        right_arm.m_171599_(
                "finger3_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(128, 173).m_171488_(-2.35F, -1.0F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.7697F, 27.2466F, -2.0478F, 0.9599F, 1.5272F, -1.5708F)
        );
        right_arm.m_171599_(
                "wrist_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 156).m_171488_(0.0F, -2.0F, -3.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.7697F, 19.2466F, 1.9522F, -0.2618F, 0.0F, 0.0F)
        );
        right_arm.m_171599_(
                "forearm_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(156, 104).m_171488_(-2.0F, -4.0F, -2.0F, 3.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.7697F, 13.2466F, 1.9522F, -0.2182F, 0.0F, 0.0F)
        );
        right_arm.m_171599_(
                "bicep_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(130, 154).m_171488_(-3.0F, -2.0F, -3.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.7697F, 5.2466F, 1.9522F, 0.2182F, 0.0F, 0.0F)
        );
        right_arm.m_171599_(
                "shoulder_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(68, 127).m_171488_(-6.0F, -6.0F, -6.0F, 7.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.7697F, 1.2466F, 2.9522F, 0.2182F, 0.0F, 0.0F)
        );

        // Primary head geometry, pivoted at (0, -31, -6). left_leg and right_leg repeat these six
        // boxes with the same sizes and offsets, so all three copies share one shape; a change
        // here must be made in both of them to keep the copies alike.
        PartDefinition head = partdefinition.m_171599_(
                "head",
                CubeListBuilder.m_171558_()
                        .m_171514_(152, 154).m_171488_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 171).m_171488_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(68, 124).m_171488_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 32).m_171488_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(26, 142).m_171488_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(154, 140).m_171488_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -31.0F, -6.0F)
        );
        // Empty child with a zero pose; it adds no geometry to head.
        head.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The seven neck pieces drop in y from -13 to 12 while their pitch falls from 3.0543
        // (nearly a half turn) to 0.6981 at tail2_r1, with tail1_r2 turning back up to 1.0036.
        // Their z runs out to 14 and returns to 8, so the chain curves back under the head and
        // then forward.
        head.m_171599_(
                "tail7_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 116).m_171488_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -13.0F, 1.0F, 3.0543F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "tail6_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(124, 142).m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -13.0F, 7.0F, 2.3998F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "tail5_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(98, 142).m_171488_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -9.0F, 13.0F, 1.7017F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "tail4_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(30, 131).m_171488_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -4.0F, 14.0F, 1.5708F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "tail3_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(154, 76).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 1.0F, 14.0F, 1.1781F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "tail2_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(124, 110).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 9.0F, 10.0F, 0.6981F, 0.0F, 0.0F)
        );
        // Widest and lowest neck piece, 15 by 9 by 11 at y 12, against 6 or 8 wide for the pieces
        // above it.
        head.m_171599_(
                "tail1_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 0).m_171488_(-7.0F, -6.0F, -8.0F, 15.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 12.0F, 8.0F, 1.0036F, 0.0F, 0.0F)
        );
        // Zero-depth plane at x -3, angled on all three axes; head has no mirrored twin for it.
        head.m_171599_(
                "tongue_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 144).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -10.0F, -7.0F, -0.528F, 0.8385F, 0.49F)
        );
        // beard_r1 at (-5, -11, -2) with yaw 0.7328 and roll 0.7543 mirrors beard_r2 at x 5 with
        // both angles negated. Ears, brows and side-mouths pair the same way, so an edit to one
        // side needs the matching sign-flipped edit on the other.
        head.m_171599_(
                "beard_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(144, 16).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, -11.0F, -2.0F, 0.2519F, 0.7328F, 0.7543F)
        );
        head.m_171599_(
                "beard_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(144, 13).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, -11.0F, -2.0F, 0.2519F, -0.7328F, -0.7543F)
        );
        // Centre beard piece at x 0 with pitch only, so it needs no twin.
        head.m_171599_(
                "beard_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(56, 140).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -8.0F, -6.0F, -0.3491F, 0.0F, 0.0F)
        );
        // One part holds both horn stacks. Pivot x 2 plus box x -1 gives absolute x 1 to 3, and
        // box x -5 gives -3 to -1, so the pair is symmetric about the head's centre even though
        // the pivot is off-centre.
        head.m_171599_(
                "horn_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(76, 155).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 75).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(150, 104).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 69).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -19.0F, -1.0F, -0.6981F, 0.0F, 0.0F)
        );
        // ear_r1's box runs x -3 to 0 from a pivot at -4, and ear_r2's runs 0 to 3 from 4, so both
        // ears extend outward from their pivots.
        head.m_171599_(
                "ear_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(168, 173).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.0F, -16.0F, -2.0F, 0.2182F, -0.2618F, 0.48F)
        );
        head.m_171599_(
                "ear_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 173).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.0F, -16.0F, -2.0F, 0.2182F, 0.2618F, -0.48F)
        );
        head.m_171599_(
                "forehead_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(130, 20).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -18.0F, -1.0F, 0.4363F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "brow_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(152, 173).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -16.0F, -6.0F, 0.0F, 0.3054F, 0.4363F)
        );
        head.m_171599_(
                "brow_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(120, 93).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -16.0F, -6.0F, 0.0F, -0.3054F, -0.4363F)
        );
        // Both nostrils share one part: pivot x -1 with boxes at -1 and 2 places them at absolute
        // x -2 to -1 and 1 to 2.
        head.m_171599_(
                "nostril_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 152).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(82, 124).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -13.0F, -5.0F, 0.7854F, 0.0F, 0.0F)
        );
        // The nose pitches -0.7418, opposite to the nostril part's 0.7854 (an eighth turn).
        head.m_171599_(
                "nose_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(108, 32).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -14.0F, -5.0F, -0.7418F, 0.0F, 0.0F)
        );
        head.m_171599_(
                "sidemouth_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 166).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -14.0F, -3.0F, 0.4447F, -0.846F, -0.0215F)
        );
        head.m_171599_(
                "sidemouth_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 166).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -14.0F, -3.0F, 0.4447F, 0.846F, 0.0215F)
        );
        // The jaw pitches 0.3927 radians, a sixteenth of a turn.
        head.m_171599_(
                "jaw_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(68, 116).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -11.0F, -4.0F, 0.3927F, 0.0F, 0.0F)
        );

        // Second copy of the head geometry, under the part named left_leg and pivoted at (-18,
        // -24, -7), well to the side of head's x 0. Its six boxes match head's in size and offset;
        // only the texture offsets differ.
        PartDefinition left_leg = partdefinition.m_171599_(
                "left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 155).m_171488_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(172, 25).m_171488_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(126, 64).m_171488_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 35).m_171488_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(158, 140).m_171488_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(162, 140).m_171488_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-18.0F, -24.0F, -7.0F)
        );
        // This copy has six neck pieces against head's seven. Below the top two, each carries a
        // -0.3491 roll and an x offset growing 2, 4, 6, 9, so the lower neck swings toward +x;
        // with the pivot at -18 the lowest piece sits at absolute x -9, nearer the centre.
        left_leg.m_171599_(
                "tail8_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(120, 67).m_171488_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 0.0F, 3.0564F, 0.0189F, 0.0428F)
        );
        left_leg.m_171599_(
                "tail7_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(150, 142).m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 6.0F, 2.4041F, 0.0883F, -0.2087F)
        );
        left_leg.m_171599_(
                "tail6_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(154, 64).m_171488_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -8.0F, 12.0F, 1.7017F, 0.0F, -0.3491F)
        );
        left_leg.m_171599_(
                "tail5_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 142).m_171488_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.0F, -3.0F, 13.0F, 1.5708F, 0.0F, -0.3491F)
        );
        left_leg.m_171599_(
                "tail4_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(106, 154).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6.0F, 2.0F, 13.0F, 1.1781F, 0.0F, -0.3491F)
        );
        left_leg.m_171599_(
                "tail3_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(126, 48).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(9.0F, 10.0F, 9.0F, 0.6981F, 0.0F, -0.3491F)
        );
        // Face parts from here through jaw_r2 repeat head's pose values exactly, so this copy's
        // face matches head's.
        left_leg.m_171599_(
                "tongue_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 148).m_171488_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -10.0F, -7.0F, -0.528F, 0.8385F, 0.49F)
        );
        left_leg.m_171599_(
                "beard_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 25).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, -11.0F, -2.0F, 0.2519F, 0.7328F, 0.7543F)
        );
        left_leg.m_171599_(
                "beard_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 61).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, -11.0F, -2.0F, 0.2519F, -0.7328F, -0.7543F)
        );
        left_leg.m_171599_(
                "beard_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 58).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -8.0F, -6.0F, -0.3491F, 0.0F, 0.0F)
        );
        left_leg.m_171599_(
                "horn_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 169).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 87).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(146, 168).m_171488_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 81).m_171488_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -19.0F, -1.0F, -0.6981F, 0.0F, 0.0F)
        );
        left_leg.m_171599_(
                "ear_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 14).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.0F, -16.0F, -2.0F, 0.2182F, -0.2618F, 0.48F)
        );
        left_leg.m_171599_(
                "ear_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 11).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.0F, -16.0F, -2.0F, 0.2182F, 0.2618F, -0.48F)
        );
        left_leg.m_171599_(
                "forehead_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(130, 93).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -18.0F, -1.0F, 0.4363F, 0.0F, 0.0F)
        );
        left_leg.m_171599_(
                "brow_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 8).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -16.0F, -6.0F, 0.0F, 0.3054F, 0.4363F)
        );
        left_leg.m_171599_(
                "brow_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 174).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -16.0F, -6.0F, 0.0F, -0.3054F, -0.4363F)
        );
        left_leg.m_171599_(
                "nostril_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(76, 161).m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(156, 17).m_171488_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -13.0F, -5.0F, 0.7854F, 0.0F, 0.0F)
        );
        left_leg.m_171599_(
                "nose_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(130, 104).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -14.0F, -5.0F, -0.7418F, 0.0F, 0.0F)
        );
        left_leg.m_171599_(
                "sidemouth_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(68, 166).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -14.0F, -3.0F, 0.4447F, -0.846F, -0.0215F)
        );
        left_leg.m_171599_(
                "sidemouth_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(54, 166).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -14.0F, -3.0F, 0.4447F, 0.846F, 0.0215F)
        );
        left_leg.m_171599_(
                "jaw_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(156, 117).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -11.0F, -4.0F, 0.3927F, 0.0F, 0.0F)
        );

        // Third copy, mirrored to x 18. Its face and neck poses are left_leg's with x, yaw and
        // roll negated. Some mirrored items come in swapped order (the last two boxes here, and
        // beard_r7 is the x 5 piece), so matching entries by suffix number between copies is
        // unreliable.
        PartDefinition right_leg = partdefinition.m_171599_(
                "right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 155).m_171488_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(96, 172).m_171488_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(140, 64).m_171488_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 93).m_171488_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(76, 164).m_171488_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(166, 140).m_171488_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(18.0F, -24.0F, -7.0F)
        );
        // Mirrored neck: the lower pieces sit at x -2, -4, -6, -9 with roll +0.3491, so from the
        // pivot at 18 the lowest lands at absolute x 9, mirroring left_leg's -9.
        right_leg.m_171599_(
                "tail7_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 116).m_171488_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 0.0F, 3.0564F, -0.0189F, -0.0428F)
        );
        right_leg.m_171599_(
                "tail6_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 144).m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 6.0F, 2.4041F, -0.0883F, 0.2087F)
        );
        right_leg.m_171599_(
                "tail5_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(56, 143).m_171488_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -8.0F, 12.0F, 1.7017F, 0.0F, 0.3491F)
        );
        right_leg.m_171599_(
                "tail4_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(132, 0).m_171488_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.0F, -3.0F, 13.0F, 1.5708F, 0.0F, 0.3491F)
        );
        right_leg.m_171599_(
                "tail3_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(82, 154).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-6.0F, 2.0F, 13.0F, 1.1781F, 0.0F, 0.3491F)
        );
        right_leg.m_171599_(
                "tail2_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(126, 32).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-9.0F, 10.0F, 9.0F, 0.6981F, 0.0F, 0.3491F)
        );
        // Mirrored tongue: pose x 3 with a box from 1 to 3, against left_leg's pose -3 with a box
        // from -3 to -1, with yaw and roll negated.
        right_leg.m_171599_(
                "tongue_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(154, 89).m_171488_(1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -10.0F, -7.0F, -0.528F, -0.8385F, -0.49F)
        );
        right_leg.m_171599_(
                "beard_r7",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 100).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, -11.0F, -2.0F, 0.2519F, -0.7328F, -0.7543F)
        );
        right_leg.m_171599_(
                "beard_r8",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 97).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, -11.0F, -2.0F, 0.2519F, 0.7328F, 0.7543F)
        );
        right_leg.m_171599_(
                "beard_r9",
                CubeListBuilder.m_171558_()
                        .m_171514_(160, 28).m_171488_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -8.0F, -6.0F, -0.3491F, 0.0F, 0.0F)
        );
        // Mirrored horns: pivot x -2 with boxes at -1 and 3 gives absolute -3 to -1 and 1 to 3,
        // the same span head's horns get from pivot 2.
        right_leg.m_171599_(
                "horn_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(106, 172).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(172, 97).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(172, 103).m_171488_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(118, 32).m_171488_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -19.0F, -1.0F, -0.6981F, 0.0F, 0.0F)
        );
        right_leg.m_171599_(
                "ear_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 29).m_171488_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.0F, -16.0F, -2.0F, 0.2182F, 0.2618F, -0.48F)
        );
        right_leg.m_171599_(
                "ear_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 174).m_171488_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.0F, -16.0F, -2.0F, 0.2182F, -0.2618F, 0.48F)
        );
        right_leg.m_171599_(
                "forehead_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 131).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -18.0F, -1.0F, 0.4363F, 0.0F, 0.0F)
        );
        right_leg.m_171599_(
                "brow_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 20).m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -16.0F, -6.0F, 0.0F, -0.3054F, -0.4363F)
        );
        right_leg.m_171599_(
                "brow_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 17).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -16.0F, -6.0F, 0.0F, 0.3054F, 0.4363F)
        );
        // Same nostril spans as head: pivot 1 with boxes at 0 and -3 covers 1 to 2 and -2 to -1.
        right_leg.m_171599_(
                "nostril_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(174, 32).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(8, 174).m_171488_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, -13.0F, -5.0F, 0.7854F, 0.0F, 0.0F)
        );
        right_leg.m_171599_(
                "nose_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(140, 104).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -14.0F, -5.0F, -0.7418F, 0.0F, 0.0F)
        );
        right_leg.m_171599_(
                "sidemouth_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(82, 167).m_171488_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -14.0F, -3.0F, 0.4447F, 0.846F, 0.0215F)
        );
        right_leg.m_171599_(
                "sidemouth_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(166, 165).m_171488_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -14.0F, -3.0F, 0.4447F, -0.846F, -0.0215F)
        );
        right_leg.m_171599_(
                "jaw_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(158, 0).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -11.0F, -4.0F, 0.3927F, 0.0F, 0.0F)
        );

        // Packages the tree at 256 by 256; every texture offset used above stays below 256 on both
        // axes, the largest being 174.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Per-frame posing, in order: head rotation from the base class, sway on three head-bearing
     * parts, walking swing on f_102812_ and f_102811_, tail wag, head visibility, m_7884_, and
     * last the zeroing of two rotations on f_102810_. Those two assignments must stay after
     * m_7884_, or anything it writes to those fields would survive.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run before setHeadSway. For f_102808_, setHeadSway adds onto the existing rotation
        // instead of replacing it, so what this call leaves there is kept and the sway rides on
        // top.
        this.setupHeadRotation(entity, headPitch, netHeadYaw);

        float t = ageInTicks;

        // Shared sway settings: at speed 0.12 a full cycle takes 2π / 0.12 ≈ 52 ticks; yaw swings
        // ±0.10 radians and the nod ±0.10 / 3 ≈ 0.033.
        float swaySpeed = 0.12F;
        float swayAmount = 0.10F;

        // Auxiliary heads: slight sway offsets
        float xSway = swayAmount / 3.0F;

        // Phases 0, 0.9 and 1.8 stagger the three parts. At t = 0 the added yaw is sin(0)·0.1 = 0,
        // sin(0.9)·0.1 ≈ 0.078 and sin(1.8)·0.1 ≈ 0.097, so the three stay out of step.
        this.setHeadSway(this.f_102808_, t, swaySpeed, 0.0F, swayAmount, xSway); // primary
        // Unlike the first part, this one and the next start from zero inside setHeadSway, so any
        // rotation set on them before this point is discarded.
        this.setHeadSway(this.f_102814_, t, swaySpeed, 0.9F, swayAmount, xSway); // secondary
        // A 1.8 radian lag at speed 0.12 puts this part 15 ticks behind the first.
        this.setHeadSway(this.f_102813_, t, swaySpeed, 1.8F, swayAmount, xSway); // tertiary


        // Opposite-phase swing: adding π negates the cosine, so with limbSwing 0 and
        // limbSwingAmount 1 this part pitches -0.5 and the next +0.5. The sin(t·0.08)·0.03 term is
        // a small idle drift with a period near 78.5 ticks that continues when limbSwingAmount is
        // 0.
        this.f_102812_.f_104203_ =
                Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount
                        + Mth.m_14031_(t * 0.08F) * 0.03F;

        // Same swing without the π shift; its idle term is offset by 1.5 radians, so the two parts
        // drift out of step while standing.
        this.f_102811_.f_104203_ =
                Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount
                        + Mth.m_14031_(t * 0.08F + 1.5F) * 0.03F;

        // The fields setHeadSway labels yaw and roll are forced to zero on both parts each frame,
        // so only the pitch above moves them.
        this.f_102812_.f_104204_ = 0.0F;
        this.f_102811_.f_104204_ = 0.0F;

        this.f_102812_.f_104205_ = 0.0F;
        this.f_102811_.f_104205_ = 0.0F;

        // Tails: more lively while walking
        boolean moving = entity.m_20184_().m_165925_() > 0.0025D;

        // At 0.20 the wag cycle is 2π / 0.20 ≈ 31.4 ticks, faster than the head sway's ≈ 52.
        float tailSpeed = 0.20F;

        // A movement value above 0.0025 doubles the wag amplitude from 0.05 to 0.10 radians.
        float tailAmp = moving ? 0.10F : 0.05F;

        // Three tail segments with increasing phase
        this.tail1.f_104204_ = Mth.m_14031_(t * tailSpeed + 0.0F) * tailAmp;         // base
        // Amplitude shrinks along the chain while phase grows by 0.5 per segment: while moving,
        // tail1 swings ±0.10, tail2 ±0.09 and tail3 ±0.07. Each segment is a child of the one
        // before, so these yaws add up and the tip's total turn can exceed its own ±0.07.
        this.tail2.f_104204_ = Mth.m_14031_(t * tailSpeed + 0.5F) * (tailAmp * 0.9F); // mid

        // Phase 1.0 at speed 0.20 makes the tip trail the base by 5 ticks.
        this.tail3.f_104204_ = Mth.m_14031_(t * tailSpeed + 1.0F) * (tailAmp * 0.7F); // tip


        // Tail pitch is reset every frame, so only the yaw wag above moves the segments.
        this.tail1.f_104203_ = 0.0F;
        this.tail2.f_104203_ = 0.0F;
        this.tail3.f_104203_ = 0.0F;

        // The head count is read from the entity on every call, and applyHeavyHeadVisibility turns
        // it into the three f_104207_ flags used when m_7695_ draws.
        int heads = EightHeadsHelper.getHeads(entity);
        applyHeavyHeadVisibility(heads);

        this.m_7884_(entity, ageInTicks);


        // Placed after m_7884_ so these two f_102810_ rotations end at zero whatever that call
        // wrote; f_102810_'s f_104203_ is left as set.
        this.f_102810_.f_104204_ = 0.0F;
        this.f_102810_.f_104205_ = 0.0F;
    }


    /**
     * Returns sin(p) plus 0.18·sin(2p + 0.6), a base wave with a small double-frequency ripple,
     * where lag shifts it later. Example: phase equal to lag gives p = 0 and 0 + 0.18·sin(0.6) ≈
     * 0.102.
     */
    private float smoothWave(float phase, float lag) {
        float p = phase - lag;
        return Mth.m_14031_(p) + Mth.m_14031_(p * 2.0F + 0.6F) * 0.18F;
    }


    /**
     * Maps a head count onto the three head-bearing parts in fixed order: f_102808_ first, then
     * f_102814_, then f_102813_.
     */
    private void applyHeavyHeadVisibility(int heads) {

        // Counts of 3 or more are capped to 3 directly; smaller values go through m_14045_ with
        // bounds 0 and 3.
        int shown = (heads >= 3) ? 3 : Mth.m_14045_(heads, 0, 3);
        // Each flag needs one more head than the last: with shown at 2, f_102808_ and f_102814_
        // are true and f_102813_ false; with shown at 0 or below all three are false.
        this.f_102808_.f_104207_ = shown >= 1;
        this.f_102814_.f_104207_ = shown >= 2;
        this.f_102813_.f_104207_ = shown >= 3;

    }


    /**
     * Sets all three rotation fields of part from one shared phase: sine drives the yaw field and
     * cosine the nod field, a quarter cycle apart, so the part traces an ellipse. Only f_102808_
     * keeps its prior yaw and nod as a base; any other part gets the sway alone.
     */
    private void setHeadSway(ModelPart part, float t, float speed, float phase, float yAmt, float xAmt) {
        // At t = 0 and phase 0, the yaw gains sin(0)·yAmt = 0 while the nod gains cos(0)·xAmt =
        // xAmt, about 0.033 with the values m_6973_ passes.
        part.f_104204_ = (part == this.f_102808_ ? part.f_104204_ : 0.0F) + Mth.m_14031_(t * speed + phase) * yAmt;   // yaw
        // For f_102808_ the nod is added onto the pitch left there by the earlier
        // setupHeadRotation call, so the sway layers on it rather than replacing it.
        part.f_104203_ = (part == this.f_102808_ ? part.f_104203_ : 0.0F) + Mth.m_14089_(t * speed + phase) * xAmt;   // slight nod
        // Roll is zeroed for every part, f_102808_ included, so any roll set earlier is lost.
        part.f_104205_ = 0.0F;                                     // no roll
    }

    /**
     * Draws exactly six parts with the same pose stack, buffer, light, overlay and colour. There
     * is no separate call for the tail chain, which the constructor finds beneath f_102810_.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102812_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102811_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

        // The three head-bearing parts come last, each carrying the f_104207_ flag that
        // applyHeavyHeadVisibility set during m_6973_.
        this.f_102808_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102814_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102813_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
