/*
 * Raises f_22279_ by 20% and adds 3 punch damage per level through its own modifier. On gated
 * ticks it calls m_5634_(1.0F) while m_21223_ is below m_21233_. The punch modifier is added in
 * the apply override and removed in the removal override by the same fixed PUNCH_UUID, so both
 * must keep that id.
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

public class JogoEffect extends MobEffect {
    /**
     * One fixed id lets the add and remove paths find the same modifier.
     */
    private static final UUID PUNCH_UUID = UUID.fromString("7C014F77-3D04-406C-B6AC-FB8F94965264");

    public JogoEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xD63A1F);
        this.m_19472_(Attributes.f_22279_, "D3B052C6-17FF-4B80-9FA9-1BE838E754B7", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    // Mine Mine no Mi's attributes are registered after the effects, so punch damage is added here
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6385_(entity, attributes, amplifier);
        AttributeInstance punch = attributes.m_22146_(ModAttributes.PUNCH_DAMAGE.get());
        // The lookup gives null when the entity lacks the punch damage attribute; such entities
        // get only the f_22279_ modifier.
        if (punch != null) {
            // Removing first means a second application, for example at a new amplifier, replaces
            // the old bonus instead of meeting a modifier that already holds this id.
            punch.m_22120_(PUNCH_UUID);
            // Amplifier 0 adds 3 and amplifier 2 adds 9.
            punch.m_22125_(new AttributeModifier(PUNCH_UUID, "Jogo Punch Damage", 3 * (amplifier + 1), AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        AttributeInstance punch = attributes.m_22146_(ModAttributes.PUNCH_DAMAGE.get());
        if (punch != null) {
            // The base removal only drops the constructor's f_22279_ modifier, so the punch
            // modifier has to be removed here by id.
            punch.m_22120_(PUNCH_UUID);
        }
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_21223_() < entity.m_21233_()) {
            entity.m_5634_(1.0F);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The interval halves per level: 50, 25, 12, 6, 3, 1, then 0 from amplifier 6, which runs
        // every tick and avoids a modulo by zero.
        int interval = 50 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
