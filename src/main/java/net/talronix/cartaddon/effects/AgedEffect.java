/*
 * Lowers three attributes through MULTIPLY_TOTAL modifiers: f_22279_ by 15%, and f_22281_ and
 * f_22283_ by 20% each. Under MULTIPLY_TOTAL the value is multiplied by one plus the amount, so 10
 * becomes 8.5 at -0.15.
 */
package net.talronix.cartaddon.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AgedEffect extends MobEffect {
    public AgedEffect() {
        super(MobEffectCategory.HARMFUL, 0x8C8C8C);
        this.m_19472_(Attributes.f_22279_, "044101F2-6CC6-4EEE-A654-5DAFEDBD9DF1", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22281_, "EDED353E-4519-49C1-A900-B0F43117CBB9", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22283_, "86191394-2BE2-4219-AD09-A1DEDB005332", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
