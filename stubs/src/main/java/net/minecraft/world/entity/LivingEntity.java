// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption;
    public boolean f_20890_;
    public int f_20916_;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20913_;
    public float f_20921_, f_20883_, f_20885_, f_20902_;
    private DamageSource lastDamageSource;
    private LivingEntity lastHurtByMob, lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22268_(Attributes.f_22279_, 0.7)
            .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public double getAttributeValue(Attribute attribute) { return m_21133_(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * No Forge LivingHealEvent is posted here before healing.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0, amount); }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_6087_() { return !m_213877_(); }

    // effects
    public boolean m_7301_(MobEffectInstance instance) { return true; }
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }
    public boolean addEffect(MobEffectInstance instance) { return m_7292_(instance); }
    /**
     * No Forge MobEffectEvent is posted here when an effect is added or refreshed.
     */
    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance)) return false;
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = activeEffects.get(effect);
        if (old == null) {
            activeEffects.put(effect, instance);
            effect.m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        int oldAmp = old.m_19564_();
        if (!old.m_19558_(instance)) return false;
        effect.m_6386_(this, attributes, oldAmp);
        effect.m_6385_(this, attributes, old.m_19564_());
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance inst = activeEffects.remove(effect);
        if (inst != null) effect.m_6386_(this, attributes, inst.m_19564_());
        return inst != null;
    }
    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) any |= m_21195_(effect);
        return any;
    }
    protected void tickEffects() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(effect);
            if (inst != null && !inst.m_19552_(this, () -> {}) && activeEffects.get(effect) == inst) m_21195_(effect);
        }
    }

    // equipment and hands
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public void m_21166_(EquipmentSlot slot) {}
    public void broadcastBreakEvent(EquipmentSlot slot) { m_21166_(slot); }

    // swinging
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    /**
     * The swing lasts a fixed 6 ticks and the broadcast flag is ignored; Minecraft scales the
     * length with haste and mining fatigue and sends the swing to watching players.
     */
    public void m_21011_(InteractionHand hand, boolean broadcast) {
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; }
    }
    protected void updateSwingTime() {
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        else if (!f_20911_) f_20913_ = 0;
        f_20921_ = f_20913_ / 6f;
    }
    /**
     * Always 0 here; Minecraft returns the floored armor attribute.
     */
    public int m_21256_() { return 0; }

    // combat
    public RandomSource m_217043_() { return f_19796_; }

    /**
     * No armor, protection, blocking, knockback or invulnerability-time check applies here, and
     * resistance cuts 20% per level for every source.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || f_20890_ || health <= 0) return false;
        if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) amount = Math.max(0, amount * (1 - 0.2f * (resistance.m_19564_() + 1)));
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        amount = damage.getAmount();
        if (amount <= 0) return absorbed > 0;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) { lastHurtByMob = attacker; attacker.lastHurtMob = this; }
        f_20916_ = 10;
        if (health <= 0) checkDeath(source);
        return true;
    }

    private void checkDeath(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) { if (health <= 0) health = 1; }
        else m_6667_(source);
    }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public LivingEntity m_21214_() { return lastHurtMob; }

    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        health = 0;
        // Non-players are removed at once here; Minecraft first keeps them for a 20-tick death
        // animation.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) m_142687_(RemovalReason.KILLED);
    }

    public void m_6074_() { m_6469_(m_269291_().m_269264_(), Float.MAX_VALUE); }

    /**
     * No Forge LivingFallEvent is posted and jump boost is not subtracted here, unlike Minecraft.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int dmg = (int) Math.ceil((distance - 3) * multiplier);
        return dmg > 0 && m_6469_(source, dmg);
    }

    /**
     * Sight is tested by sampling points every 0.25 blocks; Minecraft raycasts against block
     * shapes and fails beyond 128 blocks.
     */
    public boolean m_142582_(Entity target) {
        Vec3 from = m_146892_(), to = target.m_146892_();
        double len = Math.sqrt(to.distanceToSqr(from));
        for (double t = 0; t < len; t += 0.25) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(t / len));
            if (m_9236_().m_8055_(BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_)).m_280296_()) return false;
        }
        return true;
    }

    protected double gravity() { return m_20184_().f_82480_ <= 0 && m_21023_(MobEffects.f_19591_) ? 0.01 : 0.08; }

    // ticking
    protected void serverAiStep() {}

    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        m_6075_();
        if (m_213877_()) return;
        if (m_21023_(MobEffects.f_19591_) && m_20184_().f_82480_ <= 0) f_19789_ = 0;
        tickEffects();
        if (f_20916_ > 0) f_20916_--;
        if (health > m_21233_()) health = m_21233_();
        if (health <= 0 && !f_20890_) checkDeath(lastDamageSource != null ? lastDamageSource : m_269291_().m_269264_());
        if (f_20890_) return;
        updateSwingTime();
        f_20883_ = f_20885_ = m_146908_(); // body and head turn to where the entity faces
        if (!m_9236_().f_46443_) serverAiStep();
        physics();
    }
}
