// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.function.Supplier;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class NuProjectileRenderer<T extends NuProjectileEntity> extends EntityRenderer<T> {
    public final EntityModel<T> model;
    public final ResourceLocation texture;
    public final int color;
    public final boolean glowing;
    public final double scaleX, scaleY, scaleZ;
    public final float rotX, rotY, rotZ;

    @SuppressWarnings("unchecked")
    public NuProjectileRenderer(EntityRendererProvider.Context context, Factory<T> f) {
        super(context);
        model = f.model == null ? null : (EntityModel<T>) f.model.get();
        texture = f.texture; color = f.color; glowing = f.glowing;
        scaleX = f.scaleX; scaleY = f.scaleY; scaleZ = f.scaleZ;
        rotX = f.rotX; rotY = f.rotY; rotZ = f.rotZ;
    }

    @Override
    public ResourceLocation m_5478_(T entity) { return texture; }

    // No drawing: poses and walks the model as a frame would.
    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        if (model == null || scaleX == 0 && scaleY == 0 && scaleZ == 0) return;
        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() + rotY));
        pose.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_() + rotX));
        pose.m_252781_(Axis.f_252403_.m_252977_(rotZ));
        pose.m_85841_((float) scaleX, (float) scaleY, (float) scaleZ);
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, entity.m_146908_(), entity.m_146909_());
        model.m_7695_(pose, NO_VERTICES, light, 0, (color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, 1);
        pose.m_85849_();
    }

    public static class Factory<T extends NuProjectileEntity> implements EntityRendererProvider<T> {
        private Supplier<? extends EntityModel<?>> model;
        private ResourceLocation texture;
        private int color = 0xFFFFFF;
        private boolean glowing;
        private double scaleX = 1, scaleY = 1, scaleZ = 1;
        private float rotX, rotY, rotZ;

        public Factory<T> setModel(Supplier<? extends EntityModel<?>> model) { this.model = model; return this; }

        public Factory<T> setTexture(ResourceLocation texture) { this.texture = texture; return this; }

        public Factory<T> setColor(String hex) { return setColor(Integer.parseInt(hex.replace("#", ""), 16)); }

        public Factory<T> setColor(int rgb) { color = rgb; return this; }

        public Factory<T> setGlowing() { glowing = true; return this; }

        public Factory<T> setScale(double scale) { return setScale(scale, scale, scale); }

        public Factory<T> setScale(double x, double y, double z) { scaleX = x; scaleY = y; scaleZ = z; return this; }

        public Factory<T> setRotation(float x, float y, float z) { rotX = x; rotY = y; rotZ = z; return this; }

        @Override
        public NuProjectileRenderer<T> m_174009_(EntityRendererProvider.Context context) { return new NuProjectileRenderer<>(context, this); }
    }
}
