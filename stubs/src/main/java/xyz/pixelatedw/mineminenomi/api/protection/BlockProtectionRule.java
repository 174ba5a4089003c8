// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.protection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// A griefing rule: only blocks in one of the approved tags may be replaced.
public class BlockProtectionRule {
	private final List<TagKey<Block>> approvedTags;

	private BlockProtectionRule(List<TagKey<Block>> tags) { this.approvedTags = tags; }

	public boolean check(Level level, BlockPos pos, BlockState current) {
		for (TagKey<Block> tag : approvedTags)
			if (current.m_204336_(tag)) return true;
		return false;
	}

	public static class Builder {
		private final List<TagKey<Block>> tags = new ArrayList<>();

		public Builder(BlockProtectionRule... parents) {
			for (BlockProtectionRule p : parents) tags.addAll(p.approvedTags);
		}

		@SafeVarargs
		public final Builder addApprovedTags(TagKey<Block>... add) {
			tags.addAll(Arrays.asList(add));
			return this;
		}

		public BlockProtectionRule build() { return new BlockProtectionRule(new ArrayList<>(tags)); }
	}
}
