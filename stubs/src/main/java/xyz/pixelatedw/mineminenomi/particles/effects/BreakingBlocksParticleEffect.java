// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BreakingBlocksParticleEffect extends ParticleEffect<BreakingBlocksParticleEffect.Details> {
	public static class Details {
		private final int amount;
		private List<Vec3> positions = new ArrayList<>();

		public Details(int amount) { this.amount = amount; }
		public void setVecPositions(List<Vec3> positions) { this.positions = positions; }
	}
}
