// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects.mera;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class HibashiraParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	public static final NoDetails NO_DETAILS = new NoDetails();
}
