/*
 * Wires the addon's event listeners. init adds three client-only mod-bus listeners for layers and
 * renderers, plus a game-bus listener that boosts blunt-weapon damage for the BLUDGEON style. The
 * client listeners pass each event on to the Client parts of the registries for morphs,
 * projectiles, entities, mobs, armors and block entities. Renderer registration builds one context
 * and shares it across four registries.
 */
package net.talronix.cartaddon.handlers;

import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartArmors;
import net.talronix.cartaddon.init.CartBlockEntities;
import net.talronix.cartaddon.init.CartEntities;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartMobs;
import net.talronix.cartaddon.init.CartMorphs;
import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

public class CartEventHandler {

    /**
     * Multiplies the hurt amount, so 10 damage becomes 13.5.
     */
    private static final float BLUDGEON_DAMAGE_BONUS = 1.35F;

    public static void init() {
        // DistExecutor runs this block only on the client, so the Client class and its client
        // types are never touched on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
            modEventBus.addListener(Client::registerLayers);
            modEventBus.addListener(Client::registerRenderers);
            modEventBus.addListener(Client::addLayers);
        });

        // Goes on the game bus, where LivingHurtEvent is posted, not on the mod bus.
        MinecraftForge.EVENT_BUS.addListener(CartEventHandler::onLivingHurt);
    }

    // Bludgeon perk: blunt weapons deal 35% more damage
    private static void onLivingHurt(LivingHurtEvent event) {
        // All three must hold: m_7639_ of the source is living, its held item passes
        // hasBluntWeapon, and its fighting style is BLUDGEON. Missing stats data or a missing
        // style leaves the amount untouched.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker && CartAbilityUseConditions.hasBluntWeapon(attacker)
                && EntityStatsCapability.get(attacker).flatMap(IEntityStats::getFightingStyle).filter(style -> style == CartFightingStyles.BLUDGEON.get()).isPresent()) {
            event.setAmount(event.getAmount() * BLUDGEON_DAMAGE_BONUS);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Client {

        private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // CartMobs.Client has no registerLayers, so it is absent from this list.
            CartMorphs.Client.registerLayers(event);
            CartProjectiles.Client.registerLayers(event);
            CartEntities.Client.registerLayers(event);
            CartArmors.Client.registerLayers(event);
            CartBlockEntities.Client.registerLayers(event);
        }

        private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            Minecraft mc = Minecraft.m_91087_();
            EntityRenderDispatcher erd = mc.m_91290_();
            // One context is built from the running client's dispatcher, managers and font, then
            // handed to all four registries below.
            EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(erd, mc.m_91291_(), mc.m_91289_(), erd.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
            CartProjectiles.Client.registerRenderers(event, ctx);
            CartEntities.Client.registerRenderers(event, ctx);
            CartMobs.Client.registerRenderers(event, ctx);
            CartBlockEntities.Client.registerRenderers(event, ctx);
        }

        private static void addLayers(EntityRenderersEvent.AddLayers event) {
            // AddLayers carries its own context, which is passed to morphs and armors.
            CartMorphs.Client.addLayers(event, event.getContext());
            CartArmors.Client.addLayers(event, event.getContext());
        }
    }
}
