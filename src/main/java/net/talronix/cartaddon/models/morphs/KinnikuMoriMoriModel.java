/*
 * Builds a large humanoid morph model from many box parts, then animates it and forwards rendering
 * to its main parts. createBodyLayer builds a tree of named parts on a 512 by 512 layer: a head
 * carrying rows of leaf cubes, a body with no cubes of its own that holds chest, abs, trap and
 * root pieces plus a lowerleaves group, two mirrored arms, and empty leg and hat parts. The
 * constructor fetches five of those parts by the same names and keeps them in fields. m_6973_
 * overwrites fields on those parts from the motion inputs, the tick count and an entity value, and
 * m_7695_ passes its arguments to m_104306_ on head, body and both arms in that order.
 */
package net.talronix.cartaddon.models.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
 * The five part fields below are shared state: m_6973_ overwrites them on every call, and m_7695_
 * reads whatever values the last call left on them.
 */
public class KinnikuMoriMoriModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
    /**
     * Key made of the cartaddon namespace, the kinniku_mori_mori path and the main layer name;
     * keeping it as a single constant means every use refers to the same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("cartaddon", "kinniku_mori_mori"), "main");

    private final ModelPart Head;
    private final ModelPart Body;
    /**
     * Held separately from Body so m_6973_ can give this group its own sway values on top of those
     * set on Body.
     */
    private final ModelPart lowerleaves;
    private final ModelPart LeftArm;
    private final ModelPart RightArm;

    /**
     * Every lookup name here must match a name registered in createBodyLayer, so renaming a part
     * there requires the same change here.
     */
    public KinnikuMoriMoriModel(ModelPart root) {
        super(root);
        this.Head = root.m_171324_("head");
        this.Body = root.m_171324_("body");
        // Looked up on Body rather than on root because createBodyLayer registers lowerleaves
        // under body, not under the root part.
        this.lowerleaves = Body.m_171324_("lowerleaves");
        this.LeftArm = root.m_171324_("left_arm");
        this.RightArm = root.m_171324_("right_arm");
    }

    /**
     * Each m_171599_ call takes a name, a cube list and a pose, and the PartDefinition it returns
     * serves as the parent for later calls, so the nesting of these statements is the part tree.
     * Most child names ending in _r1, _r2 and so on are only held in unused locals.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(320, 96).m_171488_(-6.0F, -11.0F, -5.5F, 12.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -23.0F, -8.5F));

        // sideburns_r1 and sideburns_r2 mirror each other: the pose x values are -6 and 6, the
        // last pose values are 0.2618 and -0.2618, and the cube x ranges are -2..1 and -1..2. Edit
        // both together to keep the sides matched.
        PartDefinition sideburns_r1 = Head.m_171599_("sideburns_r1",
                CubeListBuilder.m_171558_().m_171514_(118, 88).m_171488_(-2.0F, -5.0F, -1.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-6.0F, -4.0F, -3.5F, 0.0F, 0.0F, 0.2618F));

        PartDefinition sideburns_r2 = Head.m_171599_("sideburns_r2",
                CubeListBuilder.m_171558_().m_171514_(104, 88).m_171488_(-1.0F, -5.0F, -1.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6.0F, -4.0F, -3.5F, 0.0F, 0.0F, -0.2618F));

        // The five 16-wide cubes start at x -40.5, -24.5, -8.5, 7.5 and 23.5, each 16 after the
        // previous one, so they form one gapless row from -40.5 to 39.5 before the pose offset is
        // added.
        PartDefinition leaf_r1 = Head.m_171599_("leaf_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(128, 148).m_171488_(-24.5F, 1.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(192, 228).m_171488_(-40.5F, 1.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(128, 244).m_171488_(23.5F, 1.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(176, 36).m_171488_(-8.5F, 1.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(176, 68).m_171488_(7.5F, 1.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -21.0F, 21.5F, -0.2618F, 0.0F, 0.0F));

        // leaf_r2 and leaf_r3 together form one row: with pose x 1.5, leaf_r2 spans -40..-24, and
        // with pose x -2.5, the four leaf_r3 cubes span -24..40 in steps of 16.
        PartDefinition leaf_r2 = Head.m_171599_("leaf_r2",
                CubeListBuilder.m_171558_().m_171514_(240, 32).m_171488_(-41.5F, 1.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.5F, -21.0F, 18.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition leaf_r3 = Head.m_171599_("leaf_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(240, 64).m_171488_(26.5F, 1.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 186).m_171488_(-5.5F, 1.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 186).m_171488_(10.5F, 1.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(192, 164).m_171488_(-21.5F, 1.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.5F, -21.0F, 20.5F, -0.2618F, 0.0F, 0.0F));

        // Unlike the rows above, these cubes start at y -16 instead of 1, so they sit on the other
        // side of the pivot in y; leaf_r6 and leaf_r7 follow the same pattern.
        PartDefinition leaf_r4 = Head.m_171599_("leaf_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 250).m_171488_(9.5F, -16.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 250).m_171488_(-22.5F, -16.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 218).m_171488_(-6.5F, -16.0F, 0.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.5F, -20.0F, 20.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition leaf_r5 = Head.m_171599_("leaf_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(128, 180).m_171488_(-7.5F, 1.0F, -34.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(192, 100).m_171488_(8.5F, 1.0F, -34.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(192, 132).m_171488_(-23.5F, 1.0F, -34.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, -21.0F, 22.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition leaf_r6 = Head.m_171599_("leaf_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(192, 196).m_171488_(-7.5F, -16.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(210, 0).m_171488_(-23.5F, -16.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(128, 212).m_171488_(8.5F, -16.0F, -17.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, -20.0F, 21.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition leaf_r7 = Head.m_171599_("leaf_r7",
                CubeListBuilder.m_171558_().m_171514_(0, 218).m_171488_(-7.5F, -16.0F, -34.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, -20.0F, 22.5F, -0.2618F, 0.0F, 0.0F));

        // leaf_r8 and leaf_r9 use -0.6545 as their first pose value instead of the -0.2618 used by
        // leaf_r1 to leaf_r7, and their pivots are placed farther out in z (about 35 to 36).
        PartDefinition leaf_r8 = Head.m_171599_("leaf_r8",
                CubeListBuilder.m_171558_()
                        .m_171514_(256, 192).m_171488_(-24.5F, 1.0F, -8.5F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(256, 160).m_171488_(-8.5F, 1.0F, -8.5F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                        .m_171514_(256, 128).m_171488_(7.5F, 1.0F, -8.5F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -6.4001F, 36.1311F, -0.6545F, 0.0F, 0.0F));

        PartDefinition leaf_r9 = Head.m_171599_("leaf_r9",
                CubeListBuilder.m_171558_().m_171514_(256, 96).m_171488_(-7.5F, -16.0F, -8.5F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, -5.4001F, 35.1311F, -0.6545F, 0.0F, 0.0F));

        // The body holds no cubes itself; every visible body piece is one of its children, so
        // m_6973_ changes to Body apply to the whole torso group at once.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -23.0F, -8.5F));

        // roots_r1 and roots_r2 are a mirrored pair: pose x -10 and 10, last pose values -0.1745
        // and 0.1745, and cube x ranges -3..1 and -1..3.
        PartDefinition roots_r1 = body.m_171599_("roots_r1",
                CubeListBuilder.m_171558_().m_171514_(320, 158).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-10.0F, 5.0F, 1.5F, 0.0F, 0.0F, -0.1745F));

        PartDefinition roots_r2 = body.m_171599_("roots_r2",
                CubeListBuilder.m_171558_().m_171514_(320, 138).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.0F, 5.0F, 1.5F, 0.0F, 0.0F, 0.1745F));

        // roots_r3 and roots_r4, and roots_r5 and roots_r6, are also mirrored: the x offsets have
        // opposite signs, and the second and third pose values are negated between each pair.
        PartDefinition roots_r3 = body.m_171599_("roots_r3",
                CubeListBuilder.m_171558_().m_171514_(320, 218).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, 18.0F, 19.5F, -0.8036F, -0.4171F, 0.1044F));

        PartDefinition roots_r4 = body.m_171599_("roots_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(320, 198).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(320, 178).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 18.0F, 19.5F, -0.8036F, 0.4171F, -0.1044F));

        PartDefinition roots_r5 = body.m_171599_("roots_r5",
                CubeListBuilder.m_171558_().m_171514_(304, 320).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-19.0F, 7.0F, 19.5F, -0.6918F, -0.7192F, -0.1286F));

        PartDefinition roots_r6 = body.m_171599_("roots_r6",
                CubeListBuilder.m_171558_().m_171514_(320, 298).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(19.0F, 7.0F, 19.5F, -0.6918F, 0.7192F, 0.1286F));

        // The two trap pieces share a pivot at (0, -4, 3.5). Their cubes span x -21..-1 and 1..21,
        // and their second and third pose values are negated, so together they form a symmetric
        // pair.
        PartDefinition trap_r1 = body.m_171599_("trap_r1",
                CubeListBuilder.m_171558_().m_171514_(62, 314).m_171488_(-21.0F, -5.0F, -4.0F, 20.0F, 8.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -4.0F, 3.5F, 0.0F, 0.2618F, -0.1745F));

        PartDefinition trap_r2 = body.m_171599_("trap_r2",
                CubeListBuilder.m_171558_().m_171514_(0, 314).m_171488_(1.0F, -5.0F, -4.0F, 20.0F, 8.0F, 11.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -4.0F, 3.5F, 0.0F, -0.2618F, 0.1745F));

        // chest_r1 and abs_r1 share pivot y/z offsets except that abs is 6 lower in y (29.4138 vs
        // 23.4138), and their first pose values differ (0.2618 and -0.0436).
        PartDefinition chest_r1 = body.m_171599_("chest_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-22.0F, -25.1572F, -6.1195F, 44.0F, 27.0F, 25.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 23.4138F, 9.4314F, 0.2618F, 0.0F, 0.0F));

        PartDefinition abs_r1 = body.m_171599_("abs_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-15.0F, -10.3861F, -4.3379F, 30.0F, 27.0F, 22.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 29.4138F, 9.4314F, -0.0436F, 0.0F, 0.0F));

        // An empty grouping part placed at (-1.2069, 44.6242, 13.5468) relative to the body; the
        // twelve leaf cubes below are its children, so they all follow the values m_6973_ writes
        // to lowerleaves.
        PartDefinition lowerleaves = body.m_171599_("lowerleaves", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.2069F, 44.6242F, 13.5468F));

        // lower_leaves_r1 to r5 share the pivot (0.7532, 0.3869, 7.3365); r6 to r12 share the same
        // x and y but z -7.4302, giving a front cluster and a back cluster.
        PartDefinition lower_leaves_r1 = lowerleaves.m_171599_("lower leaves_r1",
                CubeListBuilder.m_171558_().m_171514_(256, 288).m_171488_(-1.3453F, -12.3607F, 6.4888F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, 7.3365F, 0.1206F, 0.9046F, 0.361F));

        // lower_leaves_r2 and lower_leaves_r8 mirror across z: the same x and y cube offsets, z
        // start 0.331 vs -16.331 (which is -(0.331 + 16)), and negated first two pose values.
        // r1/r7, r3/r9, r4/r10 and r5/r11 follow the same pattern.
        PartDefinition lower_leaves_r2 = lowerleaves.m_171599_("lower_leaves_r2",
                CubeListBuilder.m_171558_().m_171514_(192, 292).m_171488_(-18.7561F, -11.353F, 0.331F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, 7.3365F, -0.3062F, -0.1304F, 0.0115F));

        PartDefinition lower_leaves_r3 = lowerleaves.m_171599_("lower_leaves_r3",
                CubeListBuilder.m_171558_().m_171514_(304, 32).m_171488_(-0.1149F, -9.1411F, 1.0942F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, 7.3365F, -0.0886F, 0.1739F, -0.0154F));

        PartDefinition lower_leaves_r4 = lowerleaves.m_171599_("lower_leaves_r4",
                CubeListBuilder.m_171558_().m_171514_(304, 64).m_171488_(-10.7397F, -6.9646F, -0.4869F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, 7.3365F, 0.1687F, 0.045F, -0.258F));

        PartDefinition lower_leaves_r5 = lowerleaves.m_171599_("lower_leaves_r5",
                CubeListBuilder.m_171558_().m_171514_(128, 308).m_171488_(-17.1677F, -9.5496F, 4.9533F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, 7.3365F, -0.4343F, -0.8663F, 0.3438F));

        // Unlike its front partner r5, lower_leaves_r6 and lower_leaves_r12 use their own cube
        // offsets and pose values, so the back cluster has two cubes with no exact mirror in the
        // front.
        PartDefinition lower_leaves_r6 = lowerleaves.m_171599_("lower_leaves_r6",
                CubeListBuilder.m_171558_().m_171514_(274, 0).m_171488_(8.8838F, 0.253F, -20.4886F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, 0.2022F, -0.9562F, -0.4579F));

        PartDefinition lower_leaves_r7 = lowerleaves.m_171599_("lower_leaves_r7",
                CubeListBuilder.m_171558_().m_171514_(128, 276).m_171488_(-1.3453F, -12.3607F, -22.4888F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, -0.1206F, -0.9046F, 0.361F));

        PartDefinition lower_leaves_r8 = lowerleaves.m_171599_("lower_leaves_r8",
                CubeListBuilder.m_171558_().m_171514_(64, 282).m_171488_(-18.7561F, -11.353F, -16.331F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, 0.3062F, 0.1304F, 0.0115F));

        PartDefinition lower_leaves_r9 = lowerleaves.m_171599_("lower_leaves_r9",
                CubeListBuilder.m_171558_().m_171514_(0, 282).m_171488_(-0.1149F, -9.1411F, -17.0942F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, 0.0886F, -0.1739F, -0.0154F));

        PartDefinition lower_leaves_r10 = lowerleaves.m_171599_("lower_leaves_r10",
                CubeListBuilder.m_171558_().m_171514_(192, 260).m_171488_(-10.7397F, -6.9646F, -15.5131F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, -0.1687F, -0.045F, -0.258F));

        PartDefinition lower_leaves_r11 = lowerleaves.m_171599_("lower_leaves_r11",
                CubeListBuilder.m_171558_().m_171514_(256, 256).m_171488_(-17.1677F, -9.5496F, -20.9533F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, 0.4343F, 0.8663F, 0.3438F));

        PartDefinition lower_leaves_r12 = lowerleaves.m_171599_("lower_leaves_r12",
                CubeListBuilder.m_171558_().m_171514_(256, 224).m_171488_(-23.8894F, -9.6531F, -23.8595F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7532F, 0.3869F, -7.4302F, 0.1325F, 1.133F, 0.0532F));

        // Each arm's pivot is 23 from the centre in x (23 here, -23 for the right arm), and its
        // cube x ranges are the negated mirror of the right arm's: 2..18 against -18..-2, and
        // 1..19 against -19..-1.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 148).m_171488_(2.0F, 4.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 52).m_171488_(1.0F, 19.0F, -9.0F, 18.0F, 18.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(23.0F, -19.0F, -1.0F));

        PartDefinition roots_r7 = left_arm.m_171599_("roots_r7",
                CubeListBuilder.m_171558_().m_171514_(256, 320).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 18.0F, 0.0F, 1.0472F, 0.0F, -0.1745F));

        PartDefinition roots_r8 = left_arm.m_171599_("roots_r8",
                CubeListBuilder.m_171558_().m_171514_(320, 238).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 11.0F, -14.0F, 0.0F, 0.0F, -0.1745F));

        PartDefinition roots_r9 = left_arm.m_171599_("roots_r9",
                CubeListBuilder.m_171558_().m_171514_(320, 258).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -4.0F, -13.0F, 0.3545F, 0.3991F, 0.7729F));

        PartDefinition roots_r10 = left_arm.m_171599_("roots_r10",
                CubeListBuilder.m_171558_().m_171514_(192, 324).m_171488_(-5.674F, -8.4662F, -2.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.0072F, 13.2618F, 8.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition roots_r11 = left_arm.m_171599_("roots_r11",
                CubeListBuilder.m_171558_().m_171514_(208, 324).m_171488_(1.6441F, -8.6601F, -2.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.0072F, 13.2618F, 8.0F, 0.0F, 0.0F, 0.2182F));

        PartDefinition roots_r12 = left_arm.m_171599_("roots_r12",
                CubeListBuilder.m_171558_().m_171514_(320, 318).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(8.0F, 21.0F, -9.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition roots_r13 = left_arm.m_171599_("roots_r13",
                CubeListBuilder.m_171558_().m_171514_(320, 118).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(11.0F, 21.0F, -9.0F, 0.0F, 0.0F, 0.2182F));

        // The cube spans x 5.8175..30.8175 (start plus width 25); shoulder_r2 uses -30.8175, which
        // is -(5.8175 + 25), so it spans -30.8175..-5.8175, the exact mirror, with pose x and last
        // value also negated.
        PartDefinition shoulder_r1 = left_arm.m_171599_("shoulder_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 101).m_171488_(5.8175F, -16.3237F, -9.0F, 25.0F, 24.0F, 23.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-8.0F, 5.0199F, -2.0F, 0.0F, 0.0F, -0.1745F));

        // Mirror of left_arm at pose x -23. Its root children pair with the left arm's by negated
        // x offsets and negated second and third pose values; for example, roots_r16 mirrors
        // roots_r9.
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(64, 148).m_171488_(-18.0F, 4.0F, -8.0F, 16.0F, 22.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(138, 0).m_171488_(-19.0F, 19.0F, -9.0F, 18.0F, 18.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-23.0F, -19.0F, -1.0F));

        PartDefinition roots_r14 = right_arm.m_171599_("roots_r14",
                CubeListBuilder.m_171558_().m_171514_(272, 320).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 11.0F, -14.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition roots_r15 = right_arm.m_171599_("roots_r15",
                CubeListBuilder.m_171558_().m_171514_(320, 278).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 18.0F, 0.0F, 1.0472F, 0.0F, 0.1745F));

        PartDefinition roots_r16 = right_arm.m_171599_("roots_r16",
                CubeListBuilder.m_171558_().m_171514_(288, 320).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -4.0F, -13.0F, 0.3545F, -0.3991F, -0.7729F));

        PartDefinition roots_r17 = right_arm.m_171599_("roots_r17",
                CubeListBuilder.m_171558_()
                        .m_171514_(224, 324).m_171488_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(16, 333).m_171488_(-3.0F, -16.0F, 15.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-11.0F, 21.0F, -9.0F, 0.0F, 0.0F, -0.2182F));

        PartDefinition roots_r18 = right_arm.m_171599_("roots_r18",
                CubeListBuilder.m_171558_()
                        .m_171514_(240, 324).m_171488_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 333).m_171488_(-1.0F, -16.0F, 15.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-8.0F, 21.0F, -9.0F, 0.0F, 0.0F, 0.0873F));

        // Must remain the mirror of shoulder_r1; changing the width 25 on one side without
        // recomputing the other side's start value breaks the symmetry.
        PartDefinition shoulder_r2 = right_arm.m_171599_("shoulder_r2",
                CubeListBuilder.m_171558_().m_171514_(96, 101).m_171488_(-30.8175F, -16.3237F, -9.0F, 25.0F, 24.0F, 23.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(8.0F, 5.0199F, -2.0F, 0.0F, 0.0F, 0.1745F));

        // Empty placeholder parts for the remaining humanoid bones
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // All the coordinate pairs passed to m_171514_ above are below 512; the largest are 320 in
        // the first position and 333 in the second. Check them again if either 512 argument is
        // reduced.
        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    /**
     * Assigns fields on the five stored parts. The order matters: the base values come first, the
     * walking terms are added to the arm values next, and when f_102608_ is positive, the final
     * block replaces most of the arm values set before it.
     */
    @Override
    public void m_6973_(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ticks, final float netHeadYaw, final float headPitch) {
        // Called on both arms before any of their fields are written in this method, so the later
        // plain assignments and += lines start from this call's result rather than from the
        // previous call's values.
        this.RightArm.m_233569_();
        this.LeftArm.m_233569_();
        this.Head.f_104204_ = netHeadYaw * Mth.f_14136_;
        this.Head.f_104203_ = headPitch * Mth.f_14136_;
        // idle is shared by Body, lowerleaves and both arms at different strengths. If m_14089_
        // returns 1, idle is 0.06, Body gets 0.018, lowerleaves 0.012, LeftArm 0.06 and RightArm
        // -0.06.
        float idle = Mth.m_14089_(ticks * 0.050F) * 0.060F;
        float breath = (Mth.m_14031_(ticks * 0.050F) + 1.0F) * 0.5F;
        this.Body.f_104203_ = idle * 0.3F;
        // Its argument grows by 0.040 per tick, while idle and breath use 0.050, so this value
        // does not move in step with them.
        this.lowerleaves.f_104205_ = Mth.m_14089_(ticks * 0.040F) * 0.05F;
        this.lowerleaves.f_104203_ = idle * 0.2F;
        // The arms get opposite signs, so they spread and close symmetrically: breath 0 gives 0.05
        // and -0.05, and breath 1 gives 0.1 and -0.1.
        this.LeftArm.f_104205_ = 0.05F + breath * 0.05F;
        this.RightArm.f_104205_ = -0.05F - breath * 0.05F;
        this.LeftArm.f_104203_ = idle;
        this.RightArm.f_104203_ = -idle;
        // The two arm terms differ only by the π added to the right arm's argument, and both scale
        // with limbSwingAmount, so they vanish when limbSwingAmount is 0.
        this.RightArm.f_104203_ += Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.LeftArm.f_104203_ += Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // The argument uses half of 0.6662, so the body sways at half the rate of the arm swing.
        // For example, if m_14089_ returns 1 and limbSwingAmount is 0.8, bodySway is 0.04.
        float bodySway = Mth.m_14089_(limbSwing * 0.3331F) * 0.050F * limbSwingAmount;
        this.Body.f_104204_ = bodySway;
        this.Head.f_104204_ += bodySway * 0.5F;
        // Copied from the entity on every call; a value of zero or less skips the block below and
        // keeps the idle and walking values.
        this.f_102608_ = entity.f_20921_;
        if (this.f_102608_ > 0.0F) {
            // If m_14031_ returns 0 here, swing is 0: RightArm f_104203_ becomes -1.6, LeftArm
            // -0.3 and RightArm f_104204_ -0.3. If it returns 1, they become -0.4, -0.7 and 0.
            float swing = Mth.m_14031_(Mth.m_14116_(this.f_102608_) * (float) Math.PI);
            // These are plain assignments, so the idle and walking values built above for both
            // arms' f_104203_ are discarded while this block runs.
            this.RightArm.f_104203_ = -1.6F + swing * 1.2F;
            this.LeftArm.f_104203_ = -0.3F - swing * 0.4F;
            this.RightArm.f_104204_ = -0.3F + swing * 0.3F;
            this.Body.f_104204_ += swing * 0.2F;
        }
    }

    /**
     * Forwards the same arguments unchanged to four parts; lowerleaves gets no call of its own
     * because it is registered under body, and the leg and hat parts get no call.
     */
    public void m_7695_(final PoseStack matrixStack, final VertexConsumer buffer, final int packedLight,
                        final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        // Calls go in the order head, body, left arm, right arm; each receives identical light,
        // overlay and colour values, so any per-part tint would need separate arguments here.
        this.Head.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
