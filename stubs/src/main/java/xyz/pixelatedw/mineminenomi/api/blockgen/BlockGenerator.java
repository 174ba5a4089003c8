// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.blockgen;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;

@FunctionalInterface
public interface BlockGenerator {
	void generate(BlockPos center, int size, Consumer<BlockPos> out);
}
