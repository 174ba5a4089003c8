/*
 * Draws a swarm projectile as DRAGONS copies of a glowing HydraModel projectile renderer. Each
 * copy is offset from the entity and moves in a loop of radius RADIUS that advances with time. The
 * texture comes from that inner renderer, so this class adds only the placement.
 */
package net.talronix.cartaddon.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.talronix.cartaddon.entities.projectiles.abilities.bludgeon.KundaliDragonSwarmProjectile;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileRenderer;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel;

public class KundaliDragonSwarmRenderer extends EntityRenderer<KundaliDragonSwarmProjectile> {
    private static final int DRAGONS = 3;
    private static final double RADIUS = 0.75;

    /**
     * Built once per renderer and reused for every dragon and frame.
     */
    private final EntityRenderer<KundaliDragonSwarmProjectile> dragon;

    @SuppressWarnings("unchecked")
    public KundaliDragonSwarmRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // The inner renderer reads the HydraModel layer from the same context, so that layer must
        // be registered before this renderer is built.
        this.dragon = new NuProjectileRenderer.Factory().setModel(() -> new HydraModel<>(ctx.m_174023_(HydraModel.LAYER_LOCATION))).setGlowing().m_174009_(ctx);
    }

    @Override
    public ResourceLocation m_5478_(KundaliDragonSwarmProjectile entity) {
        return this.dragon.m_5478_(entity);
    }

    // The dragons circle around the swarm's flight path
    @Override
    public void m_7392_(KundaliDragonSwarmProjectile entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Yaw from m_146908_ in degrees, turned into radians to set the horizontal direction of
        // the side offset.
        double yawRad = Math.toRadians(entity.m_146908_());
        for (int i = 0; i < DRAGONS; i++) {
            // Dragons are spaced 2π/3 apart, and each moves 0.2 radians per tick, so one loop
            // takes about 31.4 ticks. Adding partialTicks keeps the motion smooth between ticks.
            double angle = (entity.f_19797_ + partialTicks) * 0.2 + i * 2 * Math.PI / DRAGONS;
            double side = Math.cos(angle) * RADIUS;

            poseStack.m_85836_();
            // Each dragon moves on a circle in the vertical plane along (cos yaw, sin yaw). For
            // example, at angle 0 it sits 0.75 to one side at height 0; at 2π/3 it is 0.375 to the
            // other side and about 0.65 up.
            poseStack.m_85837_(Math.cos(yawRad) * side, Math.sin(angle) * RADIUS, Math.sin(yawRad) * side);
            this.dragon.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
            // Ends the dragon's own pose, so its offset does not carry into the next dragon's.
            poseStack.m_85849_();
        }
    }

    /**
     * Gives the registry a renderer built fresh from the given context.
     */
    public static class Factory implements EntityRendererProvider<KundaliDragonSwarmProjectile> {
        @Override
        public EntityRenderer<KundaliDragonSwarmProjectile> m_174009_(EntityRendererProvider.Context ctx) {
            return new KundaliDragonSwarmRenderer(ctx);
        }
    }
}
