package net.talronix.cartaddon.particles.effects.bludgeon;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Spawns three particles per call around the given position, one of each WHITE_SERPENT variant.
 * Each has a random offset, a life of 5, a random size and no motion.
 */
public class WhiteSerpentChargingEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, Level world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 3; i++)
        {
            double randX = WyHelper.randomDouble() * 1.5;
            double randY = WyHelper.randomDouble() + 1.0;
            double randZ = WyHelper.randomDouble() * 1.5;
            // The loop index picks the type: 0 gives WHITE_SERPENT, 1 gives WHITE_SERPENT2, and 2
            // gives WHITE_SERPENT3. A call therefore spawns one of each. If the loop ran past 3,
            // every extra particle would fall to WHITE_SERPENT3.
            ParticleType<SimpleParticleData> particle = i == 0 ? CartParticleTypes.WHITE_SERPENT.get() : i == 1 ? CartParticleTypes.WHITE_SERPENT2.get() : CartParticleTypes.WHITE_SERPENT3.get();

            SimpleParticleData data = new SimpleParticleData(particle);
            data.setLife(5);
            data.setSize(WyHelper.randomWithRange(3, 5));
            world.m_6493_(data, true, posX + randX, posY + randY, posZ + randZ, 0, 0, 0);
        }
    }

}
