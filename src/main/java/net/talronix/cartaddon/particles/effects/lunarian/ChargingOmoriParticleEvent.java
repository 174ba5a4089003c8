/*
 * Spawns a ring of 16 particles, radius 2, around the given position. MERA and MERA2 alternate
 * around the ring. Each particle has a short random life, a random size and a small random height
 * above the position.
 */
package net.talronix.cartaddon.particles.effects.lunarian;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ChargingOmoriParticleEvent extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 16; i++)
        {
            // The step is π/8 (22.5 degrees), so 16 steps close the circle. For example, i = 4
            // gives π/2: an X offset of 0 and a Z offset of +2.
            double angle = i * Math.PI / 8;
            // Even indices take MERA and odd ones take MERA2, which gives eight of each.
            SimpleParticleData data = new SimpleParticleData(i % 2 == 0 ? ModParticleTypes.MERA.get() : ModParticleTypes.MERA2.get());
            data.setLife(WyHelper.randomWithRange(1, 2));
            data.setSize(WyHelper.randomWithRange(2, 4));
            // The height is posY plus 1 plus a random value, so particles at the same angle can
            // sit at different heights.
            world.m_6493_(data, true, posX + Math.cos(angle) * 2, posY + 1.0 + WyHelper.randomDouble(), posZ + Math.sin(angle) * 2, 0, 0, 0);
        }
    }

}
