/*
 * Builds and animates a humanoid morph model that adds nine curled, segmented tails and a pair of
 * flat ears to the standard humanoid mesh. createBodyLayer defines the geometry and texture
 * layout, and the constructor looks up the baked parts by the same names and nesting. m_6973_
 * writes rotation and offset values onto the shared tails group from time and entity state.
 * m_7695_ then draws only f_102810_, the ears and the tails, using those values. Only the tails
 * group is animated, so all nine tails move together rather than one by one.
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
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

/**
 * T is bounded to LivingEntity so m_6973_ can call m_6047_ and read the position fields without a
 * cast; only the Player branch needs an instanceof test.
 */
public class KitsuneHybridModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
    /**
     * Layer key built from namespace "cartaddon", path "inu_kitsune_hybrid" and layer "main". The
     * root the constructor receives must be baked from the definition createBodyLayer returns, or
     * the name lookups there will not find the tail and ear parts.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "inu_kitsune_hybrid"), "main");
    /**
     * Group part that every tail chain hangs from; m_6973_ and m_7695_ use no other tail part, so
     * any pose written here moves all nine tails at once.
     */
    private final ModelPart tails;
    /**
     * Each tailN field holds the root cube of one chain, and the four tail_1_boneK fields after it
     * hold that chain's segments, each a child of the one before. These 45 fields are filled in
     * the constructor, and the methods shown read none of them.
     */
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
     * Empty group that carries both ear planes, so m_7695_ can pose and draw them as one unit.
     */
    private final ModelPart ears;
    private final ModelPart right_ear;
    private final ModelPart left_ear;

    /**
     * Walks the baked tree by name. tails and ears come from root, each tailN from tails, each
     * segment from the previous segment, and each ear from ears. Every name and parent here must
     * match createBodyLayer, because the lookups follow the same nesting. cube_r1 and cube_r2 are
     * in the tree but get no field.
     */
    public KitsuneHybridModel(ModelPart root) {
        super(root);
		this.tails = root.m_171324_("tails");
		this.tail1 = this.tails.m_171324_("tail1");
		this.tail_1_bone = this.tail1.m_171324_("tail_1_bone");
		this.tail_1_bone2 = this.tail_1_bone.m_171324_("tail_1_bone2");
		this.tail_1_bone3 = this.tail_1_bone2.m_171324_("tail_1_bone3");
		this.tail_1_bone4 = this.tail_1_bone3.m_171324_("tail_1_bone4");
		this.tail7 = this.tails.m_171324_("tail7");
		this.tail_1_bone25 = this.tail7.m_171324_("tail_1_bone25");
		this.tail_1_bone26 = this.tail_1_bone25.m_171324_("tail_1_bone26");
		this.tail_1_bone27 = this.tail_1_bone26.m_171324_("tail_1_bone27");
		this.tail_1_bone28 = this.tail_1_bone27.m_171324_("tail_1_bone28");
		this.tail8 = this.tails.m_171324_("tail8");
		this.tail_1_bone29 = this.tail8.m_171324_("tail_1_bone29");
		this.tail_1_bone30 = this.tail_1_bone29.m_171324_("tail_1_bone30");
		this.tail_1_bone31 = this.tail_1_bone30.m_171324_("tail_1_bone31");
		this.tail_1_bone32 = this.tail_1_bone31.m_171324_("tail_1_bone32");
		this.tail9 = this.tails.m_171324_("tail9");
		this.tail_1_bone33 = this.tail9.m_171324_("tail_1_bone33");
		this.tail_1_bone34 = this.tail_1_bone33.m_171324_("tail_1_bone34");
		this.tail_1_bone35 = this.tail_1_bone34.m_171324_("tail_1_bone35");
		this.tail_1_bone36 = this.tail_1_bone35.m_171324_("tail_1_bone36");
		this.tail6 = this.tails.m_171324_("tail6");
		this.tail_1_bone21 = this.tail6.m_171324_("tail_1_bone21");
		this.tail_1_bone22 = this.tail_1_bone21.m_171324_("tail_1_bone22");
		this.tail_1_bone23 = this.tail_1_bone22.m_171324_("tail_1_bone23");
		this.tail_1_bone24 = this.tail_1_bone23.m_171324_("tail_1_bone24");
		this.tail5 = this.tails.m_171324_("tail5");
		this.tail_1_bone17 = this.tail5.m_171324_("tail_1_bone17");
		this.tail_1_bone18 = this.tail_1_bone17.m_171324_("tail_1_bone18");
		this.tail_1_bone19 = this.tail_1_bone18.m_171324_("tail_1_bone19");
		this.tail_1_bone20 = this.tail_1_bone19.m_171324_("tail_1_bone20");
		this.tail2 = this.tails.m_171324_("tail2");
		this.tail_1_bone5 = this.tail2.m_171324_("tail_1_bone5");
		this.tail_1_bone6 = this.tail_1_bone5.m_171324_("tail_1_bone6");
		this.tail_1_bone7 = this.tail_1_bone6.m_171324_("tail_1_bone7");
		this.tail_1_bone8 = this.tail_1_bone7.m_171324_("tail_1_bone8");
		this.tail3 = this.tails.m_171324_("tail3");
		this.tail_1_bone9 = this.tail3.m_171324_("tail_1_bone9");
		this.tail_1_bone10 = this.tail_1_bone9.m_171324_("tail_1_bone10");
		this.tail_1_bone11 = this.tail_1_bone10.m_171324_("tail_1_bone11");
		this.tail_1_bone12 = this.tail_1_bone11.m_171324_("tail_1_bone12");
		this.tail4 = this.tails.m_171324_("tail4");
		this.tail_1_bone13 = this.tail4.m_171324_("tail_1_bone13");
		this.tail_1_bone14 = this.tail_1_bone13.m_171324_("tail_1_bone14");
		this.tail_1_bone15 = this.tail_1_bone14.m_171324_("tail_1_bone15");
		this.tail_1_bone16 = this.tail_1_bone15.m_171324_("tail_1_bone16");
		this.ears = root.m_171324_("ears");
		this.right_ear = this.ears.m_171324_("right_ear");
		this.left_ear = this.ears.m_171324_("left_ear");
    }

    /**
     * Starts from the standard humanoid mesh and adds two more root children, tails and ears. All
     * nine chains share one shape: a 2x2x3 root cube, then segments of 3x3x4, 3x3x4, 3x3x2 and
     * 3x3x3. These are pivoted 1.4, 3.7, 4.1 and 1.6 units further along z, and each is pitched a
     * little more (0.3491, 0.3927, 0.2618 and 0.2094 rad, about 1.213 rad or 69.5 degrees in
     * total), so every tail curls. The chains differ only in texture offsets and root rotation.
     */
    public static LayerDefinition createBodyLayer() {
        // The humanoid base parts are built with zero CubeDeformation and a 0.0 second argument;
        // the tails and ears groups are added beside them on the root part from m_171576_.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Bare pivot at (0.002, 8.1, -0.2) with no cubes; all nine chains are its children.
        PartDefinition tails = partdefinition.m_171599_("tails", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.002F, 8.1F, -0.2F));

        // tail1 is one of three chains with zero second and third rotation. Its first rotation is
        // -0.6545, while tail7 uses -1.3963 and tail4 uses -0.0873, so these three fan apart in a
        // single plane. The other six come in mirrored pairs.
        PartDefinition tail1 = tails.m_171599_("tail1", CubeListBuilder.m_171558_().m_171514_(41, 115).m_171488_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 0.4F, 1.0F, -0.6545F, 0.0F, 0.0F));

        PartDefinition tail_1_bone = tail1.m_171599_("tail_1_bone", CubeListBuilder.m_171558_().m_171514_(75, 82).m_171488_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        // A 0.2 deformation inflates each face by 0.2, so this 3x3x4 box renders as 3.4x3.4x4.4
        // while its UV layout stays that of a 3x3x4 box.
        PartDefinition tail_1_bone2 = tail_1_bone.m_171599_("tail_1_bone2", CubeListBuilder.m_171558_().m_171514_(75, 98).m_171488_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone3 = tail_1_bone2.m_171599_("tail_1_bone3", CubeListBuilder.m_171558_().m_171514_(52, 121).m_171488_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        // A -0.5 deformation shrinks the 3x3x3 tip to 3 - 2*0.5 = 2 on each side. Along the chain
        // the cross-section goes 3, 3.4, 3, then 2, tapering the end.
        tail_1_bone3.m_171599_("tail_1_bone4", CubeListBuilder.m_171558_().m_171514_(105, 80).m_171488_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        PartDefinition tail7 = tails.m_171599_("tail7", CubeListBuilder.m_171558_().m_171514_(113, 68).m_171488_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 0.4F, 1.0F, -1.3963F, 0.0F, 0.0F));

        PartDefinition tail_1_bone25 = tail7.m_171599_("tail_1_bone25", CubeListBuilder.m_171558_().m_171514_(90, 89).m_171488_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone26 = tail_1_bone25.m_171599_("tail_1_bone26", CubeListBuilder.m_171558_().m_171514_(90, 105).m_171488_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone27 = tail_1_bone26.m_171599_("tail_1_bone27", CubeListBuilder.m_171558_().m_171514_(118, 80).m_171488_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone27.m_171599_("tail_1_bone28", CubeListBuilder.m_171558_().m_171514_(106, 48).m_171488_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // tail8 and tail9 are a mirrored pair: both use first rotation -1.5541, with the other two
        // negated (0.0934/-0.5603 against -0.0934/0.5603). tail5/tail6 and tail2/tail3 follow the
        // same scheme.
        PartDefinition tail8 = tails.m_171599_("tail8", CubeListBuilder.m_171558_().m_171514_(113, 74).m_171488_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 0.4F, 1.0F, -1.5541F, 0.0934F, -0.5603F));

        PartDefinition tail_1_bone29 = tail8.m_171599_("tail_1_bone29", CubeListBuilder.m_171558_().m_171514_(90, 97).m_171488_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone30 = tail_1_bone29.m_171599_("tail_1_bone30", CubeListBuilder.m_171558_().m_171514_(71, 106).m_171488_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone31 = tail_1_bone30.m_171599_("tail_1_bone31", CubeListBuilder.m_171558_().m_171514_(118, 86).m_171488_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone31.m_171599_("tail_1_bone32", CubeListBuilder.m_171558_().m_171514_(106, 55).m_171488_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // The left-hand chains move cube x to -0.798 or -1.298 and the pivot to -0.204, so their
        // boxes land on the same spans as the right-hand ones. For the root cube, -0.798 - 0.204 =
        // -1.002 to 0.998, the same as -1.202 + 0.2. The segments cover -1.502 to 1.498 in the
        // tails frame either way.
        PartDefinition tail9 = tails.m_171599_("tail9", CubeListBuilder.m_171558_().m_171514_(84, 120).m_171488_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.204F, 0.4F, 1.0F, -1.5541F, -0.0934F, 0.5603F));

        PartDefinition tail_1_bone33 = tail9.m_171599_("tail_1_bone33", CubeListBuilder.m_171558_().m_171514_(91, 48).m_171488_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone34 = tail_1_bone33.m_171599_("tail_1_bone34", CubeListBuilder.m_171558_().m_171514_(41, 107).m_171488_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone35 = tail_1_bone34.m_171599_("tail_1_bone35", CubeListBuilder.m_171558_().m_171514_(118, 92).m_171488_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone35.m_171599_("tail_1_bone36", CubeListBuilder.m_171558_().m_171514_(86, 113).m_171488_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // tail6 uses -0.9848, 0.5801 and -0.25; tail5 below keeps the same first rotation and
        // negates the other two.
        PartDefinition tail6 = tails.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(113, 62).m_171488_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.204F, 0.4F, 1.0F, -0.9848F, 0.5801F, -0.25F));

        PartDefinition tail_1_bone21 = tail6.m_171599_("tail_1_bone21", CubeListBuilder.m_171558_().m_171514_(90, 81).m_171488_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone22 = tail_1_bone21.m_171599_("tail_1_bone22", CubeListBuilder.m_171558_().m_171514_(98, 72).m_171488_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone23 = tail_1_bone22.m_171599_("tail_1_bone23", CubeListBuilder.m_171558_().m_171514_(117, 121).m_171488_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone23.m_171599_("tail_1_bone24", CubeListBuilder.m_171558_().m_171514_(105, 108).m_171488_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        PartDefinition tail5 = tails.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(41, 121).m_171488_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 0.4F, 1.0F, -0.9848F, -0.5801F, 0.25F));

        PartDefinition tail_1_bone17 = tail5.m_171599_("tail_1_bone17", CubeListBuilder.m_171558_().m_171514_(91, 56).m_171488_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone18 = tail_1_bone17.m_171599_("tail_1_bone18", CubeListBuilder.m_171558_().m_171514_(56, 107).m_171488_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone19 = tail_1_bone18.m_171599_("tail_1_bone19", CubeListBuilder.m_171558_().m_171514_(118, 98).m_171488_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone19.m_171599_("tail_1_bone20", CubeListBuilder.m_171558_().m_171514_(71, 114).m_171488_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        PartDefinition tail2 = tails.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(52, 115).m_171488_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 0.4F, 1.0F, -0.1724F, 0.734F, 0.119F));

        PartDefinition tail_1_bone5 = tail2.m_171599_("tail_1_bone5", CubeListBuilder.m_171558_().m_171514_(83, 65).m_171488_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone6 = tail_1_bone5.m_171599_("tail_1_bone6", CubeListBuilder.m_171558_().m_171514_(41, 99).m_171488_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone7 = tail_1_bone6.m_171599_("tail_1_bone7", CubeListBuilder.m_171558_().m_171514_(63, 121).m_171488_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone7.m_171599_("tail_1_bone8", CubeListBuilder.m_171558_().m_171514_(105, 87).m_171488_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // tail3 negates tail2's second and third rotation (0.734 and 0.119) but uses -0.216 as its
        // first rotation, against tail2's -0.1724.
        PartDefinition tail3 = tails.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(99, 115).m_171488_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.204F, 0.4F, 1.0F, -0.216F, -0.734F, -0.119F));

        PartDefinition tail_1_bone9 = tail3.m_171599_("tail_1_bone9", CubeListBuilder.m_171558_().m_171514_(83, 73).m_171488_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone10 = tail_1_bone9.m_171599_("tail_1_bone10", CubeListBuilder.m_171558_().m_171514_(56, 99).m_171488_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone11 = tail_1_bone10.m_171599_("tail_1_bone11", CubeListBuilder.m_171558_().m_171514_(95, 121).m_171488_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone11.m_171599_("tail_1_bone12", CubeListBuilder.m_171558_().m_171514_(105, 94).m_171488_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // tail4 uses the left-hand offsets with no yaw or roll; by the span arithmetic above, it
        // sits exactly where right-hand offsets would put it.
        PartDefinition tail4 = tails.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(110, 115).m_171488_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.204F, 0.4F, 1.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition tail_1_bone13 = tail4.m_171599_("tail_1_bone13", CubeListBuilder.m_171558_().m_171514_(75, 90).m_171488_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.4F, 0.3491F, 0.0F, 0.0F));

        PartDefinition tail_1_bone14 = tail_1_bone13.m_171599_("tail_1_bone14", CubeListBuilder.m_171558_().m_171514_(98, 64).m_171488_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 3.7F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_bone15 = tail_1_bone14.m_171599_("tail_1_bone15", CubeListBuilder.m_171558_().m_171514_(106, 121).m_171488_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 4.1F, 0.2618F, 0.0F, 0.0F));

        tail_1_bone15.m_171599_("tail_1_bone16", CubeListBuilder.m_171558_().m_171514_(105, 101).m_171488_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 1.6F, 0.2094F, 0.0F, 0.0F));

        // The ears group has no cubes and a zero pose here; m_7695_ passes f_102808_ to it through
        // m_104315_ before drawing.
        PartDefinition ears = partdefinition.m_171599_("ears", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each ear has two levels: an outer part rolled by 0.2443 about the origin, and an inner
        // cube part placed at x 4.5, y -8.8 and rolled the opposite way. For the right ear, the
        // same-axis rolls add to -0.2443 + 0.3752 = 0.1309 rad, about 7.5 degrees.
        PartDefinition right_ear = ears.m_171599_("right_ear", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2443F));

        // A zero-depth 3x7x0 plane; the 0.001 deformation gives it a sliver of thickness. This ear
        // calls m_171480_ before adding its box and m_171555_(false) after, and the left ear does
        // not. Both read the texture at 74,121, spanning 2*(0+3) = 6 columns and 0+7 = 7 rows, so
        // the region ends at row 128.
        right_ear.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(74, 121).m_171480_().m_171488_(-1.0F, -5.0F, 1.0F, 3.0F, 7.0F, 0.0F, new CubeDeformation(0.001F)).m_171555_(false), PartPose.m_171423_(4.5F, -8.8F, 0.0F, 0.0F, 0.0F, 0.3752F));

        PartDefinition left_ear = ears.m_171599_("left_ear", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2443F));

        // Mirror of the right ear: pivot at x -4.5, inner roll -0.3752, outer roll 0.2443 (net
        // -0.1309). The box runs from x -2 to 1 instead of -1 to 2.
        left_ear.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(74, 121).m_171488_(-2.0F, -5.0F, 1.0F, 3.0F, 7.0F, 0.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-4.5F, -8.8F, 0.0F, 0.0F, 0.0F, -0.3752F));

        // Declares a 128x128 texture. The offsets are packed up to its edge: a 3x3x2 segment at
        // 118,80 spans 2*(2+3) = 10 columns, ending exactly at 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Writes only the tails group. Two sine sways are set first, then fixed overrides follow, with
     * later checks overwriting earlier ones.
     */
    @Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // sin(0.06*ageInTicks)/6 stays within ±0.1667 and repeats every 2π/0.06 ≈ 104.7 ticks. At
        // ageInTicks 26.18 the argument is π/2, so the value peaks at 0.1667.
        this.tails.f_104204_ = (float)(Math.sin(ageInTicks * 0.06D) / 6.0D);
        // Negating f_102810_.f_104203_ offsets that field, whose part's transform m_7695_ applies
        // to poseStack before drawing the tails. The added sin(0.02*ageInTicks)/10 gives a slower
        // ±0.1 sway with a period of about 314 ticks. For example, f_102810_.f_104203_ = 0.5 with
        // the sine at zero gives -0.5.
        this.tails.f_104203_ = -(this.f_102810_.f_104203_) + (float)(Math.sin(ageInTicks * 0.02D) / 10.0D);
        // Written as 5.0 on every call, so the value from the previous call never carries over.
        this.tails.f_104201_ = 5.0F;

		// When m_6047_ is true, the time sway on f_104203_ and the 5.0 are replaced by a fixed
		// -0.2 and 4.5. The f_104204_ sway from above stays.
		if(entity.m_6047_()) {
			this.tails.f_104203_ = -0.2F;
            this.tails.f_104201_ = 4.5F;
        }

        // Only Player entities reach this check; any other entity keeps the values set above.
        if(entity instanceof Player player){
            if(player.m_150110_().f_35935_){
                // posXDiff is the absolute gap between f_19854_ and m_20185_, and posZDiff is the
                // same gap for f_19856_ and m_20189_. The y axis is not compared.
                double posXDiff = Math.abs(entity.f_19854_ - entity.m_20185_());
                double posZDiff = Math.abs(entity.f_19856_ - entity.m_20189_());
                // Each axis is tested on its own, with no combined distance. Gaps of 0.15 and 0.15
                // (about 0.21 diagonally) fail, while 0.2 and 0.0 pass and set f_104203_ to -0.2,
                // whatever the m_6047_ branch set before.
                if(posXDiff >= 0.2D || posZDiff >= 0.2D) {
                    this.tails.f_104203_ = -0.2F;
                }
                return;
            }
        }

    }


	/**
	 * Draws f_102810_, the ears and the tails only; no other humanoid part is drawn by this
	 * method. The light, overlay and colour arguments are passed through unchanged to each part.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// ears receives f_102808_ through m_104315_ just before the ears are drawn, so what it
		// sets is current for this draw rather than the zero pose from createBodyLayer.
		this.ears.m_104315_(this.f_102808_);
        this.f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.ears.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// m_85836_ and m_85849_ bracket the tail draw on poseStack, so the transform
		// f_102810_.m_104299_ adds applies only to the tails and not to what the caller draws
		// afterwards.
		poseStack.m_85836_();
		// tails is created on the mesh root in createBodyLayer, so f_102810_'s transform has to be
		// applied here explicitly. This is the transform whose f_104203_ m_6973_ subtracts.
		this.f_102810_.m_104299_(poseStack);
		this.tails.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
