// Stand-in for Minecraft.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class QuadrupedModel<T extends Entity> extends EntityModel<T> {
    protected final ModelPart head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg;

    /**
     * Unlike Minecraft, whose constructor also takes baby head and body scales and offsets for
     * drawing young animals, nothing here scales parts by age.
     */
    protected QuadrupedModel(ModelPart root) {
        super(root);
        head = root.m_171324_("head");
        body = root.m_171324_("body");
        rightHindLeg = root.m_171324_("right_hind_leg");
        leftHindLeg = root.m_171324_("left_hind_leg");
        rightFrontLeg = root.m_171324_("right_front_leg");
        leftFrontLeg = root.m_171324_("left_front_leg");
    }

    public static MeshDefinition m_170864_(int legHeight, CubeDeformation d) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -4, -8, 8, 8, 8, d), PartPose.m_171419_(0, 18 - legHeight, -6));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5, -10, -7, 10, 16, 8, d), PartPose.m_171423_(0, 17 - legHeight, 2, (float) Math.PI / 2F, 0, 0));
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2, 0, -2, 4, legHeight, 4, d);
        float y = 24 - legHeight;
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-3, y, 7));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(3, y, 7));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-3, y, -5));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(3, y, -5));
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104203_ = headPitch * Mth.f_14136_;
        head.f_104204_ = netHeadYaw * Mth.f_14136_;
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        rightHindLeg.f_104203_ = swing; leftFrontLeg.f_104203_ = swing;
        leftHindLeg.f_104203_ = -swing; rightFrontLeg.f_104203_ = -swing;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : new ModelPart[] {head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg})
            part.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
