// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
	public static class Blocks {
		public static final TagKey<Block> BLOCK_PROT_LIQUIDS = tag("block_prot_liquids").add("water", "lava");
		public static final TagKey<Block> BLOCK_PROT_SNOW = tag("block_prot_snow").add("snow", "snow_block");
		public static final TagKey<Block> KAIROSEKI = tag("kairoseki");

		private static TagKey<Block> tag(String name) { return TagKey.create(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("mineminenomi", name)); }
	}
}
