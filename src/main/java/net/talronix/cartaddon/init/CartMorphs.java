/*
 * Declares this addon's morphs and connects them to rendering. Static fields register eleven
 * MorphInfo entries through CartModRegistry.registerMorph, so the registrations are queued as soon
 * as the class is loaded. The nested Client class works in two steps. registerLayers binds each
 * model's LAYER_LOCATION to a layer factory. addLayers later builds models from those same
 * locations and places them in the three maps of ModMorphs.Client, keyed by the registered
 * MorphInfo or by CartRaces entries. addLayers therefore needs the layer definitions from
 * registerLayers and filled registries, since it calls get() on every handle it uses.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.models.morphs.DanukiBrainPointModel;
import net.talronix.cartaddon.models.morphs.DanukiWalkPointModel;
import net.talronix.cartaddon.models.morphs.HitoDaibutsuModel;
import net.talronix.cartaddon.models.morphs.KinnikuMoriMoriModel;
import net.talronix.cartaddon.models.morphs.KitsuneWalkModel;
import net.talronix.cartaddon.models.morphs.MoriFlowerModel;
import net.talronix.cartaddon.models.morphs.OrochiHeavyPointModel;
import net.talronix.cartaddon.models.morphs.OrochiSlitherModel;
import net.talronix.cartaddon.models.morphs.partials.AriaKnightModel;
import net.talronix.cartaddon.models.morphs.partials.BlackOniHornsModel;
import net.talronix.cartaddon.models.morphs.partials.ClosedLunarianWingsModel;
import net.talronix.cartaddon.models.morphs.partials.KitsuneHybridModel;
import net.talronix.cartaddon.models.morphs.partials.LargeLunarianWingsModel;
import net.talronix.cartaddon.models.morphs.partials.MelodySurfModel;
import net.talronix.cartaddon.models.morphs.partials.RedOniHornsModel;
import net.talronix.cartaddon.models.morphs.partials.WhiteOniHornsModel;
import net.talronix.cartaddon.morphs.hebiorochi.OrochiHeavyMorphInfo;
import net.talronix.cartaddon.morphs.hebiorochi.OrochiSlitherMorphInfo;
import net.talronix.cartaddon.morphs.hitodaibutsu.DaibutsuMorphInfo;
import net.talronix.cartaddon.morphs.inubakedanuki.BakeDanukiBrainMorphInfo;
import net.talronix.cartaddon.morphs.inubakedanuki.BakeDanukiWalkMorphInfo;
import net.talronix.cartaddon.morphs.inukitsune.InuKitsuneHybridMorphInfo;
import net.talronix.cartaddon.morphs.inukitsune.InuKitsuneWalkMorphInfo;
import net.talronix.cartaddon.morphs.mori.KinnikuMoriMoriMorphInfo;
import net.talronix.cartaddon.morphs.mori.MoriFlowerMorphInfo;
import net.talronix.cartaddon.morphs.uta.AriaKnightMorphInfo;
import net.talronix.cartaddon.morphs.uta.MelodySurfMorphInfo;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.RacialRenderFeature;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.renderers.morphs.MorphRenderer;

public class CartMorphs {

    /**
     * registerMorph takes a registry path and a constructor reference, and the handle it returns
     * is how the rest of this class reaches the MorphInfo, through get(). The path need not match
     * the constant's name: BAKEDANUKIWALK is registered as danuki_walk_point.
     */
    public static final RegistryObject<MorphInfo> DAIBUTSU = CartModRegistry.registerMorph("hito_daibutsu", DaibutsuMorphInfo::new);
    public static final RegistryObject<MorphInfo> BAKEDANUKIWALK = CartModRegistry.registerMorph("danuki_walk_point", BakeDanukiWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> BAKE_DANUKI_BRAIN = CartModRegistry.registerMorph("danuki_brain_point", BakeDanukiBrainMorphInfo::new);
    public static final RegistryObject<MorphInfo> OROCHI_SLITHER = CartModRegistry.registerMorph("orochi_slither", OrochiSlitherMorphInfo::new);
    public static final RegistryObject<MorphInfo> OROCHI_HEAVY = CartModRegistry.registerMorph("orochi_heavy", OrochiHeavyMorphInfo::new);
    public static final RegistryObject<MorphInfo> KITSUNE_WALK = CartModRegistry.registerMorph("kitsune_walk_point", InuKitsuneWalkMorphInfo::new);
    /**
     * KITSUNE_HYBRID, MORI_FLOWER, ARIA_KNIGHT_FORM and MELODY_SURF are later given bare models in
     * PARTIAL_MORPHS_RENDERERS. The other seven get full MorphRenderer factories in
     * MORPH_RENDERERS.
     */
    public static final RegistryObject<MorphInfo> KITSUNE_HYBRID = CartModRegistry.registerMorph("kitsune_hybrid_point", InuKitsuneHybridMorphInfo::new);
    public static final RegistryObject<MorphInfo> KINNIKU_MORI_MORI = CartModRegistry.registerMorph("kinniku_mori_mori", KinnikuMoriMoriMorphInfo::new);
    public static final RegistryObject<MorphInfo> MORI_FLOWER = CartModRegistry.registerMorph("mori_flower", MoriFlowerMorphInfo::new);
    public static final RegistryObject<MorphInfo> ARIA_KNIGHT_FORM = CartModRegistry.registerMorph("aria_knight", AriaKnightMorphInfo::new);
    public static final RegistryObject<MorphInfo> MELODY_SURF = CartModRegistry.registerMorph("melody_surf", MelodySurfMorphInfo::new);


    // Calling this loads the class, which registers the morphs above.
    public static void init() {

    }


    /**
     * Client-side render setup. Everything here uses client model and renderer classes and the two
     * Forge renderer events, and addLayers reads the static textures below.
     */
    public static class Client {

        /**
         * Textures for racial overlays, resolved under the cartaddon namespace's textures folder.
         * addLayers pairs the white, red and black horn textures and the two lunarian wing
         * textures with their models.
         */
        private static final ResourceLocation ONI_WHITE_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_white.png");
        private static final ResourceLocation ONI_RED_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_red.png");
        private static final ResourceLocation ONI_BLACK_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_black.png");
        private static final ResourceLocation ONI_GOAT_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_goat.png");
        private static final ResourceLocation ONI_RAINBOW_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_rainbow.png");
        private static final ResourceLocation ONI_GOLD_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_gold.png");
        private static final ResourceLocation ONI_PINCH_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_pinch.png");
        private static final ResourceLocation ONI_DEER_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_deer.png");
        private static final ResourceLocation ONI_ARIS_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_aris.png");
        private static final ResourceLocation ONI_OG_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_og.png");
        private static final ResourceLocation ONI_BLITZ_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/oni_blitz.png");
        private static final ResourceLocation CLOSED_LUNARIAN_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/lunarian_closed_wings.png");
        private static final ResourceLocation LARGE_WINGS_LUNARIAN_TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/lunarian_large_wings.png");

        /**
         * Gives Forge a layer definition factory for each model location. addLayers looks up these
         * same LAYER_LOCATION keys, so a model added there needs a matching line here, or it has
         * no definition to build from.
         */
        @SuppressWarnings("unchecked")
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(HitoDaibutsuModel.LAYER_LOCATION, HitoDaibutsuModel::createBodyLayer);
            event.registerLayerDefinition(DanukiWalkPointModel.LAYER_LOCATION, DanukiWalkPointModel::createBodyLayer);
            event.registerLayerDefinition(DanukiBrainPointModel.LAYER_LOCATION, DanukiBrainPointModel::createBodyLayer);
            event.registerLayerDefinition(KinnikuMoriMoriModel.LAYER_LOCATION, KinnikuMoriMoriModel::createBodyLayer);
            event.registerLayerDefinition(MoriFlowerModel.LAYER_LOCATION, MoriFlowerModel::createBodyLayer);
            event.registerLayerDefinition(OrochiSlitherModel.LAYER_LOCATION, OrochiSlitherModel::createBodyLayer);
            event.registerLayerDefinition(OrochiHeavyPointModel.LAYER_LOCATION, OrochiHeavyPointModel::createBodyLayer);
            event.registerLayerDefinition(KitsuneWalkModel.LAYER_LOCATION, KitsuneWalkModel::createBodyLayer);
            event.registerLayerDefinition(KitsuneHybridModel.LAYER_LOCATION, KitsuneHybridModel::createBodyLayer);
            event.registerLayerDefinition(AriaKnightModel.LAYER_LOCATION, AriaKnightModel::createBodyLayer);
            event.registerLayerDefinition(MelodySurfModel.LAYER_LOCATION, MelodySurfModel::createBodyLayer);
            // The horn and wing models supply their definitions through createLayer rather than
            // createBodyLayer, while the morph models above all use createBodyLayer.
            event.registerLayerDefinition(WhiteOniHornsModel.LAYER_LOCATION, WhiteOniHornsModel::createLayer);
            event.registerLayerDefinition(RedOniHornsModel.LAYER_LOCATION, RedOniHornsModel::createLayer);
            event.registerLayerDefinition(BlackOniHornsModel.LAYER_LOCATION, BlackOniHornsModel::createLayer);
            event.registerLayerDefinition(ClosedLunarianWingsModel.LAYER_LOCATION, ClosedLunarianWingsModel::createLayer);
            event.registerLayerDefinition(LargeLunarianWingsModel.LAYER_LOCATION, LargeLunarianWingsModel::createLayer);
        }

        /**
         * Builds the morph and racial models from the layers registered in registerLayers and
         * stores them in the static maps of ModMorphs.Client. It calls get() on the morph and race
         * handles, so it must run after those registries are filled.
         */
        @SuppressWarnings("unchecked")
        public static void addLayers(EntityRenderersEvent.AddLayers event, EntityRendererProvider.Context ctx) {

            // Traced for DAIBUTSU: its MorphInfo is both the map key and the Factory's first
            // argument. The HitoDaibutsuModel is made from ctx.m_174023_ on
            // HitoDaibutsuModel.LAYER_LOCATION. The value stored is what m_174009_(ctx) returns on
            // that Factory. The next six lines repeat this with their own morph and model.
            ModMorphs.Client.MORPH_RENDERERS.put(DAIBUTSU.get(), new MorphRenderer.Factory(DAIBUTSU.get(), new HitoDaibutsuModel<>(ctx.m_174023_(HitoDaibutsuModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(BAKEDANUKIWALK.get(), new MorphRenderer.Factory(BAKEDANUKIWALK.get(), new DanukiWalkPointModel<>(ctx.m_174023_(DanukiWalkPointModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(BAKE_DANUKI_BRAIN.get(), new MorphRenderer.Factory(BAKE_DANUKI_BRAIN.get(), new DanukiBrainPointModel<>(ctx.m_174023_(DanukiBrainPointModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(OROCHI_SLITHER.get(), new MorphRenderer.Factory(OROCHI_SLITHER.get(), new OrochiSlitherModel<>(ctx.m_174023_(OrochiSlitherModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(OROCHI_HEAVY.get(), new MorphRenderer.Factory(OROCHI_HEAVY.get(), new OrochiHeavyPointModel<>(ctx.m_174023_(OrochiHeavyPointModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(KITSUNE_WALK.get(), new MorphRenderer.Factory(KITSUNE_WALK.get(), new KitsuneWalkModel<>(ctx.m_174023_(KitsuneWalkModel.LAYER_LOCATION))).m_174009_(ctx));
            ModMorphs.Client.MORPH_RENDERERS.put(KINNIKU_MORI_MORI.get(), new MorphRenderer.Factory(KINNIKU_MORI_MORI.get(), new KinnikuMoriMoriModel<>(ctx.m_174023_(KinnikuMoriMoriModel.LAYER_LOCATION))).m_174009_(ctx));
            // Partial morphs skip MorphRenderer.Factory. The model itself is stored in a separate
            // map, built from its layer the same way.
            ModMorphs.Client.PARTIAL_MORPHS_RENDERERS.put(MORI_FLOWER.get(), new MoriFlowerModel<>(ctx.m_174023_(MoriFlowerModel.LAYER_LOCATION)));
            ModMorphs.Client.PARTIAL_MORPHS_RENDERERS.put(KITSUNE_HYBRID.get(), new KitsuneHybridModel<>(ctx.m_174023_(KitsuneHybridModel.LAYER_LOCATION)));
            ModMorphs.Client.PARTIAL_MORPHS_RENDERERS.put(ARIA_KNIGHT_FORM.get(), new AriaKnightModel<>(ctx.m_174023_(AriaKnightModel.LAYER_LOCATION)));
            ModMorphs.Client.PARTIAL_MORPHS_RENDERERS.put(MELODY_SURF.get(), new MelodySurfModel<>(ctx.m_174023_(MelodySurfModel.LAYER_LOCATION)));
            for (String skin : event.getSkins()) {
                boolean isSlim = skin.equals("slim");
                new PlayerModel(ctx.m_174023_(isSlim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), isSlim);

            }
                // Racial features: each horn or wing model is paired with its texture in a
                // RacialRenderFeature and keyed by the race from CartRaces. These lines sit after
                // the skin loop, so they run once per call whatever skins the event lists, and
                // they need the CartRaces registrations to have run.
                WhiteOniHornsModel<LivingEntity> oniWhitePartial = new WhiteOniHornsModel<>(ctx.m_174023_(WhiteOniHornsModel.LAYER_LOCATION));
                ModMorphs.Client.RACIAL_RENDERERS.put(CartRaces.ONI_WHITE.get(), new RacialRenderFeature(oniWhitePartial, ONI_WHITE_TEXTURE));

                RedOniHornsModel<LivingEntity> oniRedPartial = new RedOniHornsModel<>(ctx.m_174023_(RedOniHornsModel.LAYER_LOCATION));
                ModMorphs.Client.RACIAL_RENDERERS.put(CartRaces.ONI_RED.get(), new RacialRenderFeature(oniRedPartial, ONI_RED_TEXTURE));

                BlackOniHornsModel<LivingEntity> blackOniPartial = new BlackOniHornsModel<>(ctx.m_174023_(BlackOniHornsModel.LAYER_LOCATION));
                ModMorphs.Client.RACIAL_RENDERERS.put(CartRaces.ONI_BLACK.get(), new RacialRenderFeature(blackOniPartial, ONI_BLACK_TEXTURE));

                // The two lunarian wing variants are separate races, each with its own model
                // class, layer location and texture.
                ClosedLunarianWingsModel<LivingEntity> closedLunarianWingsPartial = new ClosedLunarianWingsModel<>(ctx.m_174023_(ClosedLunarianWingsModel.LAYER_LOCATION));
                ModMorphs.Client.RACIAL_RENDERERS.put(CartRaces.LUNARIAN_CLOSED_WINGS.get(), new RacialRenderFeature(closedLunarianWingsPartial, CLOSED_LUNARIAN_TEXTURE));

                LargeLunarianWingsModel<LivingEntity> largeLunarianWingsPartial = new LargeLunarianWingsModel<>(ctx.m_174023_(LargeLunarianWingsModel.LAYER_LOCATION));
                ModMorphs.Client.RACIAL_RENDERERS.put(CartRaces.LUNARIAN_LARGE_WINGS.get(), new RacialRenderFeature(largeLunarianWingsPartial, LARGE_WINGS_LUNARIAN_TEXTURE));
            }

        }
    }
