/*
 * Defines a client entity model that is one part, "serpent", made of four boxes, and draws that
 * part as is. createLayer builds the mesh and a 64 by 64 texture layout, registered under
 * LAYER_LOCATION. The constructor then fetches the baked part from the given root by the same
 * name, so the two strings must stay in step. The animation hook is empty, so the serpent never
 * moves relative to the pose stack it is drawn with.
 */
package net.talronix.cartaddon.models;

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

public class WhiteSerpantModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "white_serpent_model"), "main");

    private final ModelPart serpent;

    public WhiteSerpantModel(ModelPart root) {
        // The child name here must match the one given to m_171599_ in createLayer.
        this.serpent = root.m_171324_("serpent");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // All four boxes go into a single part at the origin, so they move and render as one
        // piece.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Head, upper and lower jaw, then the body trailing behind
        partdefinition.m_171599_("serpent", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 14).m_171488_(-3.0F, -3.0F, -14.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 23).m_171488_(-3.0F, 0.0F, -14.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 31).m_171488_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 24.0F, new CubeDeformation(0.0F))
            , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 64 by 64 sheet must hold each box's unwrapped faces, which take two times depth plus
        // width across and depth plus height down. For example, the body at offset (0,31) is 6
        // wide, 6 high and 24 deep, so it takes 60 by 30 texels, reaching column 60 and row 61.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Left empty, so the boxes keep the pose from createLayer whatever the entity does.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        serpent.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
