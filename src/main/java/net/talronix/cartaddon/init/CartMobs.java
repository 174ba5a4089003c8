/*
 * Declares the phantom clones entity type in the MISC category with a 0.6 by 1.8 size.
 * createAttributes must receive the EntityAttributeCreationEvent so the mob gets the attribute set
 * from PhantomClonesEntity. Client.registerRenderers hooks up PhantomClonesRenderer's factory, and
 * the empty init only forces class loading.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.entities.mobs.abilities.PhantomClonesEntity;
import net.talronix.cartaddon.renderers.entities.abilities.PhantomClonesRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.RegistryObject;

public class CartMobs {

    public static final RegistryObject<EntityType<PhantomClonesEntity>> PHANTOM_CLONES = CartModRegistry.registerEntityType("Phantom Clones",
            () -> EntityType.Builder.<PhantomClonesEntity>m_20704_(PhantomClonesEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("cartaddon:phantom_clones"));

    public static void init() {
    }

    public static void createAttributes(EntityAttributeCreationEvent event) {
        // Builds the PhantomClonesEntity attribute builder and stores the result for this type.
        event.put(PHANTOM_CLONES.get(), PhantomClonesEntity.createAttributes().m_22265_());
    }

    public static class Client {

        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event, EntityRendererProvider.Context ctx) {
            event.registerEntityRenderer(PHANTOM_CLONES.get(), new PhantomClonesRenderer.Factory());
        }
    }
}
