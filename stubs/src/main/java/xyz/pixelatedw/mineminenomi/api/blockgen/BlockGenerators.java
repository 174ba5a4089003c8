// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.blockgen;

import net.minecraft.core.BlockPos;

public class BlockGenerators {
	public static final BlockGenerator SPHERE = (c, r, out) -> {
		for (int x = -r; x <= r; x++)
			for (int y = -r; y <= r; y++)
				for (int z = -r; z <= r; z++)
					if (x * x + y * y + z * z <= r * r) out.accept(new BlockPos(c.m_123341_() + x, c.m_123342_() + y, c.m_123343_() + z));
	};
}
