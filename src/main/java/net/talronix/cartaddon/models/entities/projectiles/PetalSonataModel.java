/*
 * Defines a client entity model of one flat part, "petal": three 1-thick slabs stacked at the same
 * height and centred on the origin. createBodyLayer builds the mesh and a 32 by 32 texture. The
 * constructor fetches the part by the same name, and the animation hook is empty.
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

public class PetalSonataModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "petal_sonata_model"), "main");

    private final ModelPart petal;

    public PetalSonataModel(ModelPart root) {
        this.petal = root.m_171324_("petal");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The slabs trade width for length: 2 by 8, 4 by 6 and 6 by 4. The outline is 6 wide where
        // the absolute z is at most 2, 4 wide up to 3, and 2 wide up to 4, which gives stepped,
        // tapered ends.
        partdefinition.m_171599_("petal", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 9).m_171488_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 16).m_171488_(-3.0F, -0.5F, -2.0F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
            , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each slab's faces fill 20 columns, and each one starts on the row where the last one
        // ends. The first, 9 rows tall, runs from row 0 to 9. The second, 7 tall, runs from 9 to
        // 16. The third, 5 tall, runs from 16 to 21.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Empty, so the petal keeps its built pose.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        petal.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
