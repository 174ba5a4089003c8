/*
 * Spawns 12 particles at random offsets of up to 5 blocks on each axis around the position,
 * alternating between two vanilla particle types.
 */
package net.talronix.cartaddon.particles.effects.twinbarrel;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class JumpShotsParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 12; i++)
        {
            int range = 5;
            // The same range bounds all three axes, so the particles fill a cube centred on the
            // position, not a sphere.
            double randX = WyHelper.randomWithRange(-range, range);
            double randY = WyHelper.randomWithRange(-range, range);
            double randZ = WyHelper.randomWithRange(-range, range);

            // Even i picks one type and odd i the other, so each type gets exactly 6 of the 12
            // particles.
            if (i % 2 == 0)
                world.m_6493_(ParticleTypes.f_123759_, true, posX + randX, posY + randY, posZ + randZ, 0, 0, 0);
            else
                world.m_6493_(ParticleTypes.f_123762_, true, posX + randX, posY + randY, posZ + randZ, 0, 0, 0);
        }
    }
}
