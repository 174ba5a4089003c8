/*
 * Every fifth duration tick, randomly nudges the angles read by m_146908_ and m_146909_, keeping
 * the second within -90 to 90.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DisorientedEffect extends MobEffect {
    public DisorientedEffect() {
        super(MobEffectCategory.HARMFUL, 0x9A7FC4);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        RandomSource random = entity.m_217043_();
        // The draw times 2 minus 1 spans -1 to 1 for draws in 0..1. At amplifier 0 the first angle
        // moves up to 20 degrees either way, and at amplifier 1 up to 40; the second angle uses 10
        // per level.
        entity.m_146922_(entity.m_146908_() + (random.m_188501_() * 2 - 1) * 20 * (amplifier + 1));
        entity.m_146926_(Mth.m_14036_(entity.m_146909_() + (random.m_188501_() * 2 - 1) * 10 * (amplifier + 1), -90.0F, 90.0F));
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Fires at durations 100, 95, 90 and so on; the amplifier does not change the rate.
        return duration % 5 == 0;
    }
}
