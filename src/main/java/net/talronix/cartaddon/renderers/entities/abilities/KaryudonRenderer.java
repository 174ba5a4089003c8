/*
 * Supplies the client renderer for horizontal lightning projectile entities, built from the base
 * mod's projectile renderer factory around a hydra model.
 */
package net.talronix.cartaddon.renderers.entities.abilities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import xyz.pixelatedw.mineminenomi.api.entities.NuHorizontalLightningEntity;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileRenderer;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel;

// The Karyudon beams drawn as a glowing flame dragon head
public class KaryudonRenderer {

    /**
     * The provider returns the factory's own renderer, not an instance of the outer class, which
     * has no members of its own.
     */
    public static class Factory implements EntityRendererProvider<NuHorizontalLightningEntity> {
        @Override
        public EntityRenderer<NuHorizontalLightningEntity> m_174009_(EntityRendererProvider.Context ctx) {
            // A new factory is configured on each call; the model is made lazily from the context
            // through the supplier, then tinted, set glowing and scaled by 5.5.
            return new NuProjectileRenderer.Factory<NuHorizontalLightningEntity>()
                    .setModel(() -> new HydraModel<>(ctx.m_174023_(HydraModel.LAYER_LOCATION)))
                    .setColor("#fe5400").setGlowing().setScale(5.5).m_174009_(ctx);
        }
    }
}
