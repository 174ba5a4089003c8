/*
 * Spawns one large SKULL_BASHER particle a block above the given position. It has a life of 10,
 * size 20, and a white tint at 0.85 alpha.
 */
package net.talronix.cartaddon.particles.effects.oni;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SkullBasherParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
	{
		SimpleParticleData particle = new SimpleParticleData(CartParticleTypes.SKULL_BASHER.get());
		particle.setLife(10);
		particle.setSize(20.0F);
		// All three colour channels are 1.0, so only the alpha of 0.85 changes the look.
		particle.setColor(1.0F, 1.0F, 1.0F, 0.85F);

		world.m_6493_(particle, true, posX, posY + 1.0, posZ, 0, 0, 0);
	}

}
