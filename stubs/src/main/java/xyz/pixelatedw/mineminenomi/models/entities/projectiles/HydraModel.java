// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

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

public class HydraModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("mineminenomi", "hydra"), "main");
    private final ModelPart jaw;

    public HydraModel(ModelPart root) {
        super(root);
        jaw = root.m_171324_("neck").m_171324_("head").m_171324_("jaw");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation d = CubeDeformation.f_171458_;
        PartDefinition neck = root.m_171599_("neck", CubeListBuilder.m_171558_().m_171488_(-3, -3, 0, 6, 6, 16, d), PartPose.f_171404_);
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-4, -4, -8, 8, 5, 8, d), PartPose.f_171404_);
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.5F, 0, -8, 7, 2, 8, d), PartPose.m_171419_(0, 1, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        jaw.f_104203_ = (float) Math.abs(Math.sin(ageInTicks * 0.3F)) * 0.4F;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        root().m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
