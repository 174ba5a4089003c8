// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import xyz.pixelatedw.mineminenomi.models.CubeModel;
import xyz.pixelatedw.mineminenomi.models.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.SpearModel;

public class ClientProxy {
    // Client side of Mine Mine no Mi: its own projectile model layers, registered on the given mod bus.
    public static void init(FMLJavaModLoadingContext ctx) {
        ctx.getModEventBus().addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterLayerDefinitions.class, ClientProxy::registerLayers);
    }

    private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CubeModel.LAYER_LOCATION, CubeModel::createLayer);
        event.registerLayerDefinition(SphereModel.LAYER_LOCATION, SphereModel::createLayer);
        event.registerLayerDefinition(CrescentModel.LAYER_LOCATION, CrescentModel::createLayer);
        event.registerLayerDefinition(HydraModel.LAYER_LOCATION, HydraModel::createLayer);
        event.registerLayerDefinition(PillarModel.LAYER_LOCATION, PillarModel::createLayer);
        event.registerLayerDefinition(SpearModel.LAYER_LOCATION, SpearModel::createLayer);
    }
}
