// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;

public class ModRegistries {
	public static final ResourceLocation ABILITIES = id("abilities"), ABILITY_COMPONENTS = id("ability_components"), ABILITY_POOLS = id("ability_pools"),
			MORPHS = id("morphs"), PARTICLE_EFFECTS = id("particle_effects"), RACES = id("races"), FIGHTING_STYLES = id("fighting_styles");

	private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("mineminenomi", path); }
}
