// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidType;

/**
 * Declares only eight of Forge's registries, each fetched or created on first use through
 * RegistryManager.get under its registry name.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "block"));
    public static final IForgeRegistry<FluidType> FLUID_TYPES = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("forge", "fluid_type"));
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "mob_effect"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "sound_event"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "particle_type"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity_type"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = RegistryManager.get(ResourceLocation.fromNamespaceAndPath("minecraft", "attribute"));
}
