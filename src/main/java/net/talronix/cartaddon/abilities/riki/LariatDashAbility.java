/*
 * Implements a two-phase dash. The first use charges for CHARGE_TIME and keeps the user rooted.
 * The charge end event starts a continuous phase of up to HOLD_TIME in which the user moves
 * forward each tick, and any living target in range is damaged, debuffed and knocked back, which
 * ends the dash. Using the ability again during the dash ends it early. The start and end of the
 * continuous phase bracket the tackle animation and a step-height modifier, and the end also
 * starts the cooldown.
 */
package net.talronix.cartaddon.abilities.riki;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LariatDashAbility extends Ability
{
    /**
     * CHARGE_TIME bounds the wind-up. HOLD_TIME, 30, caps the dash when no hit or second use ends
     * it first. RANGE is the area size searched on each dash tick.
     */
    private static final int CHARGE_TIME = 20;
    private static final int HOLD_TIME = 30;
    private static final int COOLDOWN = 300;
    private static final float RANGE = 2.0F;
    private static final float DAMAGE = 35F;

    /**
     * Builds the description line and an advanced tooltip from the same constants used in the
     * behaviour: damage, charge, hold time, cooldown and an AOE range.
     */
    public static final RegistryObject<AbilityCore<LariatDashAbility>> INSTANCE = CartModRegistry.registerAbility("lariat_dash", "Lariat Dash",
            (abilityId, registryName) -> {
                Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                        ImmutablePair.of("The user collides their skull with any target within range, applying bleeding.", null));
                return (new AbilityCore.Builder<LariatDashAbility>(abilityId, registryName, AbilityCategory.DEVIL_FRUITS, LariatDashAbility::new))
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(
                                new AbilityDescriptionLine.IDescriptionLine[]{
                                        AbilityDescriptionLine.NEW_LINE,
                                        DealDamageComponent.getTooltip(DAMAGE),
                                        ChargeComponent.getTooltip(CHARGE_TIME),
                                        ContinuousComponent.getTooltip(HOLD_TIME),
                                        CooldownComponent.getTooltip(COOLDOWN),
                                        RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
                                })
                        .setSourceType(SourceType.PHYSICAL)
                        .setSourceHakiNature(SourceHakiNature.HARDENING)
                        .build("cartaddon");
            });

    /**
     * The continuous phase is the dash itself. Start prepares the tackle, each tick moves the user
     * and looks for targets, and end cleans up and starts the cooldown.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Cleared at every dash start and checked before each hit.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * The charge phase only roots the user. Its end event hands off to the continuous phase, so a
     * dash always follows a completed charge.
     */
    private final ChargeComponent chargeComponent = ((new ChargeComponent(this, false))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent));
    /**
     * Interval of 2, reset to zero at each charge start and polled on every charge tick.
     */
    private Interval particleInterval = new Interval(2);
    /**
     * Holds the step-height modifier, which is applied only while the dash runs.
     */
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);


    public LariatDashAbility(AbilityCore<LariatDashAbility> core) {
        super(core);

        this.addComponents(
                this.statsComponent,
                this.chargeComponent,
                this.continuousComponent,
                this.rangeComponent,
                this.dealDamageComponent,
                this.animationComponent,
                this.hitTrackerComponent
        );

        // The modifier adds 1 to step height, but only once applyModifiers is called at dash
        // start.
        this.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), STEP_HEIGHT_MODIFIER);

        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {

        // One use input has three outcomes: when idle it starts the charge, during a dash it stops
        // the dash, and while charging it does nothing, since neither branch matches.
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }

        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        }

    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.particleInterval.restartIntervalToZero();
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        if (this.particleInterval.canTick()){
            entity.m_20154_().m_82541_().m_82490_(-2.5);
        }
        // Only 2 ticks long but reapplied on every charge tick. The user stays held for the whole
        // charge and is freed within 2 ticks after it ends.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2,0,false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The dash starts the moment the charge ends and lasts at most HOLD_TIME, 30.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing first lets targets struck in an earlier dash be hit again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.TACKLE);
        // The step-height boost is removed in endContinuityEvent, so these two calls must stay
        // paired.
        this.statsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // When the m_6084_ check fails, the user neither moves nor hits anything that tick.
        if (entity.m_6084_()) {
            Vec3 look = entity.m_20154_();
            // speed is passed as the user's own movement each tick. knockbackVec then applies 1.25
            // to the outer factors, giving 2.3 × 1.25 = 2.875.
            Vec3 speed = look.m_82542_(2.3, 0.0, 2.3);
            entity.m_6478_(MoverType.SELF, speed);


            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            Iterator targetIterator = targets.iterator();

            Vec3 knockbackVec = speed.m_82542_(1.25, 1.0, 1.25);
            while(targetIterator.hasNext()) {
                LivingEntity target = (LivingEntity)targetIterator.next();

                // The hurtTarget result is not checked here, so the effects and knockback follow
                // for every target the tracker allows.
                if(this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                    // DIZZY runs 40 and the slowdown 60 at amplifier 1. DISORIENTED, applied next,
                    // runs 120. All three hide their particles.
                    target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 40, 0,false, false));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1,false, false));
                    target.m_7292_(new MobEffectInstance(CartEffects.DISORIENTED.get(), 120, 0, false, false));
                    // All three knockbackVec components are used, pushing the target along the
                    // dash direction.
                    AbilityHelper.setDeltaMovement(target, knockbackVec.f_82479_, knockbackVec.f_82480_, knockbackVec.f_82481_);
                    // Stopping inside the loop still lets the remaining targets in range be
                    // processed on this tick, so one collision can strike several targets.
                    this.continuousComponent.stopContinuity(entity);
                }
            }
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Undoes the step-height boost from dash start. The cooldown of 300 then counts from the
        // end of the dash, not from the first use.
        statsComponent.removeModifiers(entity);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Static fields initialize in textual order, so INSTANCE is already assigned when passed here.
     * The UUID gives the modifier a fixed identity for removal.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("b076af03-0280-4cba-b5a4-7a6b82cef376"),
            INSTANCE,
            "Skull Basher Step Height Modifier",
            1,
            AttributeModifier.Operation.ADDITION);
}
