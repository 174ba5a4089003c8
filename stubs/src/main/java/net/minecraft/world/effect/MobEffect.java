// Stand-in for Minecraft.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * The color argument is dropped here; Minecraft keeps it and returns it from getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }
    public String m_19481_() { return "effect." + String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this)).replace(':', '.'); }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, op));
        return this;
    }
    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_() * (amplifier + 1); }

    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        if (this == MobEffects.f_19617_) entity.m_7911_(entity.m_6103_() + 4 * (amplifier + 1));
        modifiers.forEach((a, m) -> {
            AttributeInstance inst = map.m_22146_(a);
            inst.m_22130_(m);
            inst.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
        });
    }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        if (this == MobEffects.f_19617_) entity.m_7911_(Math.max(0, entity.m_6103_() - 4 * (amplifier + 1)));
        modifiers.forEach((a, m) -> map.m_22146_(a).m_22130_(m));
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only these three effects act per tick here; Minecraft's base class also handles hunger,
        // saturation and instant health and damage.
        if (this == MobEffects.f_19605_) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1); }
        else if (this == MobEffects.f_19614_) { if (entity.m_21223_() > 1) entity.m_6469_(entity.m_269291_().m_269425_(), 1); }
        else if (this == MobEffects.f_19615_) entity.m_6469_(entity.m_269291_().m_269251_(), 1);
    }

    public boolean m_6584_(int duration, int amplifier) {
        int interval = this == MobEffects.f_19605_ ? 50 : this == MobEffects.f_19614_ ? 25 : this == MobEffects.f_19615_ ? 40 : 0;
        if (interval == 0) return false;
        interval >>= amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
