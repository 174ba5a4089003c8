/*
 * Registers and implements a leap-and-slam ability. When the continuous phase starts, the user is
 * launched straight up at 2.4. On the first tick where the f_82480_ component of m_20184_() is no
 * longer positive, it is driven down at -2.5. onLanding damages nearby entities that the hit
 * tracker allows and that pass the m_142582_ check, stuns them briefly and blocks their guard-pool
 * abilities. The slamming flag is the only state carried between ticks, and it is reset on each
 * start.
 */
package net.talronix.cartaddon.abilities.riki;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TitanLeapAbility extends DropHitAbility
{
	/**
	 * Cooldown in ticks, started only from onContinuityEnd.
	 */
	private static final int COOLDOWN = 200;
	private static final float RANGE = 4;
	/**
	 * Damage passed to hurtTarget for each accepted target, and also shown in the tooltip.
	 */
	private static final float DAMAGE = 35;	
	private static final double LEAP_POWER = 2.4;
	/**
	 * Negative, so the slam pushes the user downward.
	 */
	private static final double SLAM_POWER = -2.5;
	
	/**
	 * The tooltip radius uses the same formula as onLanding, RANGE plus the entity's ENTITY_REACH
	 * attribute, so the text and the real area stay in step.
	 */
	public static final RegistryObject<AbilityCore<TitanLeapAbility>> INSTANCE = CartModRegistry.registerAbility("titan_leap", "Titan Leap",
			(id, name) -> new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, TitanLeapAbility::new)
				.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user leaps into the air and slams into the ground, stunning nearby opponents.", null)))
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
						CooldownComponent.getTooltip(COOLDOWN), 
						DealDamageComponent.getTooltip(DAMAGE), 
						RangeComponent.getTooltip((e) -> RANGE + (float) e.m_21133_(ForgeMod.ENTITY_REACH.get()), RangeComponent.RangeType.AOE))
				.setSourceHakiNature(SourceHakiNature.HARDENING)
				.setSourceType(SourceType.PHYSICAL)
				.setSourceElement(SourceElement.SHOCKWAVE)
				.build("cartaddon"));
	
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	
	/**
	 * True once the downward push has been applied, so that onContinuityTick sets the slam
	 * velocity a single time per leap.
	 */
	private boolean slamming;
	
	public TitanLeapAbility(AbilityCore<TitanLeapAbility> core)
	{
		super(core);
		// Set before the components are added; once the leap starts, the user cannot cancel it.
		this.setCancelable(false);
		this.addComponents(this.dealDamageComponent, this.rangeComponent);
		this.continuousComponent.addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
	}
	
	public void onLanding(LivingEntity entity)
	{
		// Radius example: with a reach value of 1.5, targets are gathered within 5.5 blocks.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE + (float) entity.m_21133_(ForgeMod.ENTITY_REACH.get()));
		// The user can fall inside its own area, so it is removed before damage is dealt.
		targets.remove(entity);
		
		for (LivingEntity target : targets)
		{
			// The three conditions short-circuit in order, so damage is attempted only after the
			// hit tracker and the m_142582_ check both pass. Effects follow only when hurtTarget
			// reports success.
			if (this.hitTrackerComponent.canHit(target) && entity.m_142582_(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
			{
				// MOVEMENT_BLOCKED and DIZZY last 20 ticks. DISORIENTED and the ability lock last
				// 100 ticks.
				target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
				target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 20, 0));
				target.m_7292_(new MobEffectInstance(CartEffects.DISORIENTED.get(), 100, 0));
				AbilityHelper.disableAbilities(target, 100, (abl) -> abl.hasComponent(ModAbilityComponents.POOL.get()) && abl.getComponent(ModAbilityComponents.POOL.get()).get().containsPool(ModAbilityPools.GUARD_ABILITY));
			}
		}
		
		// The swing animation is triggered only where the level's f_46443_ flag is false.
		if (!entity.m_9236_().f_46443_)
			entity.m_21011_(InteractionHand.MAIN_HAND, true);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// Clearing hits here lets the same targets be struck again on a later use.
		this.hitTrackerComponent.clearHits();
		this.slamming = false;
		
		AbilityHelper.setDeltaMovement(entity, 0, LEAP_POWER, 0);
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{		
		// The check on slamming keeps a later tick from resetting the slam velocity.
		if (!this.slamming && entity.m_20184_().f_82480_ <= 0)
		{
			this.slamming = true;
			AbilityHelper.setDeltaMovement(entity, 0, SLAM_POWER, 0);
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
