// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// A named particle burst; WyHelper.spawnParticleEffect calls spawn. The base one spawns nothing (particles are dropped).
public class ParticleEffect<T> {
	public void spawn(Entity entity, Level level, double x, double y, double z, T details) {}

	public static class NoDetails {}
}
