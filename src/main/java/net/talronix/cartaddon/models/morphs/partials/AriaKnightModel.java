/*
 * Defines and animates a knight morph model: a humanoid with an open-frame helmet, armored arms
 * and legs, and a back assembly of cape panels, sleeves, shoulder pads and twin boosters.
 * createBodyLayer builds the part tree and a 128x128 texture layout, and the constructor looks
 * each part up by the same names. Each frame, m_6973_ poses the inherited humanoid parts and then
 * tilts the whole back assembly by how far the entity moved since the last tick. m_7695_ copies
 * the inherited head, body, arm and leg poses onto this model's own parts before drawing them. The
 * cape tilt therefore depends on m_6973_ running before m_7695_.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

public class AriaKnightModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
    /**
     * Layer id "cartaddon:aria_knight" with layer "main". The root passed to the constructor must
     * come from a definition holding every part name looked up there.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "aria_knight"), "main");
    private final ModelPart Head;
    private final ModelPart pointy;
    private final ModelPart Body;
    /**
     * The only part m_6973_ rotates. Boosters, cape, sleeves and shoulder pads all hang beneath
     * it, so they swing together.
     */
    private final ModelPart movingCape;
    private final ModelPart boosters;
    private final ModelPart boosterOuter_r1;
    private final ModelPart boosterOuter_r2;
    private final ModelPart cape;
    private final ModelPart capeback;
    private final ModelPart rightSleeve;
    private final ModelPart leftSleeve;
    private final ModelPart capeback3;
    private final ModelPart capeback2_r1;
    private final ModelPart capeback2;
    private final ModelPart capeback2_r2;
    private final ModelPart rightSholderPad;
    private final ModelPart leftSholderPad;
    private final ModelPart RightArm;
    private final ModelPart rightPar;
    private final ModelPart LeftArm;
    private final ModelPart leftPar;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;

    /**
     * Every string here must match a name given in createBodyLayer, and each child must be looked
     * up on its actual parent. A missing or misplaced name makes the lookup fail when the model is
     * built. Helper groups such as boosterOuter_r1_r1 are not stored because nothing addresses
     * them directly.
     */
    public AriaKnightModel(ModelPart root) {
        super(root);
        this.Head = root.m_171324_("Head");
        this.pointy = this.Head.m_171324_("pointy");
        this.Body = root.m_171324_("Body");
        this.movingCape = this.Body.m_171324_("movingCape");
        this.boosters = this.movingCape.m_171324_("boosters");
        this.boosterOuter_r1 = this.boosters.m_171324_("boosterOuter_r1");
        this.boosterOuter_r2 = this.boosters.m_171324_("boosterOuter_r2");
        this.cape = this.movingCape.m_171324_("cape");
        this.capeback = this.cape.m_171324_("capeback");
        this.rightSleeve = this.capeback.m_171324_("rightSleeve");
        this.leftSleeve = this.capeback.m_171324_("leftSleeve");
        this.capeback3 = this.capeback.m_171324_("capeback3");
        this.capeback2_r1 = this.capeback3.m_171324_("capeback2_r1");
        this.capeback2 = this.capeback.m_171324_("capeback2");
        this.capeback2_r2 = this.capeback2.m_171324_("capeback2_r2");
        this.rightSholderPad = this.capeback.m_171324_("rightSholderPad");
        this.leftSholderPad = this.capeback.m_171324_("leftSholderPad");
        this.RightArm = root.m_171324_("RightArm");
        this.rightPar = this.RightArm.m_171324_("rightPar");
        this.LeftArm = root.m_171324_("LeftArm");
        this.leftPar = this.LeftArm.m_171324_("leftPar");
        this.RightLeg = root.m_171324_("RightLeg");
        this.LeftLeg = root.m_171324_("LeftLeg");
    }

    public static LayerDefinition createBodyLayer() {
        // Starts from the standard humanoid mesh with no inflation, then adds this model's own
        // capitalized parts to that root.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The helmet is five zero-thickness planes: four walls spanning y -20 to -8 that form a
        // 7x7 open frame, plus one horizontal plane at y -15. The 0.001 inflation gives each plane
        // a sliver of depth.
        PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(32, 67).m_171488_(-3.5F, -20.0F, -3.5F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.001F)).m_171514_(16, 87).m_171488_(-3.5F, -20.0F, -3.5F, 7.0F, 12.0F, 0.0F, new CubeDeformation(0.001F)).m_171514_(46, 67).m_171488_(3.5F, -20.0F, -3.5F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.001F)).m_171514_(92, 60).m_171488_(-3.5F, -20.0F, 3.5F, 7.0F, 12.0F, 0.0F, new CubeDeformation(0.001F)).m_171514_(50, 11).m_171488_(-3.5F, -15.0F, -3.5F, 7.0F, 0.0F, 7.0F, new CubeDeformation(0.001F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Four 2x2x2 studs placed at the frame's edges. The +4 x and -20 y offset moves them to
        // the top of the helmet.
        Head.m_171599_("pointy", CubeListBuilder.m_171558_().m_171514_(16, 61).m_171488_(-1.5F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(70, 18).m_171488_(-5.0F, 0.0F, -4.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(84, 60).m_171488_(-8.5F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(52, 86).m_171488_(-5.0F, 0.0F, 2.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, -20.0F, 0.0F));
        PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(48, 40).m_171488_(-9.0F, -0.3F, -2.5F, 18.0F, 5.0F, 5.0F, new CubeDeformation(0.002F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition movingCape = Body.m_171599_("movingCape", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.0F));
        // Tilted 0.0873 rad forward. The z of -1 cancels movingCape's +1 offset, so the boosters
        // pivot at the body's own z.
        PartDefinition boosters = movingCape.m_171599_("boosters", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.0873F, 0.0F, 0.0F));
        PartDefinition boosterOuter_r1 = boosters.m_171599_("boosterOuter_r1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5F, 4.0F, 8.5F, 0.0873F, -0.0873F, 0.0436F));
        // The 2.0 and 2.25 inflations swell these boxes well beyond their nominal 5x12x5 and 5x3x5
        // size. The second box sits 9 units lower and is slightly larger, wrapping the lower
        // booster.
        boosterOuter_r1.m_171599_("boosterOuter_r1_r1", CubeListBuilder.m_171558_().m_171514_(28, 50).m_171488_(-7.7457F, -7.4806F, -0.1657F, 5.0F, 12.0F, 5.0F, new CubeDeformation(2.0F)).m_171514_(78, 16).m_171488_(-7.7457F, 1.5194F, -0.1657F, 5.0F, 3.0F, 5.0F, new CubeDeformation(2.25F)), PartPose.m_171423_(2.1112F, 2.03F, -0.0572F, 0.0869F, -0.0041F, -0.0074F));
        PartDefinition boosterOuter_r2 = boosters.m_171599_("boosterOuter_r2", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.5F, 4.0F, 8.5F, 0.0873F, 0.0873F, -0.0436F));
        // Mirror of the left booster. Its pivot x is +2.5 instead of -2.5, and its y and z
        // rotations are negated.
        boosterOuter_r2.m_171599_("boosterOuter_r2_r1", CubeListBuilder.m_171558_().m_171514_(48, 50).m_171488_(2.7363F, -7.4298F, -0.0831F, 5.0F, 12.0F, 5.0F, new CubeDeformation(2.0F)).m_171514_(32, 86).m_171488_(2.7363F, 1.5702F, -0.0831F, 5.0F, 3.0F, 5.0F, new CubeDeformation(2.25F)), PartPose.m_171423_(-3.1018F, 1.9793F, -0.1397F, 0.0869F, 0.0041F, 0.0074F));
        PartDefinition cape = movingCape.m_171599_("cape", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -1.0F));
        PartDefinition capeback = cape.m_171599_("capeback", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-10.0F, -3.25F, -0.25F, 21.0F, 22.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 3.25F, 1.25F));
        capeback.m_171599_("rightSleeve", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-6.1F, 0.0F, -2.75F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.9F, -3.0F, 0.0F));
        capeback.m_171599_("leftSleeve", CubeListBuilder.m_171558_().m_171514_(16, 67).m_171488_(0.9F, 0.0F, -2.75F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.1F, -3.0F, 0.0F));
        PartDefinition capeback3 = capeback.m_171599_("capeback3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 12.1287F, 3.3518F));
        PartDefinition capeback2_r1 = capeback3.m_171599_("capeback2_r1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.1287F, -3.8518F));
        // Slight negative inflation shrinks this lower panel inside its 21x12x3 box. The 0.1745
        // rad tilt angles it back from the main cape.
        capeback2_r1.m_171599_("capeback2_r1_r1", CubeListBuilder.m_171558_().m_171514_(48, 25).m_171488_(-10.5F, -6.0F, -1.5F, 21.0F, 12.0F, 3.0F, new CubeDeformation(-0.02F)), PartPose.m_171423_(0.0F, 3.75F, 3.25F, 0.1745F, 0.0F, 0.0F));
        PartDefinition capeback2 = capeback.m_171599_("capeback2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition capeback2_r2 = capeback2.m_171599_("capeback2_r2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 8.0F, 1.0F));
        // Shrunk by 0.01, half as much as the panel above, so the two overlapping panels have
        // different outer faces.
        capeback2_r2.m_171599_("capeback2_r2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, -10.5F, -2.0F, 21.0F, 21.0F, 4.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, -0.75F, 3.75F, 0.1745F, 0.0F, 0.0F));
        PartDefinition rightSholderPad = capeback.m_171599_("rightSholderPad", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.9F, -2.75F, -2.25F));
        rightSholderPad.m_171599_("rightSholderPad_r1", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-3.0F, -1.5F, -4.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.1F, 2.45F, 0.0436F, 0.0F, 0.0F));
        PartDefinition leftSholderPad = capeback.m_171599_("leftSholderPad", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.9F, -3.75F, -2.25F));
        // Shares the right pad's parent pivot (x 6.9). The -13.8 child offset carries it across to
        // the opposite shoulder.
        leftSholderPad.m_171599_("leftSholderPad_r1", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-3.0F, -1.5F, -4.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.8F, -0.1F, 2.7F, 0.0436F, 0.0F, 0.0F));
        // Two identical 4x12x4 boxes; the second, inflated by 0.15 with its own texture region,
        // wraps the first as an armor shell. The left arm repeats this pattern.
        PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(60, 67).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(68, 50).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        RightArm.m_171599_("rightPar", CubeListBuilder.m_171558_().m_171514_(50, 18).m_171488_(-2.5F, -1.0F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 5.5F, 0.0F));
        PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(76, 66).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(78, 0).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        LeftArm.m_171599_("leftPar", CubeListBuilder.m_171558_().m_171514_(92, 72).m_171488_(-2.5F, -1.0F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 5.5F, 0.0F));
        // Each leg pairs a 4x10x4 shin inflated by 0.26 with a 5x5x5 upper plate inflated by 0.25.
        partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171488_(-2.1F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(76, 82).m_171488_(-2.6F, 1.75F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(60, 83).m_171488_(-1.9F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(84, 50).m_171488_(-2.4F, 1.75F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // All texture offsets above fall within this 128x128 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Order matters: default pivots are restored first, the superclass then poses the limbs, and
     * the cape rotation is written last so nothing after it overwrites that value.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        RendererHelper.resetModelToDefaultPivots(this);
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Squared distance between the current position and the previous-tick position fields, so
        // it measures movement since the last tick.
        double dist = entity.m_20275_(entity.f_19854_, entity.f_19855_, entity.f_19856_);
        // Any positive value up to 0.02 is raised by 0.02. After this step, every positive dist is
        // above 0.02 and counts as moving, while exactly 0 stays still.
        if (dist > 0.0 && dist <= 0.02) {
            dist += 0.02;
        }

        // Scales movement to degrees and caps it at 25. For example, dist 0.01 becomes 0.03,
        // giving 29 before clamping and 25 after. dist 0.021 gives 20, and dist 0 gives -1, which
        // clamps to 0.
        double angle = Mth.m_14008_(dist * 1000.0 - 1.0, 0.0, 25.0);
        boolean isMoving = dist > 0.02;
        if (isMoving) {
            // While moving, adds up to ±6 degrees of sway from the sine of a value interpolated
            // between two entity fields by the partial tick (ageInTicks minus the tick count).
            // With a 25-degree base, the cape swings between 19 and 31 degrees.
            angle += Mth.m_14031_((float)Mth.m_14139_(ageInTicks - entity.f_19797_, entity.f_19867_, entity.f_19787_)) * 6.0F;
        }

        this.movingCape.f_104203_ = (float)Math.toRadians(angle);
    }

    /**
     * The copies must come before the draws. Otherwise each part would render in its built-in pose
     * rather than the animated humanoid pose. Drawing the six top-level parts also draws every
     * child beneath them.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Head.m_104315_(this.f_102808_);
        this.Body.m_104315_(this.f_102810_);
        this.RightArm.m_104315_(this.f_102811_);
        this.LeftArm.m_104315_(this.f_102812_);
        this.RightLeg.m_104315_(this.f_102813_);
        this.LeftLeg.m_104315_(this.f_102814_);
        this.Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Always returns false, whatever side or isLeg is passed.
     */
    public boolean renderFirstPersonArm(PoseStack stack, VertexConsumer vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HumanoidArm side, boolean isLeg) {
        return false;
    }
}
