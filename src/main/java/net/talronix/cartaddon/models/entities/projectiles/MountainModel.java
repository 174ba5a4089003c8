/*
 * Defines and draws a one-part model. createBodyLayer describes a single "base" part built from
 * four stacked cube entries on a 512 by 512 texture. The constructor takes that part back out of
 * the root by the same name, and the render method draws it shrunk by MODEL_SCALE. The animation
 * hook is empty, so the model never moves by itself and keeps its built pose.
 */
package net.talronix.cartaddon.models.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class MountainModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "mountain_toss_model"), "main");

    /**
     * Uniform factor on all three axes, so the widest entry, 56 units across, is drawn 14 units
     * wide.
     */
    private static final float MODEL_SCALE = 0.25f;

    private final ModelPart base;

    public MountainModel(ModelPart root) {
        // The string must match the "base" name given in createBodyLayer exactly, since that is
        // the only part defined there.
        this.base = root.m_171324_("base");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each box starts where the one above it ends on the y axis: -36 to -33, -33 to -28, -28
        // to -17, then -17 to 15. The widths run 44, 52, 56 and 48, so the third band from the top
        // is the widest.
        partdefinition.m_171599_("base", CubeListBuilder.m_171558_()
            .m_171514_(0, 67).m_171488_(-24.0F, -17.0F, -24.0F, 48.0F, 32.0F, 48.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 0).m_171488_(-28.0F, -28.0F, -28.0F, 56.0F, 11.0F, 56.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 147).m_171488_(-26.0F, -33.0F, -26.0F, 52.0F, 5.0F, 52.0F, new CubeDeformation(0.0F))
            .m_171514_(192, 67).m_171488_(-22.0F, -36.0F, -22.0F, 44.0F, 3.0F, 44.0F, new CubeDeformation(0.0F))
            , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Texture size that the offsets above are laid out against; the largest offsets used are
        // 192,67 and 0,147.
        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    /**
     * Left empty, so the base part keeps the pose from createBodyLayer on every frame.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The pose is saved here and restored after drawing, so the scale below applies only to
        // this part and not to whatever the caller draws next.
        poseStack.m_85836_();

        poseStack.m_85841_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        base.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

        poseStack.m_85849_();
    }
}
