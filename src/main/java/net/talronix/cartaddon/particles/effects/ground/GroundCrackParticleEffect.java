/*
 * Places a single CRACK particle with a life of 100. Its size and colour come from Details, scale
 * decay is off, and it has a set rotation. The short overload fixes the rotation at -90 and 0. On
 * a ServerLevel the particle goes out through WyHelper.spawnParticles; on any other level it is
 * added directly.
 */
package net.talronix.cartaddon.particles.effects.ground;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GroundCrackParticleEffect extends ParticleEffect<GroundCrackParticleEffect.Details>
{

	@Override
	public void spawn(Entity entity, Level world, double posX, double posY, double posZ, Details details)
	{
		// Calls the full overload with rotation -90 on X and 0 on Y.
		this.spawn(entity, world, posX, posY, posZ, -90.0F, 0.0F, details);
	}

	public void spawn(Entity entity, Level world, double posX, double posY, double posZ, float rotX, float rotY, Details details)
	{
		SimpleParticleData particle = new SimpleParticleData(CartParticleTypes.CRACK.get());
		particle.setLife(100);
		// details is dereferenced here, so it must not be null.
		particle.setSize(details.size);
		// Unpacks an RGB int one byte per channel. For example, 0xFF8000 gives 1.0, 128/255 ≈
		// 0.502 and 0.0. Bits above the low 24 are ignored, and alpha is always 1.
		particle.setColor((details.color >> 16 & 255) / 255.0F, (details.color >> 8 & 255) / 255.0F, (details.color & 255) / 255.0F, 1.0F);
		particle.setHasScaleDecay(false);
		particle.setRotation(new Vector3f(rotX, rotY, 0.0F));

		if (world instanceof ServerLevel serverLevel)
			WyHelper.spawnParticles(particle, serverLevel, posX, posY, posZ);
		else
			world.m_6493_(particle, true, posX, posY, posZ, 0, 0, 0);
	}

	/**
	 * Fields left unset keep Java's defaults: size 0 and colour 0, which unpacks to black.
	 */
	public static class Details
	{
		private float size;
		private int color;

		public void setSize(float size)
		{
			this.size = size;
		}

		public void setColor(int color)
		{
			this.color = color;
		}
	}
}
