/*
 * Defines a devil-fruit punch ability that applies the f_19590_ effect to the target and feeds the
 * user's LuckMeterAbility passive. A target without the effect gets a fresh 600-tick instance and
 * the meter gains 3. A target that already has it gets a longer, stronger instance and the meter
 * gains 1. The meter is only fed when the user has it and it is not paused. Punch damage is 20 and
 * COOLDOWN serves both the tooltip and getPunchCooldown.
 */
package net.talronix.cartaddon.abilities.raki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class BorrowedLuckAbility extends PunchAbility {
    private static final float COOLDOWN = 300;
    /**
     * Instance state, rewritten on every hit and read only later in the same onHitEffect call.
     */
    private boolean AMPED = false;

    public static final RegistryObject<AbilityCore<BorrowedLuckAbility>> INSTANCE = CartModRegistry.registerAbility("borrowed_luck",
        "Borrowed Luck",
        (id, name) -> {
            var description = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user takes some luck from an opponent.", null));

            return new AbilityCore.Builder<BorrowedLuckAbility>(id, name, AbilityCategory.DEVIL_FRUITS, BorrowedLuckAbility::new)
                .addDescriptionLine(description)
                .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE, 
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChangeStatsComponent.getTooltip())
                .setSourceHakiNature(SourceHakiNature.HARDENING)
                .setSourceType(SourceType.FIST)
                .build("cartaddon");
        }
    );
    
    public BorrowedLuckAbility(AbilityCore<BorrowedLuckAbility> core) {
        super(core);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, DamageSource source) {
        IAbilityData abilityProps = AbilityCapability.get(entity).get();
        // The null check further down covers a user who lacks the passive.
        LuckMeterAbility luckMeterAbility = abilityProps.getPassiveAbility(LuckMeterAbility.INSTANCE.get());
        if (target.m_21023_(MobEffects.f_19590_)) {
            int amp = target.m_21124_(MobEffects.f_19590_).m_19564_();
            int duration = target.m_21124_(MobEffects.f_19590_).m_19557_();
            // Adds 100 ticks and one amplifier level to the existing effect; amplifier 0 with 600
            // ticks left becomes amplifier 1 with 700.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19590_, duration+100, amp+1));
            AMPED = false;
        } else {
            // A target without the effect gets 600 ticks at amplifier 0, and this case earns the
            // larger meter gain.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 600, 0));
            AMPED = true;
        }

        // A paused or absent meter gets nothing, but the effect on the target is applied either
        // way.
        if (luckMeterAbility != null && !luckMeterAbility.isPaused()) {
            if (AMPED) {
                luckMeterAbility.addValue(entity, 3);
            } else {
                luckMeterAbility.addValue(entity, 1);
            }
        }
        
        // Returns true regardless of which branch ran.
        return true;
    }

    @Override
    public int getUseLimit() {
        return 1;
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public float getPunchDamage() {
        return 20;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }
}
