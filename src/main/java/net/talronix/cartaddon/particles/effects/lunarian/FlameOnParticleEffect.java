/*
 * Spawns a burst of ten flame particles around the given position, each with a small random offset
 * and a random life and size. The particles mix two particle types.
 */
package net.talronix.cartaddon.particles.effects.lunarian;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class FlameOnParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{


    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 10; i++)
        {
            double randX = WyHelper.randomDouble() / 4;
            double randY = WyHelper.randomDouble() / 4;
            double randZ = WyHelper.randomDouble() / 4;
            ParticleType<SimpleParticleData> particle;
            
            // MERA is the default, and the check below overrides it for some iterations.
            particle = ModParticleTypes.MERA.get();
            // i % 3 == 0 is true for i = 0, 3, 6 and 9, so 4 of the 10 particles use MERA2 and 6
            // use MERA.
            if (i % 3 == 0)
                particle = ModParticleTypes.MERA2.get();

            SimpleParticleData data = new SimpleParticleData(particle);
            data.setLife(WyHelper.randomWithRange(1, 2));
            data.setSize(WyHelper.randomWithRange(2, 4));
            world.m_6493_(data, true, posX + randX, posY + randY, posZ + randZ, 0, 0, 0);
        }
    }

}
