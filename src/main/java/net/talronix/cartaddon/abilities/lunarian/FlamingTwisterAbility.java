/*
 * Gives a racial ability that surrounds the user with a flame pillar while its continuity lasts,
 * damaging and debuffing enemies in a box around them. onUseEvent starts a continuity of up to
 * ON_HOLD ticks, onContinuityTick does the per-tick work, and onContinuityEnd charges a cooldown
 * that grows with the continue time. hitTrackerComponent stops a target from being damaged again
 * until its hit list is cleared, which happens at the start of each use and whenever
 * clearHitsInterval allows. The pillar also stops when the use checks fail or
 * CartAbilityUseConditions.isDry reports the user is not dry.
 */
package net.talronix.cartaddon.abilities.lunarian;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.mera.HibashiraParticleEffect;

public class FlamingTwisterAbility extends Ability {
    /**
     * Longest continuity in ticks, passed to triggerContinuity.
     */
    private static final int ON_HOLD = 100;
	private static final int MIN_COOLDOWN = 100;
	/**
	 * Shown only in the tooltip; it matches the cooldown after a full hold, MIN_COOLDOWN + ON_HOLD
	 * = 200.
	 */
	private static final int MAX_COOLDOWN = 200;
	/**
	 * Search extents for getNearbyLiving on the x/z and y axes.
	 */
	private static final double PILLAR_SIZE_XZ = 5D;
	private static final double PILLAR_SIZE_Y = 7D;
	private static final float DAMAGE = 10.0F;

	public static final RegistryObject<AbilityCore<FlamingTwisterAbility>> INSTANCE = CartModRegistry.registerAbility("flaming_twister", "Flaming Twister",
			(id, name) -> {
                Component[] DESCRIPTION = CartAbilityHelper.registerDescriptionText("cartaddon", id, 
                    ImmutablePair.of("The user generates a small pillar of flame around themselves, inflicting fire and slight dizzy", null));
            return new AbilityCore.Builder<FlamingTwisterAbility>(id, name, AbilityCategory.RACIAL, FlamingTwisterAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(ON_HOLD), DealDamageComponent.getTooltip(DAMAGE))
				.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.FIRE)
				.setNodeFactories(FlamingTwisterAbility::createNode).build("cartaddon");
		});
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * Gates how often the pillar particles spawn; it is restarted at each continuity start.
	 */
	private final Interval particleInterval = new Interval(2);
	/**
	 * Gates the clearing of the hit list, which lets a target be damaged again once it allows.
	 */
	private final Interval clearHitsInterval = new Interval(20);
	
	/**
	 * Minimum doriki needed to unlock the node, checked in createNode.
	 */
	private static final int DORIKI = 5500;
		
	public FlamingTwisterAbility(AbilityCore<FlamingTwisterAbility> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.hitTrackerComponent, this.dealDamageComponent);
        this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, ON_HOLD);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		// Starts each use with an empty hit list and a restarted particle interval, so nothing
		// carries over from the last pillar.
		this.hitTrackerComponent.clearHits();
		this.particleInterval.restartIntervalToZero();
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Puts f_19606_ at amplifier 1 on the user for 10 ticks; it is reapplied every tick, so it
		// lasts while the pillar is up.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 1, false, false));
		
		// Failing the regular use checks ends the continuity, though the rest of this tick still
		// runs.
		if(super.canUse(entity).isFail())
			this.continuousComponent.stopContinuity(entity);
		
		if(this.particleInterval.canTick())
			WyHelper.spawnParticleEffect(ModParticleEffects.HIBASHIRA.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), HibashiraParticleEffect.NO_DETAILS);
		
		// Targets are living entities within the box around the m_20182_ position that the
		// enemy-faction predicate accepts.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.m_20182_(), entity.m_9236_(), PILLAR_SIZE_XZ, PILLAR_SIZE_Y, PILLAR_SIZE_XZ, ModEntityPredicates.getEnemyFactions(entity));
		// One damage source is shared by all targets of this tick.
		DamageSource source = this.dealDamageComponent.getDamageSource(entity);
		for (LivingEntity target : targets)
		{
			// canHit is checked first, so hurtTarget is tried only for targets not yet hit. The
			// effects apply only when the damage lands: m_20254_(3), f_19597_ for 60 ticks at
			// amplifier 1, and DIZZY for 5 ticks.
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
				target.m_20254_(3);
				target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
				target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 5, 0, false, false));
			}
		}
		
		if (this.clearHitsInterval.canTick())
			this.hitTrackerComponent.clearHits();
			
		// Called on every tick of the pillar.
		AbilityHelper.slowEntityFall(entity);
		
		// Losing dryness ends the pillar after this tick's damage has already been dealt.
		if (!CartAbilityUseConditions.isDry(entity, this))
			continuousComponent.stopContinuity(entity);
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Cooldown is MIN_COOLDOWN plus getContinueTime: a value of 40 gives 100 + 40 = 140 ticks,
		// and a full 100 gives 200.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
		super.cooldownComponent.startCooldown(entity, cooldown);
	}

	private static AbilityNode createNode(LivingEntity entity) {
		// The node sits at (28, 4) and requires the AndonAbility node.
		AbilityNode flamingTwister = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(28, 4));
		flamingTwister.addPrerequisites(AndonAbility.INSTANCE.get().getNode(entity));
		
		// Unlocking needs the Lunarian race, at least 5500 doriki and 7 martial-arts training
		// points; the action takes the 7 points and unlocks the ability.
		NodeUnlockCondition lunarianCheck = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
		NodeUnlockCondition unlockCondition = lunarianCheck.and(TrainingPointsUnlockCondition.martialArts(7));
		NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(7).andThen(UnlockAbilityAction.unlock(INSTANCE));
		flamingTwister.setUnlockRule(unlockCondition, unlockAction);
		
		return flamingTwister;
	}
}
