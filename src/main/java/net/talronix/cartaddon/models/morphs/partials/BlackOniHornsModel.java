/*
 * Models a pair of curved horns meant to sit on a humanoid head, drawn from a 32x32 texture.
 * createLayer builds them on top of the standard humanoid mesh, so the superclass constructor
 * still finds its usual parts. Animation does nothing here. At render time, the horns copy this
 * model's head pose and are drawn alone, without any body parts.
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

public class BlackOniHornsModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * Layer id "cartaddon:oni_black" with layer "main". The constructor's root must contain a
     * "horns" part holding "Horn_1" and "Horn_2".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cartaddon", "oni_black"), "main");
    private final ModelPart horns;
    private final ModelPart Horn_2;
    private final ModelPart Horn_1;

    public BlackOniHornsModel(ModelPart root) {
        super(root);
        this.horns = root.m_171324_("horns");
        this.Horn_2 = this.horns.m_171324_("Horn_2");
        this.Horn_1 = this.horns.m_171324_("Horn_1");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        PartDefinition horns = partdefinition.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Each horn is anchored near a top front corner of the head box (x ±3.9, y -8.9). Horn_1
        // mirrors Horn_2 by negating x and the y and z rotations.
        PartDefinition Horn_2 = horns.m_171599_("Horn_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.9F, -8.9F, -4.7826F, -0.0029F, 0.3918F, -0.2995F));
        // Four segments per horn, each 3 long. Cross-sections shrink from 2.0 at the base through
        // 1.8 and 1.6 to 1.4 at the tip. Their x rotations run from -0.7418 to -2.8362 rad, so the
        // chain curves up and back.
        Horn_2.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(11, 12).m_171488_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.1F, -0.7174F, -2.1817F, 0.0F, 0.0F));
        Horn_2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.125F, 1.3826F, -2.8362F, 0.0F, 0.0F));
        Horn_2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(11, 6).m_171488_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.675F, -1.3924F, -1.6581F, 0.0F, 0.0F));
        Horn_2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0826F, -0.7418F, 0.0F, 0.0F));
        PartDefinition Horn_1 = horns.m_171599_("Horn_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.9F, -8.9F, -4.7826F, -0.0029F, -0.3918F, 0.2995F));
        Horn_1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.125F, 1.3826F, -2.8362F, 0.0F, 0.0F));
        Horn_1.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.1F, -0.7174F, -2.1817F, 0.0F, 0.0F));
        Horn_1.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171488_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.675F, -1.3924F, -1.6581F, 0.0F, 0.0F));
        Horn_1.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0826F, -0.7418F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Left empty on purpose. It overrides the humanoid posing, so this method never sets the head
     * pose that m_7695_ copies.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * The horns take the head's position and rotation right before drawing, so they follow the
     * head. Only the horns group and its children are drawn.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.horns.m_104315_(this.f_102808_);
        this.horns.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
