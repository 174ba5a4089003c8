// Stand-in for Minecraft.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    /**
     * This name map has no counterpart in Minecraft, which holds effects in its built-in registry.
     */
    public static final Map<String, MobEffect> BY_NAME = new LinkedHashMap<>();
    public static final MobEffect f_19596_ = add("speed", MobEffectCategory.BENEFICIAL, 8171462).m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = add("slowness", MobEffectCategory.HARMFUL, 5926017).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19600_ = add("strength", MobEffectCategory.BENEFICIAL, 9643043).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3, Operation.ADDITION);
    public static final MobEffect f_19605_ = add("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = add("resistance", MobEffectCategory.BENEFICIAL, 10044730);
    public static final MobEffect f_19607_ = add("fire_resistance", MobEffectCategory.BENEFICIAL, 14981690);
    public static final MobEffect f_19611_ = add("night_vision", MobEffectCategory.BENEFICIAL, 2039713);
    public static final MobEffect f_19613_ = add("weakness", MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4, Operation.ADDITION);
    public static final MobEffect f_19614_ = add("poison", MobEffectCategory.HARMFUL, 5149489);
    public static final MobEffect f_19615_ = add("wither", MobEffectCategory.HARMFUL, 3484199);
    public static final MobEffect f_19617_ = add("absorption", MobEffectCategory.BENEFICIAL, 2445989);
    public static final MobEffect f_19619_ = add("glowing", MobEffectCategory.NEUTRAL, 9740385);
    /**
     * Luck and unluck carry no luck-attribute modifier here; Minecraft gives them +1 and -1.
     */
    public static final MobEffect f_19621_ = add("luck", MobEffectCategory.BENEFICIAL, 3381504);
    public static final MobEffect f_19590_ = add("unluck", MobEffectCategory.HARMFUL, 12624973);
    public static final MobEffect f_19591_ = add("slow_falling", MobEffectCategory.BENEFICIAL, 16773073);

    private static MobEffect add(String name, MobEffectCategory category, int color) {
        MobEffect e = new MobEffect(category, color);
        BY_NAME.put(name, e);
        return e;
    }
}
