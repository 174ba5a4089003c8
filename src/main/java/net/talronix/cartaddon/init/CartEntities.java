/*
 * Registers the Kundali Dragon Swarm projectile entity type and, on the client side, binds its
 * renderer factory.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.entities.projectiles.abilities.bludgeon.KundaliDragonSwarmProjectile;
import net.talronix.cartaddon.renderers.entities.KundaliDragonSwarmRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;

public class CartEntities {

    /**
     * The type is built inside a supplier from CartModRegistry.createProjectileType with the
     * projectile constructor reference. The chained builder calls and the id string then finish
     * it.
     */
    public static final RegistryObject<EntityType<KundaliDragonSwarmProjectile>> KUNDALI_DRAGON_SWARM = CartModRegistry.registerEntityType("Kundali Dragon Swarm", 
    () -> CartModRegistry.createProjectileType(KundaliDragonSwarmProjectile::new).m_20719_().m_20699_(2.0F, 2.0F).m_20712_("cartaddon:kundali_dragon_swarm"));

    public static void init() {
        
    }

    public static class Client {

        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

        }

        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event, EntityRendererProvider.Context ctx) {

            // Calls get() on the type, so this must run after the entity type registry has been
            // filled. A new factory is made for each registration.
            event.registerEntityRenderer(KUNDALI_DRAGON_SWARM.get(), new KundaliDragonSwarmRenderer.Factory());
        }
    }
}
