/*
 * Spawns a sparse ring pattern like BulletRushParticleEffect but twice as wide. Three rings are
 * swept through two full turns, and each point has a small chance to spawn one of two vanilla
 * particle types.
 */
package net.talronix.cartaddon.particles.effects.twinbarrel;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SpinningBarrelShotsParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {

        double t = 0;
        while (t < 3)
        {
        	// t is incremented first, so the radius multipliers are 1, 2 and 3.
        	t++;
            for (double i = 0; i <= Math.PI * 4; i += Math.PI / 16)
            {
                double randX = t * Math.cos(i);
                double randZ = t * Math.sin(i);
                // With range 2, the rings sit at 2, 4 and 6 blocks from the position.
                int range = 2;

                // The second roll only happens when the first misses, so the second type appears
                // at about 0.98 × 4% ≈ 3.9% per point, against 2% for the first.
                if (world.f_46441_.m_188501_() * 100.0F <= 2.0F)
                    world.m_6493_(ParticleTypes.f_123762_, true, posX + randX * range, posY + 1.2 + WyHelper.randomDouble(), posZ + randZ * range, 0, 0, 0);
                else if (world.f_46441_.m_188501_() * 100.0F <= 4.0F)
                    world.m_6493_(ParticleTypes.f_123759_, true, posX + randX * range, posY + 1.2 + WyHelper.randomDouble(), posZ + randZ * range, 0, 0, 0);
            }
        }
    }

}
