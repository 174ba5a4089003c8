// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class CommonExplosionParticleEffect extends ParticleEffect<CommonExplosionParticleEffect.Details> {
	public static final Details EXPLOSION2 = new Details(2), EXPLOSION4 = new Details(4);

	public static class Details {
		private final float size;

		public Details(float size) { this.size = size; }
	}
}
