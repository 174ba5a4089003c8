// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.blockgen.BlockQueue;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class BlockTrackerComponent extends AbilityComponent<IAbility> {
	private BlockQueue queue;

	public BlockTrackerComponent(IAbility ability) { super(ModAbilityComponents.BLOCK_TRACKER.get(), ability); }

	public void initQueue(Level level, int blocksPerTick, int size) { this.queue = new BlockQueue(blocksPerTick, size); }

	public BlockQueue.BlockQueueData addBlockToQueue(BlockPos pos, BlockState state, int flags) { return this.queue.add(pos, state, flags); }

	public BlockQueue getQueue() { return this.queue; }

	/** Places the next queued blocks. */
	public void tickBlockQueue(Level level) { if (this.queue != null) this.queue.tick(level); }
}
