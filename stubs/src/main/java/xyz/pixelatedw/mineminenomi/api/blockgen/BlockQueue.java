// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.blockgen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Blocks queued to be placed over the following ticks, nearest (lowest distance) first, blocksPerTick at a time.
public class BlockQueue {
	private final int blocksPerTick, maxSize;
	private final List<BlockQueueData> queue = new ArrayList<>();
	private boolean started;

	public BlockQueue(int blocksPerTick, int maxSize) { this.blocksPerTick = Math.max(1, blocksPerTick); this.maxSize = maxSize; }

	public BlockQueueData add(BlockPos pos, BlockState state, int flags) {
		BlockQueueData data = new BlockQueueData(pos.m_7949_(), state, flags);
		if (queue.size() < maxSize) queue.add(data);
		return data;
	}

	public void start() {
		queue.sort(Comparator.comparingInt(d -> d.distance));
		started = true;
	}

	// Places up to blocksPerTick queued blocks; returns true once nothing is left.
	public boolean tick(Level level) {
		if (!started) return queue.isEmpty();
		for (int i = 0; i < blocksPerTick && !queue.isEmpty(); i++) {
			BlockQueueData d = queue.remove(0);
			SimpleBlockPlacer.place(level, d.pos, d.state, null, d.flags);
		}
		return queue.isEmpty();
	}

	public static class BlockQueueData {
		private final BlockPos pos;
		private final BlockState state;
		private final int flags;
		private int distance;

		public BlockQueueData(BlockPos pos, BlockState state, int flags) { this.pos = pos; this.state = state; this.flags = flags; }

		public void setDistance(int distance) { this.distance = distance; }
	}
}
