/*
 * Spawns ten OROCHI particles per call near the given position. Each has a small random offset, a
 * random life and size, and zero motion.
 */
package net.talronix.cartaddon.particles.effects.hebiorochi;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class VenomousBreatheParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 10; i++)
        {
            // Each offset is a random value halved, keeping the cloud tight around the position on
            // all three axes.
            double randX = WyHelper.randomDouble() / 2;
            double randY = WyHelper.randomDouble() / 2;
            double randZ = WyHelper.randomDouble() / 2;

            SimpleParticleData data = new SimpleParticleData(CartParticleTypes.OROCHI.get());
            // Life and size are drawn anew for each particle, from 5 to 10 and from 3 to 6.
            data.setLife(WyHelper.randomWithRange(5, 10));
            data.setSize(WyHelper.randomWithRange(3, 6));
            world.m_6493_(data, true, posX + randX, posY + randY, posZ + randZ, 0, 0, 0);
        }
    }

}
