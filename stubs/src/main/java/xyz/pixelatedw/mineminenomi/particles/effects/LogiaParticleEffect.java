// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.function.Supplier;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// Logia body particles: one particle of the given type at the position.
public class LogiaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	private final Supplier<? extends ParticleType<?>> type;

	public LogiaParticleEffect(Supplier<? extends ParticleType<?>> type) { this.type = type; }

	@Override
	public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
		level.m_6493_(new SimpleParticleData(type.get()), true, x, y + 1, z, 0, 0, 0);
	}
}
