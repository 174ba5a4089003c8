// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M f_115290_;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
    }

    // No drawing: poses the model for the entity and walks it, as a frame would.
    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        f_115290_.f_102608_ = entity.f_20921_;
        // Limb swing and swing amount are fixed at zero here, unlike Minecraft, which reads them
        // from the entity's walk animation.
        f_115290_.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, entity.m_146908_() - entity.f_20883_, entity.m_146909_());
        f_115290_.m_7695_(pose, NO_VERTICES, light, 0, 1, 1, 1, 1);
        pose.m_85849_();
    }
}
