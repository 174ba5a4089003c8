/*
 * Sets f_22279_ and f_22281_ to zero through -100% MULTIPLY_TOTAL modifiers. Every tick it also
 * clears motion except a zero or negative second component.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NoteRestraintEffect extends MobEffect {
    public NoteRestraintEffect() {
        super(MobEffectCategory.HARMFUL, 0xF2D9E6);
        this.m_19472_(Attributes.f_22279_, "A7C012D2-42C7-43CA-B64C-4D2211D8A5B0", -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22281_, "C876E62F-C021-47AB-A577-DEDBCE572A38", -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The first and third motion components become 0, and the second is kept only if it is at
        // most 0. For example, (0.3, 0.4, -0.2) becomes (0, 0, 0) and (0.3, -0.5, 0) becomes (0,
        // -0.5, 0).
        entity.m_20334_(0, Math.min(0, entity.m_20184_().f_82480_), 0);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
