/*
 * Defines a client entity model of a flat ring with an open centre, built from SEGMENTS identical
 * boxes turned around the vertical axis. createLayer makes an empty parent part "ring" and adds
 * each box as its own child, so rendering the parent draws them all. The constructor fetches that
 * parent by name, and the animation hook does nothing.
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

public class NoInnerRingModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "no_inner_ring_model"), "main");

    /**
     * Sets both the number of boxes and the angle step between them; changing it alone keeps the
     * ring closed only while the boxes still cover the circumference.
     */
    private static final int SEGMENTS = 16;

    private final ModelPart ring;

    public NoInnerRingModel(ModelPart root) {
        this.ring = root.m_171324_("ring");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The parent holds no boxes of its own and is only there to gather the segments under one
        // part.
        PartDefinition ring = meshdefinition.m_171576_().m_171599_("ring", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Flat segments around the centre, leaving the inside open
        for (int i = 0; i < SEGMENTS; i++) {
            // Each box spans x -1.6 to 1.6 at z 7 to 8 and is turned by i times 2π/16, so i = 4
            // sits at 90 degrees. One sixteenth of the circle is about 2.75 units at radius 7 and
            // about 3.14 at radius 8. The 3.2-wide boxes therefore overlap slightly and leave no
            // gaps.
            ring.m_171599_("segment" + i, CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.6F, -0.5F, 7.0F, 3.2F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, i * 2.0F * (float) Math.PI / SEGMENTS, 0.0F));
        }

        // All segments share UV offset (0,0), so they show the same texels on the 16 by 16 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        ring.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
