/*
 * Zeroes f_22279_ through a -100% MULTIPLY_TOTAL modifier, and every tick clears the first and
 * third motion components. The second component is kept only when it is zero or negative.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class RootedEffect extends MobEffect {
    public RootedEffect() {
        super(MobEffectCategory.HARMFUL, 0x5B3A1A);
        this.m_19472_(Attributes.f_22279_, "8C7576E1-1568-473B-BE06-22218F24B730", -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        entity.m_20334_(0, Math.min(0, entity.m_20184_().f_82480_), 0);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returning true runs the motion reset on every tick rather than at an interval.
        return true;
    }
}
