/*
 * Declares the addon's projectile entity types and, in the nested Client class, the client-side
 * model layers and renderers that draw them. Each static field passes
 * CartModRegistry.registerEntityType a name and a lambda that builds the type from
 * CartModRegistry.createProjectileType, so the EntityType itself is only built when that lambda
 * runs. Calling init() initializes the class, which runs every field initializer in the order
 * written. Client.registerLayers supplies model layer definitions. Client.registerRenderers then
 * pairs each type, read through RegistryObject.get(), with a renderer factory, so it can only run
 * once the types are registered.
 */
package net.talronix.cartaddon.init;

import java.util.function.Supplier;

import net.talronix.cartaddon.entities.projectiles.abilities.advanced.DivineDepartureProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.bakedanuki.WillOWispProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.bludgeon.ShinsokuHakujakuProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.gura.ImprovedGekishinProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.hebiorochi.VenomousBreatheProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.AndonProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.KaryudonProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriKaryudonProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriVisualProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.KinnikuSpearsProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.RootRampageProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.SkewerProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.riki.ImpactPunchProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.riki.MountainTossProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.CrescendoVolleyProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.MissedCueProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.PetalSonataProjectile;
import net.talronix.cartaddon.models.WhiteSerpantModel;
import net.talronix.cartaddon.models.entities.projectiles.EightNoteModel;
import net.talronix.cartaddon.models.entities.projectiles.MountainModel;
import net.talronix.cartaddon.models.entities.projectiles.NoInnerRingModel;
import net.talronix.cartaddon.models.entities.projectiles.PetalSonataModel;
import net.talronix.cartaddon.renderers.entities.abilities.KaryudonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileRenderer;
import xyz.pixelatedw.mineminenomi.entities.projectiles.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.models.CubeModel;
import xyz.pixelatedw.mineminenomi.models.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.SpearModel;

/**
 * Holds the RegistryObject handles through which other code reaches each projectile type. The id
 * passed to m_20712_ is always the "cartaddon:" namespace plus the display name in lower case with
 * spaces turned into underscores, for example "Shinsoku Haku" becomes "cartaddon:shinsoku_haku".
 */
public class CartProjectiles {

    /**
     * Each chain passes the projectile's constructor reference to createProjectileType, then calls
     * m_20719_, then m_20699_ with two numbers, then m_20712_ with the id. GEKISHIN uses 8 and 8,
     * the largest equal pair in this class.
     */
    public static final RegistryObject<EntityType<ImprovedGekishinProjectile>> GEKISHIN = CartModRegistry.registerEntityType("Gekishin",
            () -> CartModRegistry.createProjectileType(ImprovedGekishinProjectile::new)
                    .m_20719_().m_20699_(8,8)
                    .m_20712_("cartaddon:gekishin"));
    /**
     * Same chain as GEKISHIN with 6 and 6. In Client its renderer is the only one built on the
     * serpent model and the WHITE_SERPENT texture.
     */
    public static final RegistryObject<EntityType<ShinsokuHakujakuProjectile>> SHINSOKU_HAKU = CartModRegistry.registerEntityType("Shinsoku Haku",
            () -> CartModRegistry.createProjectileType(ShinsokuHakujakuProjectile::new)
                    .m_20719_().m_20699_(6,6)
                    .m_20712_("cartaddon:shinsoku_haku"));


    // Lunarian
    public static final RegistryObject<EntityType<AndonProjectile>> ANDON = CartModRegistry.registerEntityType("Andon",
            () -> CartModRegistry.createProjectileType(AndonProjectile::new)
                    .m_20719_().m_20699_(2.5F, 2.5F)
                    .m_20712_("cartaddon:andon"));
    /**
     * Passes 0.025F for both numbers, far below the 5.5F of the two types that follow. Client
     * draws it with the ring model rather than KaryudonRenderer.
     */
    public static final RegistryObject<EntityType<OmoriVisualProjectile>> OMORI_VISUAL = CartModRegistry.registerEntityType("Omori Visual",
            () -> CartModRegistry.createProjectileType(OmoriVisualProjectile::new)
                    .m_20719_().m_20699_(0.025F, 0.025F)
                    .m_20712_("cartaddon:omori_visual"));
    /**
     * OMORI_PROJECTILE and KARYUDON are built identically apart from constructor and id. Client
     * gives both the same KaryudonRenderer.Factory, so a change to one type's setup does not carry
     * over to the other.
     */
    public static final RegistryObject<EntityType<OmoriKaryudonProjectile>> OMORI_PROJECTILE = CartModRegistry.registerEntityType("Omori Projectile",
            () -> CartModRegistry.createProjectileType(OmoriKaryudonProjectile::new)
                    .m_20719_().m_20699_(5.5F, 5.5F)
                    .m_20712_("cartaddon:omori_projectile"));
    public static final RegistryObject<EntityType<KaryudonProjectile>> KARYUDON = CartModRegistry.registerEntityType("Karyudon",
            () -> CartModRegistry.createProjectileType(KaryudonProjectile::new)
                    .m_20719_().m_20699_(5.5F, 5.5F)
                    .m_20712_("cartaddon:karyudon"));


    // Mori
    public static final RegistryObject<EntityType<RootRampageProjectile>> ROOT_RAMPAGE = CartModRegistry.registerEntityType("Root Rampage",
            () -> CartModRegistry.createProjectileType(RootRampageProjectile::new)
                    .m_20699_(1.75F, 1.75F)
                    .m_20712_("cartaddon:root_rampage"));
    /**
     * From ROOT_RAMPAGE on, the chains leave out m_20719_ and go straight from
     * createProjectileType to m_20699_. The three Mori types share 1.75F for both numbers, and
     * Client gives them the same pillar model, color and scale.
     */
    public static final RegistryObject<EntityType<SkewerProjectile>> MORI_SKEWER = CartModRegistry.registerEntityType("Skewer",
            () -> CartModRegistry.createProjectileType(SkewerProjectile::new)
                    .m_20699_(1.75F, 1.75F)
                    .m_20712_("cartaddon:skewer"));
    public static final RegistryObject<EntityType<KinnikuSpearsProjectile>> KINNIKU_SPEARS = CartModRegistry.registerEntityType("Kinniku Spears",
            () -> CartModRegistry.createProjectileType(KinnikuSpearsProjectile::new)
                    .m_20699_(1.75F, 1.75F)
                    .m_20712_("cartaddon:kinniku_spears"));


    // Riki
    public static final RegistryObject<EntityType<ImpactPunchProjectile>> IMPACT_PUNCH = CartModRegistry.registerEntityType("Impact Punch",
            () -> CartModRegistry.createProjectileType(ImpactPunchProjectile::new)
                    .m_20699_(3.0F, 3.0F)
                    .m_20712_("cartaddon:impact_punch"));
    /**
     * Shares its simple name with Client.MOUNTAIN_TOSS, a texture location. Inside Client that
     * field hides this one, which is why registerRenderers has to write
     * CartProjectiles.MOUNTAIN_TOSS to reach the entity type.
     */
    public static final RegistryObject<EntityType<MountainTossProjectile>> MOUNTAIN_TOSS = CartModRegistry.registerEntityType("Mountain Toss",
            () -> CartModRegistry.createProjectileType(MountainTossProjectile::new)
                    .m_20699_(3.0F, 3.0F)
                    .m_20712_("cartaddon:mountain_toss"));


    // Dangirigan
    public static final RegistryObject<EntityType<NormalBulletProjectile>> DANGIRIGAN_NORMAL_BULLET = CartModRegistry.registerEntityType("Dangirigan Normal Bullet",
            () -> CartModRegistry.createProjectileType(NormalBulletProjectile::new)
                    .m_20699_(1.25F, 1.25F)
                    .m_20712_("cartaddon:dangirigan_normal_bullet"));
    /**
     * The Dangirigan types reuse the library's NormalBulletProjectile and
     * KairosekiBulletProjectile classes. Each call here builds a new EntityType for that class
     * under an addon id, a separate object from any type the library builds for the same class.
     */
    public static final RegistryObject<EntityType<KairosekiBulletProjectile>> DANGIRIGAN_KAIROSEKI_BULLET = CartModRegistry.registerEntityType("Dangirigan Kairoseki Bullet",
            () -> CartModRegistry.createProjectileType(KairosekiBulletProjectile::new)
                    .m_20699_(1.25F, 1.25F)
                    .m_20712_("cartaddon:dangirigan_kairoseki_bullet"));


    // Baked Anuki
    public static final RegistryObject<EntityType<WillOWispProjectile>> WILL_O_WISP = CartModRegistry.registerEntityType("Will O Wisp",
            () -> CartModRegistry.createProjectileType(WillOWispProjectile::new)
                    .m_20699_(0.5F, 0.5F)
                    .m_20712_("cartaddon:will_o_wisp"));


    // Hebi Orochi
    public static final RegistryObject<EntityType<VenomousBreatheProjectile>> VENOMOUS_BREATHE = CartModRegistry.registerEntityType("Venomous Breathe",
            () -> CartModRegistry.createProjectileType(VenomousBreatheProjectile::new)
                    .m_20699_(1, 1)
                    .m_20712_("cartaddon:venomous_breathe"));


    // Advanced
    public static final RegistryObject<EntityType<DivineDepartureProjectile>> DIVINE_DEPARTURE = CartModRegistry.registerEntityType("Divine Departure",
            () -> CartModRegistry.createProjectileType(DivineDepartureProjectile::new)
                    .m_20699_(12, 0.5F)
                    .m_20712_("cartaddon:divine_departure"));


    // Uta
    public static final RegistryObject<EntityType<MissedCueProjectile>> MISSED_CUE = CartModRegistry.registerEntityType("Missed Cue",
            () -> CartModRegistry.createProjectileType(MissedCueProjectile::new)
                    .m_20712_("cartaddon:missed_cue"));
    /**
     * The three Uta types call no m_20699_ and go straight to m_20712_, so their builder keeps
     * whatever values createProjectileType sets up.
     */
    public static final RegistryObject<EntityType<CrescendoVolleyProjectile>> CRESCENDO_VOLLEY = CartModRegistry.registerEntityType("Crescendo Volley",
            () -> CartModRegistry.createProjectileType(CrescendoVolleyProjectile::new)
                    .m_20712_("cartaddon:crescendo_volley"));
    /**
     * Like MOUNTAIN_TOSS, this name is hidden inside Client by a texture field of the same name,
     * so registerRenderers qualifies it as CartProjectiles.PETAL_SONATA.
     */
    public static final RegistryObject<EntityType<PetalSonataProjectile>> PETAL_SONATA = CartModRegistry.registerEntityType("Petal Sonata",
            () -> CartModRegistry.createProjectileType(PetalSonataProjectile::new)
                    .m_20712_("cartaddon:petal_sonata"));


    /**
     * The body is empty, and the call itself is what matters. Invoking any static method starts
     * class initialization, which runs every registerEntityType call above in textual order.
     * Without a call or another reference, none of the fields would be created.
     */
    public static void init() {
    }

    /**
     * Groups the client-side setup: texture locations plus handlers for two EntityRenderersEvent
     * events. As a static nested class it is initialized apart from CartProjectiles, so its
     * texture fields are created only when Client is first used.
     */
    public static class Client {
        private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/projectiles/.png");
        /**
         * Used only by the SHINSOKU_HAKU renderer, together with the serpent model.
         */
        private static final ResourceLocation WHITE_SERPENT = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/projectiles/white_serpent.png");
        /**
         * MOUNTAIN_TOSS and PETAL_SONATA here are texture locations. They hide the outer
         * entity-type fields of the same names everywhere inside Client.
         */
        private static final ResourceLocation MOUNTAIN_TOSS = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/projectiles/mountain_toss.png");
        private static final ResourceLocation PETAL_SONATA = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/projectiles/petal_sonata.png");

        /**
         * Registers a layer definition factory for each model's LAYER_LOCATION. The ctx.m_174023_
         * calls in registerRenderers look models up by location, so a model built there relies on
         * its location having a definition registered by then. MountainModel, EightNoteModel and
         * PetalSonataModel supply createBodyLayer where the others supply createLayer.
         */
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(SphereModel.LAYER_LOCATION, SphereModel::createLayer);
            event.registerLayerDefinition(WhiteSerpantModel.LAYER_LOCATION, WhiteSerpantModel::createLayer);
            event.registerLayerDefinition(NoInnerRingModel.LAYER_LOCATION, NoInnerRingModel::createLayer);
            event.registerLayerDefinition(MountainModel.LAYER_LOCATION, MountainModel::createBodyLayer);
            event.registerLayerDefinition(HydraModel.LAYER_LOCATION, HydraModel::createLayer);
            event.registerLayerDefinition(EightNoteModel.LAYER_LOCATION, EightNoteModel::createBodyLayer);
            event.registerLayerDefinition(PetalSonataModel.LAYER_LOCATION, PetalSonataModel::createBodyLayer);
        }

        /**
         * Each Supplier wraps a model constructor in a lambda, so ctx.m_174023_ and the new model
         * run only when get() is called, and every call yields a fresh instance. That lets one
         * supplier back several renderers without them sharing a model object. For example,
         * sphereModel serves GEKISHIN, both Dangirigan bullets and WILL_O_WISP.
         */
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event, EntityRendererProvider.Context ctx) {
            Supplier<SphereModel<NuProjectileEntity>> sphereModel = () -> new SphereModel<>(ctx.m_174023_(SphereModel.LAYER_LOCATION));
            Supplier<WhiteSerpantModel<NuProjectileEntity>> serpentModel = () -> new WhiteSerpantModel<>(ctx.m_174023_(WhiteSerpantModel.LAYER_LOCATION));
            Supplier<NoInnerRingModel<NuProjectileEntity>> ringModel = () -> new NoInnerRingModel<>(ctx.m_174023_(NoInnerRingModel.LAYER_LOCATION));
            Supplier<SpearModel<NuProjectileEntity>> spearModel = () -> new SpearModel<>(ctx.m_174023_(SpearModel.LAYER_LOCATION));
            Supplier<PillarModel<NuProjectileEntity>> pillarModel = () -> new PillarModel<>(ctx.m_174023_(PillarModel.LAYER_LOCATION));
            Supplier<CubeModel<NuProjectileEntity>> cubeModel = () -> new CubeModel<>(ctx.m_174023_(CubeModel.LAYER_LOCATION));
            Supplier<CrescentModel<NuProjectileEntity>> crescentModel = () -> new CrescentModel<>(ctx.m_174023_(CrescentModel.LAYER_LOCATION));
            Supplier<MountainModel<NuProjectileEntity>> mountainModel = () -> new MountainModel<>(ctx.m_174023_(MountainModel.LAYER_LOCATION));
            Supplier<HydraModel<NuProjectileEntity>> hydraModel = () -> new HydraModel<>(ctx.m_174023_(HydraModel.LAYER_LOCATION));
            Supplier<EightNoteModel<NuProjectileEntity>> eightNoteModel = () -> new EightNoteModel<>(ctx.m_174023_(EightNoteModel.LAYER_LOCATION));
            Supplier<PetalSonataModel<NuProjectileEntity>> petalSonataModel = () -> new PetalSonataModel<>(ctx.m_174023_(PetalSonataModel.LAYER_LOCATION));

            // Every registration reads its type through RegistryObject.get(), which only resolves
            // once the entity types are registered. Colors are given here as hex strings, and
            // scale is either one value, such as 30.0, or three.
            event.registerEntityRenderer(GEKISHIN.get(), new NuProjectileRenderer.Factory().setModel(sphereModel).setColor("#9dc3c2").setScale(30.0).setGlowing());
            // The three-value scale keeps the first two axes equal at 3.75 and halves the third to
            // 1.875.
            event.registerEntityRenderer(SHINSOKU_HAKU.get(), new NuProjectileRenderer.Factory().setModel(serpentModel).setTexture(WHITE_SERPENT).setScale(3.75, 3.75, 1.875).setGlowing());

            // Lunarian
            event.registerEntityRenderer(ANDON.get(), new NuProjectileRenderer.Factory().setScale(0.0));
            // ANDON above, and IMPACT_PUNCH and VENOMOUS_BREATHE below, get setScale(0.0).
            // OMORI_VISUAL instead takes the ring model with a color and glow and makes no
            // setScale call, leaving scale to the factory.
            event.registerEntityRenderer(OMORI_VISUAL.get(), new NuProjectileRenderer.Factory().setModel(ringModel).setColor("#fe5400").setGlowing());
            // Both Karyudon-based types use KaryudonRenderer.Factory rather than
            // NuProjectileRenderer, with no model, color or scale set here.
            event.registerEntityRenderer(OMORI_PROJECTILE.get(), new KaryudonRenderer.Factory());
            event.registerEntityRenderer(KARYUDON.get(), new KaryudonRenderer.Factory());

            // Mori
            event.registerEntityRenderer(ROOT_RAMPAGE.get(), new NuProjectileRenderer.Factory().setModel(pillarModel).setColor("#4A2F24").setScale(3.0, 3.0, 3.0));
            // MORI_SKEWER and KINNIKU_SPEARS repeat ROOT_RAMPAGE's pillar setup line for line.
            // Each line builds its own factory, so editing one leaves the other two as they are.
            event.registerEntityRenderer(MORI_SKEWER.get(), new NuProjectileRenderer.Factory().setModel(pillarModel).setColor("#4A2F24").setScale(3.0, 3.0, 3.0));
            event.registerEntityRenderer(KINNIKU_SPEARS.get(), new NuProjectileRenderer.Factory().setModel(pillarModel).setColor("#4A2F24").setScale(3.0, 3.0, 3.0));

            // Riki
            event.registerEntityRenderer(IMPACT_PUNCH.get(), new NuProjectileRenderer.Factory().setModel(cubeModel).setScale(0.0));
            // Qualified with CartProjectiles because the bare MOUNTAIN_TOSS here means the texture
            // field. This factory uses that texture with the mountain model at scale 1.0.
            event.registerEntityRenderer(CartProjectiles.MOUNTAIN_TOSS.get(), new NuProjectileRenderer.Factory().setModel(mountainModel).setTexture(MOUNTAIN_TOSS).setScale(1.0));

            // Dangirigan
            event.registerEntityRenderer(DANGIRIGAN_NORMAL_BULLET.get(), new NuProjectileRenderer.Factory().setModel(sphereModel).setColor("#7b7b7b").setScale(2.5));
            // Both bullets use the sphere model at scale 2.5 and differ only in the color string.
            event.registerEntityRenderer(DANGIRIGAN_KAIROSEKI_BULLET.get(), new NuProjectileRenderer.Factory().setModel(sphereModel).setColor("#dcdcdc").setScale(2.5));

            // Baked Anuki
            event.registerEntityRenderer(WILL_O_WISP.get(), new NuProjectileRenderer.Factory().setModel(sphereModel).setColor("#90D5FF").setGlowing().setScale(2.0));

            // Hebi Orochi
            event.registerEntityRenderer(VENOMOUS_BREATHE.get(), new NuProjectileRenderer.Factory().setScale(0.0));

            // Advanced
            event.registerEntityRenderer(DIVINE_DEPARTURE.get(), new NuProjectileRenderer.Factory().setModel(crescentModel).setColor(0x000000).setGlowing().setRotation(0f, 0f, 90f).setScale(2.0));

            // Uta
            event.registerEntityRenderer(MISSED_CUE.get(), new NuProjectileRenderer.Factory().setModel(eightNoteModel).setColor("#81ec7a").setGlowing().setScale(3.0));
            // Shares the eighth-note model with MISSED_CUE but sets no scale, where MISSED_CUE
            // uses 3.0.
            event.registerEntityRenderer(CRESCENDO_VOLLEY.get(), new NuProjectileRenderer.Factory().setModel(eightNoteModel).setColor("#e1b82b").setGlowing());
            // Qualified for the same reason as MOUNTAIN_TOSS. It is the only Uta renderer that
            // sets a texture and no color, with a scale of 8.0.
            event.registerEntityRenderer(CartProjectiles.PETAL_SONATA.get(), new NuProjectileRenderer.Factory().setModel(petalSonataModel).setTexture(PETAL_SONATA).setScale(8.0));
        }
    }


}
