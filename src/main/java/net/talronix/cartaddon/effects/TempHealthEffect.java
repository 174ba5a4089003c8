/*
 * Adds 4.0 to f_22276_ while active. On removal it lowers m_21223_ to m_21233_ whenever the first
 * exceeds the second.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TempHealthEffect extends MobEffect {
    public TempHealthEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xF87D23);
        this.m_19472_(Attributes.f_22276_, "7BB2643B-9AA1-4CEE-93F6-E9ECC364EE12", 4.0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        // The check runs after the base removal, so m_21233_ is read once this effect's modifier
        // is gone. For example, 22 against a limit back at 20 is set to 20.
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }
}
