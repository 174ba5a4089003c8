// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Forest tag members are fixed here, not loaded from data.
 */
public final class BiomeTags {
    public static final TagKey<Biome> f_207611_ = TagKey.create(Registries.f_256952_, new ResourceLocation("minecraft", "is_forest"))
        .add("forest", "flower_forest", "birch_forest", "dark_forest", "old_growth_birch_forest", "grove", "windswept_forest");
}
