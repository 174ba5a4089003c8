/*
 * Implements a held area attack for the slither Orochi form. Using it starts a continuity of
 * HOLD_TIME; on each tick it damages nearby enemy-faction entities, and each successful hit also
 * makes the target dizzy. The start, tick and end callbacks share the hit tracker and two
 * intervals. The hit tracker keeps a target from being damaged again until it is cleared. Ending
 * the continuity stops the animation and starts a cooldown that grows with how long the move ran.
 * Two goal wrappers let mobs use it.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartAnimations;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ActiveGuardAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AreaAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;

public class LashoutAbility extends Ability
{
    /**
     * Passed to triggerContinuity as the hold length when the ability is used.
     */
    private static final int HOLD_TIME = 100;
    /**
     * Base part of the cooldown; onContinuityEnd adds half the continue time to it.
     */
    private static final float MIN_COOLDOWN = 400f;
    /**
     * Used for the first and third extents of the target search in onContinuityTick; the middle
     * extent is a fixed 15.
     */
    private static final double RANGE = 8.0;
    /**
     * Damage per hit; a target takes it at most once until the hit tracker is cleared.
     */
    private static final float DAMAGE = 5f;
    private static final GroundParticlesEffect.Details PARTICLE_DETAILS = new GroundParticlesEffect.Details(4, 20);

    /**
     * Registers the ability under the id "lashout" with its description, a tooltip naming the
     * required slither morph, hardening haki nature, fist source type and the two mob goal
     * wrappers below.
     */
    public static final RegistryObject<AbilityCore<LashoutAbility>> INSTANCE = CartModRegistry.registerAbility("lashout", "Lashout", (abilityId, abilityName) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, ImmutablePair.of("The user stomps and slams their heads around causing damage to those around.", null));
        return new AbilityCore.Builder<LashoutAbility>(abilityId, abilityName, AbilityCategory.DEVIL_FRUITS, LashoutAbility::new)
                .addDescriptionLine(desc)
                .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.OROCHI_SLITHER))
                .setSourceHakiNature(SourceHakiNature.HARDENING)
                .setSourceType(SourceType.FIST)
                .addGoalWrapper(LashoutAbility::createGuardWrapper, LashoutAbility::createAOEWrapper)
                .build("cartaddon");
    });

    /**
     * Its start, tick and end callbacks carry the whole attack; onUseEvent only triggers it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    /**
     * Records which targets were already hit, so an entity that stays in range is not damaged on
     * every tick.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * These timers live on the instance. The particle timer is rewound at each continuity start.
     * The clear-hits timer is not rewound, but the tracker itself is emptied at start.
     */
    private final Interval particleInterval = new Interval(5);
    private final Interval clearHitsInterval = new Interval(20);

    public LashoutAbility(AbilityCore<LashoutAbility> core)
    {
        super(core);
        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.hitTrackerComponent, this.dealDamageComponent, this.animationComponent});
        // Blocks use unless the entity is in the slither morph; the tick handler checks use again
        // on every tick.
        this.addCanUseCheck(OrochiHelper::requiresSlitherPoint);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        // Drops hits left over from a previous activation, so earlier targets can be damaged again
        // right away.
        this.hitTrackerComponent.clearHits();
        this.particleInterval.restartIntervalToZero();
        this.animationComponent.start(entity, CartAnimations.LASHOUT);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // If the use checks now fail, the continuity is stopped and this tick spawns no particles
        // and deals no damage.
        if (super.canUse(entity).isFail()) {
            this.continuousComponent.stopContinuity(entity);
        } else {
            if (this.particleInterval.canTick()) {
                WyHelper.spawnParticleEffect(ModParticleEffects.GROUND_PARTICLES.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), PARTICLE_DETAILS);
            }

            // Collects living entities around the user that the enemy-faction predicate accepts.
            List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.m_20182_(), entity.m_9236_(), RANGE, 15.0, RANGE, ModEntityPredicates.getEnemyFactions(entity));
            // One damage source is built per tick, marked unavoidable, and shared by every target
            // in the loop.
            DamageSource source = this.dealDamageComponent.getDamageSource(entity);
            IDamageSourceHandler.getHandler(source).setUnavoidable();

            for (LivingEntity target : targets) {
                // canHit is checked first, so hurtTarget is never called for a target already hit.
                // The dizzy effect lasts 20 ticks at amplifier 0 and is applied only when
                // hurtTarget returns true.
                if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                    target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 20, 0));
                }
            }

            // Let the same targets be hit again once per interval
            if (this.clearHitsInterval.canTick()) {
                this.hitTrackerComponent.clearHits();
            }

            // Called on every active tick, after the damage pass.
            AbilityHelper.slowEntityFall(entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The cooldown is MIN_COOLDOWN plus half of getContinueTime(). For example, a continue
        // time of 60 gives 400 + 30 = 430, and one of 100 gives 450.
        super.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 2.0F);
    }

    /**
     * Wraps the ability in the library's guard goal; it is attached through addGoalWrapper in the
     * registration above.
     */
    public static AbilityWrapperGoal<Mob, LashoutAbility> createGuardWrapper(Mob mob, AbilityCore<LashoutAbility> core)
    {
        return new ActiveGuardAbilityWrapperGoal(mob, core);
    }

    public static AbilityWrapperGoal<Mob, LashoutAbility> createAOEWrapper(Mob mob, AbilityCore<LashoutAbility> core)
    {
        // Area goal for mobs, limited to a distance of 20, which needs at least 2 targets before
        // use.
        return ((AreaAbilityWrapperGoal)(new AreaAbilityWrapperGoal(mob, core)).setMaxDistance(20.0F)).setMinTargetsRequired(2);
    }
}
