/*
 * Raises f_22279_ by 20% and adds amplifier + 1 to the jump height attribute. The jump modifier
 * uses the fixed JUMP_UUID, added in the apply override and removed in the removal override; both
 * paths must share that id to find it.
 */
package net.talronix.cartaddon.effects;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class StarstepGrooveEffect extends MobEffect {
    private static final UUID JUMP_UUID = UUID.fromString("44ACBC34-C462-4360-8C09-530298592E70");

    public StarstepGrooveEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFE66B);
        this.m_19472_(Attributes.f_22279_, "0D6BDA78-965E-4D9C-9843-57F18F828C19", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    // Mine Mine no Mi's attributes are registered after the effects, so jump height is added here
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6385_(entity, attributes, amplifier);
        AttributeInstance jump = attributes.m_22146_(ModAttributes.JUMP_HEIGHT.get());
        // Null when the entity lacks the jump height attribute; then only the f_22279_ modifier
        // applies.
        if (jump != null) {
            // Clearing any modifier with this id before adding leaves exactly one, so reapplying
            // at a new amplifier replaces the bonus rather than meeting a duplicate id.
            jump.m_22120_(JUMP_UUID);
            // Amplifier 0 adds 1 and amplifier 2 adds 3.
            jump.m_22125_(new AttributeModifier(JUMP_UUID, "Starstep Groove Jump Height", amplifier + 1, AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        // The base call only drops the constructor's f_22279_ modifier, which is why the jump
        // modifier is removed separately by id below.
        super.m_6386_(entity, attributes, amplifier);
        AttributeInstance jump = attributes.m_22146_(ModAttributes.JUMP_HEIGHT.get());
        if (jump != null) {
            jump.m_22120_(JUMP_UUID);
        }
    }
}
