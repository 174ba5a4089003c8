/*
 * Implements a racial charge-and-dash headbutt. A use starts a charge that keeps the user in place
 * while particles spawn, and the charge's end opens a dash window in which the user moves forward
 * each tick and strikes targets close by. The charge, continuity, hit tracker and stats components
 * all hold state on the ability instance. Their events run in this order: charge start, charge
 * ticks, charge end, continuity start, continuity ticks, continuity end. The continuity end undoes
 * the step bonus and the animation and starts the cooldown. createNode places the ability in the
 * skill tree behind PerceptionBlitzAbility.
 */
package net.talronix.cartaddon.abilities.oni;

import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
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
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SkullBasherAbility extends Ability
{
    /**
     * The same constants feed both the tooltip lines built in INSTANCE and the runtime calls
     * below, so editing one value changes the text and the behavior together.
     */
    private static final int CHARGE_TIME = 20;
    private static final int HOLD_TIME = 30;
    private static final int COOLDOWN = 300;
    private static final float RANGE = 2.0F;
    /**
     * Damage dealt to each struck target. The hit tracker gates repeat hits and is cleared at each
     * dash start.
     */
    private static final float DAMAGE = 35F;
    /**
     * Minimum doriki checked by the unlock condition in createNode. It plays no part when the
     * ability is used.
     */
    private static final int DORIKI = 2000;

    /**
     * Registers the core under the id skull_basher. The builder ties the tooltip lines to the
     * constants, hooks createNode as the node factory, and sets a physical source type with
     * hardening haki nature.
     */
    public static final RegistryObject<AbilityCore<SkullBasherAbility>> INSTANCE = CartModRegistry.registerAbility("skull_basher", "Skull Basher",
            (abilityId, name) -> {
                Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                        ImmutablePair.of("The user collides their skull with any target within range, applying bleeding.", null));
                return (new AbilityCore.Builder<SkullBasherAbility>(abilityId, name, AbilityCategory.RACIAL, SkullBasherAbility::new))
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                DealDamageComponent.getTooltip(DAMAGE),
                                ChargeComponent.getTooltip(CHARGE_TIME),
                                ContinuousComponent.getTooltip(HOLD_TIME),
                                CooldownComponent.getTooltip(COOLDOWN),
                                RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
                        .setNodeFactories(SkullBasherAbility::createNode)
                        .setSourceType(SourceType.PHYSICAL)
                        .setSourceHakiNature(SourceHakiNature.HARDENING)
                        .build("cartaddon");
            });

    /**
     * Drives the dash window. Its start, tick and end events are the three continuity methods
     * below, so the cleanup and the cooldown live in endContinuityEvent.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * Drives the wind-up. Its end event is what opens the dash.
     */
    private final ChargeComponent chargeComponent = ((new ChargeComponent(this, false))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent));
    /**
     * Gates particle spawning during the charge. It is reset to zero at each charge start, so
     * every charge begins from the same phase.
     */
    private final Interval particleInterval = new Interval(2);
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public SkullBasherAbility(AbilityCore<SkullBasherAbility> core) {
        super(core);

        // Every component the events rely on is registered here. cooldownComponent is not listed
        // because it is not declared in this class and is reached from Ability.
        this.addComponents(
                this.statsComponent,
                this.chargeComponent,
                this.continuousComponent,
                this.rangeComponent,
                this.dealDamageComponent,
                this.animationComponent,
                this.hitTrackerComponent
        );

        // The step-height modifier is registered with the stats component here. It is applied at
        // dash start and removed at dash end.
        this.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), STEP_HEIGHT_MODIFIER);

        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A use either starts or cancels. When the ability is idle it starts a charge of CHARGE_TIME,
     * 20. During a dash it stops the dash early. A use made while charging passes neither check
     * and does nothing.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }

        // This is checked after the charge branch. A use that has just started a charge is not
        // continuous yet, so this branch cannot cancel the charge that use began.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Resetting here keeps a count left over from an earlier charge from shifting when the
        // first particle appears.
        this.particleInterval.restartIntervalToZero();
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Only on ticks the interval allows, a particle effect is spawned at the entity's
        // coordinates plus the offset held in behind.
        if (this.particleInterval.canTick()) {
            Vec3 behind = entity.m_20154_().m_82541_().m_82490_(-2.5);
            WyHelper.spawnParticleEffect(CartParticleEffects.SKULL_BASHER.get(), entity, entity.m_20185_() + behind.f_82479_, entity.m_20186_() + behind.f_82480_, entity.m_20189_() + behind.f_82481_);
        }
        // A 2-tick MOVEMENT_BLOCKED effect is renewed on every charge tick, so the block lasts as
        // long as the charge keeps ticking. It has amplifier 0, and ambient and visible are both
        // false.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The dash window of HOLD_TIME, 30, starts the moment the charge ends.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing the hits first lets targets struck in a previous dash be hit again in this one.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.TACKLE);
        // Applies the step-height modifier registered in the constructor. endContinuityEvent
        // removes it, so the two calls must stay paired.
        this.statsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Movement and hits run only while m_6084_ is true for the user.
        if (entity.m_6084_()) {
            // m_82542_ is given 2.3, 0.0 and 2.3 for the three axes, and m_6478_ moves the user by
            // the result as MoverType.SELF.
            Vec3 speed = entity.m_20154_().m_82542_(2.3, 0.0, 2.3);
            entity.m_6478_(MoverType.SELF, speed);

            // knockbackVec is derived from the dash vector with factors 1.25, 1.0 and 1.25. It is
            // computed once per tick, so every target struck in this tick gets the same push.
            Vec3 knockbackVec = speed.m_82542_(1.25, 1.0, 1.25);
            // Targets come from an area of RANGE, 2, around the user, gathered after the user has
            // moved this tick.
            for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
                // The hit tracker, cleared at dash start, decides whether this target may be
                // struck again within the same dash.
                if (this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                    // Bleeding lasts 100 ticks and dizziness lasts 40 ticks. Both have amplifier
                    // 0, with ambient and visible set to false.
                    target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
                    target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
                    // The target's movement is set from the three components of knockbackVec.
                    AbilityHelper.setDeltaMovement(target, knockbackVec.f_82479_, knockbackVec.f_82480_, knockbackVec.f_82481_);
                    // The first contact ends the dash. The loop does not break, though, so other
                    // targets found in this same tick are still processed.
                    this.continuousComponent.stopContinuity(entity);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cleanup mirrors startContinuityEvent: the step-height bonus and the animation are undone
        // here.
        this.statsComponent.removeModifiers(entity);
        this.animationComponent.stop(entity);
        // The cooldown of 300 starts when a dash ends, not when charging begins.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static AbilityNode createNode(LivingEntity entity) {
        // The node sits at tree position (50, 6).
        AbilityNode skullBasher = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(50, 6));

        // The node of PerceptionBlitzAbility is required as a prerequisite.
        skullBasher.addPrerequisites(PerceptionBlitzAbility.INSTANCE.get().getNode(entity));

        // All three parts must hold together: the Oni race, at least DORIKI (2000) doriki, and 4
        // martial arts training points.
        NodeUnlockCondition isOni = RequiredRaceUnlockCondition.requires(CartRaces.ONI.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
        NodeUnlockCondition unlockCondition = isOni.and(TrainingPointsUnlockCondition.martialArts(4));
        // On unlock, the 4 martial arts points are subtracted first, and then the ability is
        // granted.
        NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(4).andThen(UnlockAbilityAction.unlock(INSTANCE));

        skullBasher.setUnlockRule(unlockCondition, unlockAction);

        return skullBasher;
    }

    /**
     * Adds 1 to step height through a fixed UUID, so the same modifier is added and removed on
     * each dash. It is declared after INSTANCE, so static initialization order means INSTANCE
     * already holds its value when it is passed here. The constructor reads this field only when
     * an instance is created, which happens after class initialization.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("3c93e0ae-5cbe-45db-96d2-660f1137c96e"),
            INSTANCE,
            "Skull Basher Step Height Modifier",
            1,
            AttributeModifier.Operation.ADDITION);
}
