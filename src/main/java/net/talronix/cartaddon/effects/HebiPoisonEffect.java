/*
 * Deals 1.0 damage from the m_269425_ source each time the gate opens, and the gate opens more
 * often at higher amplifiers.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HebiPoisonEffect extends MobEffect {
    public HebiPoisonEffect() {
        super(MobEffectCategory.HARMFUL, 0x6A2C8E);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The shift halves the interval per level: 25, 12, 6, 3, 1, then 0 from amplifier 5. At 0
        // the check returns true every tick, so the modulo never divides by zero.
        int interval = 25 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
