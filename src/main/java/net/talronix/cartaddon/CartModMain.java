/*
 * Bootstraps the cartaddon mod. The loader calls the constructor with its loading context, and the
 * constructor hooks lifecycle and registry listeners onto the mod event bus. It adds client-only
 * listeners and the ClientProxy setup inside a dist-guarded block, then calls init on each content
 * class in a fixed sequence and registers the instance on the global Forge bus. Client setup later
 * initializes renderers and queues animation and optional Curios renderer work. The static Curios
 * check is shared by both setup methods.
 */
package net.talronix.cartaddon;

import net.talronix.cartaddon.handlers.CartEventHandler;
import net.talronix.cartaddon.init.CartAbilities;
import net.talronix.cartaddon.init.CartAbilityComponents;
import net.talronix.cartaddon.init.CartAnimations;
import net.talronix.cartaddon.init.CartArmors;
import net.talronix.cartaddon.init.CartBlockEntities;
import net.talronix.cartaddon.init.CartBlocks;
import net.talronix.cartaddon.init.CartCreativeTabs;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartEntities;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartFruits;
import net.talronix.cartaddon.init.CartItems;
import net.talronix.cartaddon.init.CartMobs;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.talronix.cartaddon.init.CartNetwork;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartParticleTypes;
import net.talronix.cartaddon.init.CartProjectiles;
import net.talronix.cartaddon.init.CartRaces;
import net.talronix.cartaddon.init.CartRenderers;
import net.talronix.cartaddon.init.CartWeapons;
import net.talronix.cartaddon.init.i18n.CartI18n;
import net.talronix.cartaddon.init.i18n.CartI18nAbilities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.NewRegistryEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.ClientProxy;
import xyz.pixelatedw.mineminenomi.integrations.curios.CuriosIntegration;

/**
 * The subscriber annotation limits automatic registration of this class's static handlers to the
 * mod bus on the client dist.
 */
@Mod(value = CartModMain.MODID)
@Mod.EventBusSubscriber(modid = CartModMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CartModMain
{
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Must match the value in the annotation above; the ability builders also pass it to build and
     * to description registration as their namespace.
     */
    public static final String MODID = "cartaddon";

    public CartModMain(FMLJavaModLoadingContext ctx) {
        IEventBus modEventBus = ctx.getModEventBus();

        // Runs before any listener is attached or any content class is initialized.
        CartEventHandler.init();

        // These are method references bound to this instance, so the instance created by the
        // loader receives the mod-bus lifecycle events.
        modEventBus.addListener(this::modCommonSetup);
        modEventBus.addListener(this::modLoadComplete);

        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::registerNewRegistries);
        modEventBus.addListener(this::registerGatherData);

        // The event type this listener receives is taken from the parameter of
        // CartMobs.createAttributes.
        modEventBus.addListener(CartMobs::createAttributes);

        // The nested lambda is only evaluated on the client, so client-only classes such as
        // CartParticleTypes.Client and ClientProxy are never touched on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            modEventBus.addListener(CartParticleTypes.Client::registerParticleFactories);
            modEventBus.addListener(this::modClientSetup);
            ClientProxy.init(ctx);
        });

        // This is the only init call given the mod event bus, and it runs before every other
        // content init call.
        CartModRegistry.init(modEventBus);
        CartItems.init();
        CartFruits.init();
        CartArmors.init();
        CartWeapons.init();
        CartBlocks.init();
        CartBlockEntities.init();
        CartAbilityComponents.init();
        CartAbilities.init();
        CartMorphs.init();
        CartMobs.init();
        CartProjectiles.init();
        CartEntities.init();
        CartRaces.init();
        CartFightingStyles.init();
        CartEffects.init();
        CartCreativeTabs.init();
        CartParticleEffects.init();
        CartParticleTypes.init();
        CartNetwork.init();
        CartI18n.init();
        CartI18nAbilities.init();
        // Registers on the global game bus, separate from the mod bus used for the listeners
        // above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void registerCapabilities(final RegisterCapabilitiesEvent event) {
    }

    private void registerNewRegistries(final NewRegistryEvent event) {
    }

    private void registerGatherData(final GatherDataEvent event) {
    }

    private void modCommonSetup(final FMLCommonSetupEvent event) {
        if (hasCuriosInstalled()) {
        }
    }

    private void modLoadComplete(final FMLLoadCompleteEvent event) {
    }

    private void modClientSetup(final FMLClientSetupEvent event) {
        // Runs directly in the client setup handler, unlike the queued work below.
        CartRenderers.init();

        // enqueueWork defers the animation init and Curios renderer registration until the event's
        // queued work is run on the main thread.
        event.enqueueWork(() -> {
            CartAnimations.init();

            // Curios renderers are only registered when the curios mod is loaded, so
            // CuriosIntegration is not used without it.
            if (hasCuriosInstalled()) {
                CuriosIntegration.registerCurioRenderers();
            }
        });
    }

    public static boolean hasCuriosInstalled() {
        // Asks the mod list each time by the mod id "curios"; nothing is cached.
        return ModList.get().isLoaded("curios");
    }
}
