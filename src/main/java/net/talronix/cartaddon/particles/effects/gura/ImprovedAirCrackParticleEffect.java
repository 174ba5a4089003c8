/*
 * Spawns one white gura particle at 85% opacity, size 32, living 20 ticks, near the given
 * position.
 */
package net.talronix.cartaddon.particles.effects.gura;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ImprovedAirCrackParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
	{
		SimpleParticleData particle = new SimpleParticleData(CartParticleTypes.GURA.get());
		particle.setLife(20);
		particle.setSize(32.0F);
		particle.setColor(1.0F, 1.0F, 1.0F, 0.85F);
		
		// Math.random() / 2 lies in [0, 0.5), so the offset is only ever positive; for example, a
		// roll of 0.6 on x moves the particle 0.3 blocks along +x.
		world.m_6493_(particle, true, posX + Math.random() / 2d, posY + Math.random() / 2d, posZ + Math.random() / 2d, 0, 0, 0);
	}

}
