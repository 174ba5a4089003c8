/*
 * Draws three dense rings of randomly chosen song particles around the position, one particle at
 * every angle step, each grey-tinted, small and short-lived.
 */
package net.talronix.cartaddon.particles.effects.uta;

import net.talronix.cartaddon.abilities.uta.UtaHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class MaelstromSonataParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {	
    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details) {			
		// Because t is raised before use, the radii are 1.85, 3.7 and 5.55 blocks, and the 4π
		// sweep lays each ring down twice.
		double t = 0;
		while(t < 3)
        {
        	t++;
			for(double i = 0; i <= Math.PI * 4; i += Math.PI / 16)
			{
				double randX = t*Math.cos(i);
				double randZ = t*Math.sin(i);
				{
					// The particle type is drawn from the passed entity's level random, so entity
					// must not be null even though a world is also passed.
					SimpleParticleData particle = new SimpleParticleData(UtaHelper.randomParticle(entity.m_9236_().f_46441_));
					particle.setLife(5);
					particle.setSize(6.0F);
					// One tolerance value feeds all three colour channels, so every particle stays
					// a neutral grey at 0.75 alpha.
					float c = WyHelper.colorTolerance(0.75f);
					particle.setColor(c, c, c, 0.75f);
					world.m_6493_(particle, true, posX + randX * 1.85, posY + 1.2 + WyHelper.randomDouble(), posZ + randZ * 1.85, 0, 0, 0);
				}
			}
		}
    }
}
