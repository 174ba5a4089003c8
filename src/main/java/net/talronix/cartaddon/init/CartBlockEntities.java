/*
 * Declares no block entities; init() only loads the class. The nested Client class offers empty
 * hooks for the layer-definition and renderer registration events, in the same shape as
 * CartEntities.
 */
package net.talronix.cartaddon.init;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class CartBlockEntities {

    public static void init() {
        
    }
    
    public static class Client {

        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

        }

        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event, EntityRendererProvider.Context ctx) {

        }
    }
}
