/*
 * Central registration helper. It owns one DeferredRegister per registry kind, all under the
 * cartaddon namespace, and records English names into LANG as a side effect. Items, effects,
 * entity types and creative tabs derive ids from display names through named, which also records a
 * "<category>.cartaddon.<id>" entry. Abilities, races and styles take ids as given and record
 * names under their own prefixes; components, morphs, particle types and particle effects record
 * nothing. init must receive the mod event bus, and entries declared through these helpers are
 * created only when those registers fire.
 */
package net.talronix.cartaddon.init;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class CartModRegistry {
    /**
     * Namespace of every register and of every recorded key; changing it changes all ids and keys
     * together.
     */
    private static final String MODID = "cartaddon";

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    private static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create(ModRegistries.ABILITIES, MODID);
    private static final DeferredRegister<AbilityComponentKey<?>> ABILITY_COMPONENTS = DeferredRegister.create(ModRegistries.ABILITY_COMPONENTS, MODID);
    private static final DeferredRegister<MorphInfo> MORPHS = DeferredRegister.create(ModRegistries.MORPHS, MODID);
    private static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create(ModRegistries.PARTICLE_EFFECTS, MODID);
    private static final DeferredRegister<Race> RACES = DeferredRegister.create(ModRegistries.RACES, MODID);
    private static final DeferredRegister<FightingStyle> STYLES = DeferredRegister.create(ModRegistries.FIGHTING_STYLES, MODID);

    // English text of every translation key the addon registers
    public static final Map<String, String> LANG = new LinkedHashMap<>();

    public enum I18nCategory {
        /**
         * The only category, giving keys such as ability.cartaddon.<id>.
         */
        ABILITY("ability." + MODID + ".");

        private final String prefix;

        I18nCategory(String prefix) {
            this.prefix = prefix;
        }
    }

    public static void init(IEventBus modEventBus) {
        // Each register must be attached here before the registry events fire; the entries of a
        // register left out would never be created.
        ITEMS.register(modEventBus);
        EFFECTS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        PARTICLE_TYPES.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        ABILITIES.register(modEventBus);
        ABILITY_COMPONENTS.register(modEventBus);
        MORPHS.register(modEventBus);
        PARTICLE_EFFECTS.register(modEventBus);
        RACES.register(modEventBus);
        STYLES.register(modEventBus);
    }

    /**
     * LANG is a LinkedHashMap, so keys keep the order the register calls ran. A repeated key keeps
     * its first position but takes the latest text. The key is returned so callers can store it in
     * a constant in one expression.
     */
    public static String registerName(String key, String englishText) {
        LANG.put(key, englishText);
        return key;
    }

    public static String registerName(I18nCategory category, String key, String englishText) {
        return registerName(category.prefix + key, englishText);
    }

    /**
     * The name is recorded at call time, but the core is built only when the register fires,
     * receiving the same id and name.
     */
    public static <T extends IAbility> RegistryObject<AbilityCore<T>> registerAbility(String id, String name, BiFunction<String, String, AbilityCore<T>> core) {
        registerName(I18nCategory.ABILITY, id, name);
        return ABILITIES.register(id, () -> core.apply(id, name));
    }

    public static <C> RegistryObject<AbilityComponentKey<C>> registerAbilityComponent(String id) {
        // The key's location is cartaddon:<id>, the same id the registry entry gets.
        return ABILITY_COMPONENTS.register(id, () -> new AbilityComponentKey<>(ResourceLocation.fromNamespaceAndPath(MODID, id)));
    }

    public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
        // For example, "Pirate Raid Flag" gives id pirate_raid_flag and records
        // item.cartaddon.pirate_raid_flag as "Pirate Raid Flag".
        return ITEMS.register(named("item", name), item);
    }

    public static <T extends AkumaNoMiItem> RegistryObject<T> registerFruitItem(String name, Supplier<T> fruit) {
        // Fruits take the plain item path; the narrower bound only restricts what may be passed.
        return registerItem(name, fruit);
    }

    public static <T extends MobEffect> RegistryObject<T> registerEffect(String name, Supplier<T> effect) {
        return EFFECTS.register(named("effect", name), effect);
    }

    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> type) {
        return ENTITY_TYPES.register(named("entity", name), type);
    }

    // raw: the constructor references of the projectiles cannot fix the type through the builder chain
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static EntityType.Builder createProjectileType(EntityType.EntityFactory factory) {
        // Every projectile type shares the MISC category and a 0.5 by 0.5 size; callers finish the
        // builder chain themselves.
        return EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(0.5f, 0.5f);
    }

    public static RegistryObject<ParticleType<SimpleParticleData>> registerParticleType(String name, Function<ParticleType<SimpleParticleData>, SimpleParticleData> data) {
        // Both deserializer paths ignore the reader and the buffer and rebuild the data from the
        // type alone, so the particle carries no parameters from commands or the network.
        ParticleOptions.Deserializer<SimpleParticleData> deserializer = new ParticleOptions.Deserializer<>() {
            @Override
            public SimpleParticleData m_5739_(ParticleType<SimpleParticleData> type, StringReader reader) {
                return data.apply(type);
            }

            @Override
            public SimpleParticleData m_6507_(ParticleType<SimpleParticleData> type, FriendlyByteBuf buf) {
                return data.apply(type);
            }
        };
        // The id comes from toId and no translation is recorded for particle types.
        return PARTICLE_TYPES.register(toId(name), () -> new ParticleType<>(false, deserializer) {
            @Override
            public Codec<SimpleParticleData> m_7652_() {
                // The codec also stores nothing and yields data.apply(this) for this type,
                // matching both deserializer paths.
                return Codec.unit(() -> data.apply(this));
            }
        });
    }

    public static <T extends ParticleEffect<?>> RegistryObject<T> registerParticleEffect(String name, Supplier<T> effect) {
        // As with particle types, the id comes from toId and no name is recorded.
        return PARTICLE_EFFECTS.register(toId(name), effect);
    }

    public static <T extends MorphInfo> RegistryObject<T> registerMorph(String id, Supplier<T> morph) {
        // Morph ids are used as given and no name is recorded.
        return MORPHS.register(id, morph);
    }

    public static RegistryObject<Race> registerRace(String id, String name, Supplier<Race> race) {
        // Race and style ids are used as given; names go under race.cartaddon.<id> and
        // style.cartaddon.<id>.
        registerName("race." + MODID + "." + id, name);
        return RACES.register(id, race);
    }

    public static RegistryObject<FightingStyle> registerStyle(String id, String name, Supplier<FightingStyle> style) {
        registerName("style." + MODID + "." + id, name);
        return STYLES.register(id, style);
    }

    public static RegistryObject<CreativeModeTab> registerCreativeTab(String name, Supplier<CreativeModeTab> tab) {
        // Tabs use the itemGroup category, so "Cart Addon" would record
        // itemGroup.cartaddon.cart_addon.
        return CREATIVE_TABS.register(named("itemGroup", name), tab);
    }

    // "Cart's Devil Fruits" -> "carts_devil_fruits", recording the English name under "<category>.cartaddon.<id>"
    private static String named(String category, String name) {
        // The name is recorded as given, with its capitals and punctuation, while the id is
        // sanitized.
        String id = toId(name);
        registerName(category + "." + MODID + "." + id, name);
        return id;
    }

    private static String toId(String name) {
        // Lowercasing comes first so capitals survive the filter, and spaces become underscores
        // before it; any other character, such as an apostrophe or hyphen, is dropped. For
        // example, "Will-O-Wisp" gives willowisp. Names differing only in such characters collide
        // on one id.
        return name.toLowerCase(Locale.ROOT).replace(' ', '_').replaceAll("[^a-z0-9_]", "");
    }
}
