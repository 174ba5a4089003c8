/*
 * Spawns one ARIA_AEGIS particle a block above the given position. It has a life of 3, size 16,
 * and scale decay switched off.
 */
package net.talronix.cartaddon.particles.effects.uta;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class AriaAegisParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
	{
		SimpleParticleData particle = new SimpleParticleData(CartParticleTypes.ARIA_AEGIS.get());
		particle.setLife(3);
		particle.setSize(16.0F);
		// Turned off here, unlike the effects that leave it as set by SimpleParticleData.
		particle.setHasScaleDecay(false);

		world.m_6493_(particle, true, posX, posY + 1.0, posZ, 0, 0, 0);
	}

}
