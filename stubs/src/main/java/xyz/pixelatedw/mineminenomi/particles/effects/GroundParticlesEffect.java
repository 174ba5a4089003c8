// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class GroundParticlesEffect extends ParticleEffect<GroundParticlesEffect.Details> {
	public static class Details {
		private final int radius, amount;

		public Details(int radius, int amount) { this.radius = radius; this.amount = amount; }
	}
}
