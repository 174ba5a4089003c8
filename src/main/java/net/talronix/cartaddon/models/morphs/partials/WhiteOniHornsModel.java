/*
 * Defines a pair of horns as an extra model layer that is drawn over a humanoid. createLayer
 * builds a tree with one empty "horns" group holding two halves, horns1 and horns2, each made of
 * five tilted boxes. The constructor looks up those same names in the baked root. At render time
 * only the horns tree is drawn, after it is synced with the inherited part f_102808_.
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

public class WhiteOniHornsModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * Key under which createLayer's definition is registered; the root passed to the constructor
     * must come from that definition, or the child lookups below find no horns.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "oni_white"), "main");
    private final ModelPart horns;
    private final ModelPart horns1;
    private final ModelPart horns2;

    /**
     * Fields are fetched by the child names createLayer registers: horns, then horns1 and horns2
     * under it. Renaming a part on one side only breaks construction.
     */
    public WhiteOniHornsModel(ModelPart root) {
        super(root);
        this.horns = root.m_171324_("horns");
        this.horns1 = this.horns.m_171324_("horns1");
        this.horns2 = this.horns.m_171324_("horns2");
    }

    public static LayerDefinition createLayer() {
        // Starts from the inherited humanoid mesh with zero inflation, so super(root) still finds
        // its own parts; the horns are added alongside them.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Empty group at the origin. Both halves hang from it, so render draws them through this
        // one part.
        PartDefinition Horns = partdefinition.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each half sits 2 units up and is tilted. horns2 uses the same pose with the Y and Z
        // rotations negated, so the pair mirrors across X.
        PartDefinition horns1 = Horns.m_171599_("horns1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.1497F, -0.6874F, -0.2719F));

        // The five segments of a half share one pivot and differ in rotation, offset and
        // thickness, narrowing from 2.0 (cube_r4) through 1.8, 1.6, 1.4 to 1.2 (cube_r5) to taper
        // the horn.
        PartDefinition cube_r1 = horns1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(9, 15).m_171488_(-2.8244F, 1.2645F, -0.7F, 3.0F, 1.4F, 1.4F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3473F, -6.9335F, 2.743F, 0.4363F, 0.0F, 1.5708F));

        PartDefinition cube_r2 = horns1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(11, 10).m_171488_(-1.1011F, 0.9964F, -0.8F, 3.0F, 1.6F, 1.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3473F, -6.9335F, 2.743F, 0.4068F, 0.1624F, 1.2117F));

        PartDefinition cube_r3 = horns1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171488_(0.518F, 1.3811F, -0.9F, 3.0F, 1.8F, 1.8F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3473F, -6.9335F, 2.743F, 0.3185F, 0.3035F, 0.8345F));

        PartDefinition cube_r4 = horns1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0605F, 2.8006F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3473F, -6.9335F, 2.743F, 0.0F, 0.4363F, 0.0F));

        PartDefinition cube_r5 = horns1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-4.6554F, 2.0311F, -0.6F, 3.0F, 1.2F, 1.2F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3473F, -6.9335F, 2.743F, 0.4185F, -0.1274F, 1.8491F));

        PartDefinition horns2 = Horns.m_171599_("horns2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.1497F, 0.6874F, 0.2719F));

        // Mirror of cube_r1: the pivot X flips from -4.3473 to 4.3473 and the box start moves from
        // -2.8244 to -0.1756. The 3-wide box then spans -0.1756..2.8244 instead of
        // -2.8244..0.1756, and the Z rotation is negated.
        PartDefinition cube_r6 = horns2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(9, 15).m_171480_().m_171488_(-0.1756F, 1.2645F, -0.7F, 3.0F, 1.4F, 1.4F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3473F, -6.9335F, 2.743F, 0.4363F, 0.0F, -1.5708F));

        PartDefinition cube_r7 = horns2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(11, 10).m_171480_().m_171488_(-1.8989F, 0.9964F, -0.8F, 3.0F, 1.6F, 1.6F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3473F, -6.9335F, 2.743F, 0.4068F, -0.1624F, -1.2117F));

        PartDefinition cube_r8 = horns2.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171480_().m_171488_(-3.518F, 1.3811F, -0.9F, 3.0F, 1.8F, 1.8F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3473F, -6.9335F, 2.743F, 0.3185F, -0.3035F, -0.8345F));

        PartDefinition cube_r9 = horns2.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-3.0605F, 2.8006F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3473F, -6.9335F, 2.743F, 0.0F, -0.4363F, 0.0F));

        PartDefinition cube_r10 = horns2.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171488_(1.6554F, 2.0311F, -0.6F, 3.0F, 1.2F, 1.2F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3473F, -6.9335F, 2.743F, 0.4185F, 0.1274F, -1.8491F));
        // The UV offsets above index a 32 by 32 texture, so a larger image needs these sizes
        // changed too.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Left empty, so no angle is derived from the entity or its movement; the horns are placed
     * only in render.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Draws only the horns tree and none of the inherited body parts. Syncing from f_102808_ first
     * makes the horns follow that part's current pose rather than their rest pose.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        horns.m_104315_(this.f_102808_);
        this.horns.m_104306_(poseStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
