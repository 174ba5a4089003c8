/*
 * Defines a model whose only drawn part is a root part named note, built from six entries and
 * placed at 0, 24, 8. m_6973_ is empty and m_7695_ draws note alone. As a result, note keeps its
 * createBodyLayer pose, and the humanoid parts from the base mesh are not drawn here.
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

import xyz.pixelatedw.mineminenomi.api.morph.HumanoidMorphModel;

public class MelodySurfModel<T extends LivingEntity> extends HumanoidMorphModel<T>  {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "melody_surf"), "main");
    private final ModelPart note;

    public MelodySurfModel(ModelPart root) {
        super(root);
        this.note = root.m_171324_("note");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The two 3.0F-wide entries starting at -20.0F and 17.0F bracket the 34.0F span that
        // starts at -17.0F, so the outline runs from -20 to 20. The last two entries start at
        // 17.0F on the third value, just past the -17.0F to 17.0F range that the first three
        // share.
        partdefinition.m_171599_("note", CubeListBuilder.m_171558_()
        .m_171514_(0, 72).m_171488_(-17.0F, 0.0F, -17.0F, 34.0F, 2.0F, 13.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 0).m_171488_(17.0F, 0.0F, -17.0F, 3.0F, 2.0F, 34.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 36).m_171488_(-20.0F, 0.0F, -17.0F, 3.0F, 2.0F, 34.0F, new CubeDeformation(0.0F))
        .m_171514_(74, 0).m_171488_(-17.0F, 0.0F, -2.0F, 34.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
        .m_171514_(74, 7).m_171488_(-26.0F, -4.0F, 17.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
        .m_171514_(74, 27).m_171488_(11.0F, -4.0F, 17.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 8.0F));

        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * This method is left empty, so none of the arguments have any effect and note never leaves
     * its layer pose.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // No pose is copied onto note from f_102810_ or f_102808_ before it is drawn, unlike in
        // the other wing and horn models.
        note.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
