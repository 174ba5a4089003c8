/*
 * Builds a pair of mirrored horns under a root part named horns and draws them over the humanoid
 * mesh from a 32 by 32 layer. createLayer gives Horn_1 and Horn_2 five entries each, and the
 * constructor looks up horns and its two children. m_6973_ does nothing. m_7695_ copies the pose
 * from f_102808_ onto horns before drawing, so the horns change pose only through that copy.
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

public class RedOniHornsModel<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "oni_red"), "main");
    private final ModelPart horns;
    private final ModelPart Horn_1;
    private final ModelPart Horn_2;

    public RedOniHornsModel(ModelPart root) {
        super(root);
        this.horns = root.m_171324_("horns");
        this.Horn_1 = this.horns.m_171324_("Horn_1");
        this.Horn_2 = this.horns.m_171324_("Horn_2");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition horns = partdefinition.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Horn_2 uses the same first three pose values as Horn_1 but negates the last two, 0.5643F
        // and 0.1498F, which turns it to the opposite side.
        PartDefinition Horn_1 = horns.m_171599_("Horn_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0465F, 0.5643F, 0.1498F));

        // All five Horn_1 entries share the pivot -5.9531F, -5.6645F, -3.2369F. Their extents
        // shrink from 3.0F, 2.0F, 2.0F in cube_r5 to 2.5F, 1.2F, 1.2F in cube_r1.
        Horn_1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(-4.6334F, 0.0736F, 0.3141F, 2.5F, 1.2F, 1.2F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9531F, -5.6645F, -3.2369F, -0.4553F, -0.3013F, 1.6227F));

        Horn_1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-2.2432F, 0.9521F, -0.5523F, 2.8F, 1.4F, 1.4F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9531F, -5.6645F, -3.2369F, -0.4046F, 0.1423F, 1.8906F));

        Horn_1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(11, 5).m_171488_(-1.058F, 0.7151F, -0.6815F, 3.0F, 1.6F, 1.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9531F, -5.6645F, -3.2369F, -0.4219F, -0.0721F, 1.4117F));

        Horn_1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171488_(-0.2759F, 1.2412F, -0.8319F, 3.0F, 1.8F, 1.8F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9531F, -5.6645F, -3.2369F, -0.1941F, -0.3531F, 0.6289F));

        Horn_1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.8386F, 2.0084F, -0.5631F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9531F, -5.6645F, -3.2369F, -0.0183F, -0.1296F, 0.1408F));

        PartDefinition Horn_2 = horns.m_171599_("Horn_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0465F, -0.5643F, -0.1498F));

        // Each Horn_2 entry mirrors its Horn_1 counterpart. The first start value becomes -(start
        // + first extent); for example, cube_r1 gives -4.6334 + 2.5 = -2.1334, which becomes
        // 2.1334 here. The pivot x flips to 5.9531F and the last two pose values change sign. The
        // m_171514_ starts repeat in the same order, so both horns use identical regions.
        Horn_2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171480_().m_171488_(2.1334F, 0.0736F, 0.3141F, 2.5F, 1.2F, 1.2F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9531F, -5.6645F, -3.2369F, -0.4553F, 0.3013F, -1.6227F));

        Horn_2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171480_().m_171488_(-0.5568F, 0.9521F, -0.5523F, 2.8F, 1.4F, 1.4F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9531F, -5.6645F, -3.2369F, -0.4046F, -0.1423F, -1.8906F));

        Horn_2.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(11, 5).m_171480_().m_171488_(-1.942F, 0.7151F, -0.6815F, 3.0F, 1.6F, 1.6F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9531F, -5.6645F, -3.2369F, -0.4219F, 0.0721F, -1.4117F));

        Horn_2.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171480_().m_171488_(-2.7241F, 1.2412F, -0.8319F, 3.0F, 1.8F, 1.8F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9531F, -5.6645F, -3.2369F, -0.1941F, 0.3531F, -0.6289F));

        Horn_2.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-3.8386F, 2.0084F, -0.5631F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9531F, -5.6645F, -3.2369F, -0.0183F, 0.1296F, -0.1408F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * This method is empty, so all of the horns' movement comes from the pose copied in m_7695_.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Follow the head's pose
        this.horns.m_104315_(this.f_102808_);
        horns.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
