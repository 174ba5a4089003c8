// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class MorphRenderer extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
    public final MorphInfo info;

    public MorphRenderer(EntityRendererProvider.Context context, MorphInfo info, EntityModel<LivingEntity> model) {
        super(context, model, info.getShadowSize());
        this.info = info;
    }

    @Override
    public ResourceLocation m_5478_(LivingEntity entity) { return info.getTexture(entity); }

    @Override
    public void m_7392_(LivingEntity entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        info.preRenderCallback(entity, this, pose, partialTicks);
        super.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
        pose.m_85849_();
    }

    public static class Factory implements EntityRendererProvider<LivingEntity> {
        private final MorphInfo info;
        private final EntityModel<LivingEntity> model;

        @SuppressWarnings("unchecked")
        public Factory(MorphInfo info, EntityModel<? extends LivingEntity> model) {
            this.info = info;
            this.model = (EntityModel<LivingEntity>) model;
        }

        @Override
        public MorphRenderer m_174009_(EntityRendererProvider.Context context) { return new MorphRenderer(context, info, model); }
    }
}
