// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.blockgen;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class SimpleBlockPlacer {
	private BlockState block;
	private BlockProtectionRule rule;
	private int size = 1;
	private final Set<BlockPos> placed = new LinkedHashSet<>();

	public SimpleBlockPlacer setBlock(BlockState state) { this.block = state; return this; }
	public SimpleBlockPlacer setRule(BlockProtectionRule rule) { this.rule = rule; return this; }
	public SimpleBlockPlacer setSize(int size) { this.size = size; return this; }
	public Set<BlockPos> getPlacedPositions() { return placed; }

	public void generate(Level level, BlockPos center, BlockGenerator generator) {
		generator.generate(center, size, pos -> {
			if (place(level, pos, block, rule, 3)) placed.add(pos);
		});
	}

	// Replaces the block at pos when it differs and the rule (if any) allows replacing what is there.
	public static boolean place(Level level, BlockPos pos, BlockState state, BlockProtectionRule rule, int flags) {
		BlockState current = level.m_8055_(pos);
		if (state == null || current == state || (rule != null && !rule.check(level, pos, current))) return false;
		level.m_7731_(pos, state, flags);
		return true;
	}
}
