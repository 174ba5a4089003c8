/*
 * Implements a spinning blunt-weapon attack held for 60 ticks. Use triggers the continuous phase,
 * whose start restarts the damage interval and the spin animation. Each tick checks the weapon and
 * ends the spin early without it, damages every target within radius 3 for 7 whenever the interval
 * allows, and refreshes a short effect on the user. The end handler stops the animation and starts
 * a 240-tick cooldown.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class WhirlingMaceAbility extends Ability {

	private static final int HOLD_TIME = 60;
	private static final float COOLDOWN = 240;
	private static final float DAMAGE = 7;
	private static final float RANGE = 3;

	public static final RegistryObject<AbilityCore<WhirlingMaceAbility>> INSTANCE = CartModRegistry.registerAbility("whirling_mace", "Whirling Mace", (id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user spins in circles with their blunt weapon, striking everything around them", null));
		return new AbilityCore.Builder<WhirlingMaceAbility>(id, name, AbilityCategory.STYLE, WhirlingMaceAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME),
						CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
				.setSourceType(SourceType.BLUNT)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.build("cartaddon");
	});

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	/**
	 * Shared across uses of this instance. It is built with 5 and gated through canTick, so hits
	 * land only on interval ticks rather than every tick.
	 */
	private final Interval damageInterval = new Interval(5);

	public WhirlingMaceAbility(AbilityCore<WhirlingMaceAbility> core) {
		super(core);

		this.addComponents(continuousComponent, dealDamageComponent, rangeComponent, animationComponent);
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// triggerContinuity is given the 60-tick hold; the start, tick and end handlers chained on
		// the component do the rest.
		continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Restarted at every start so a new spin does not inherit the count left over from the
		// previous one.
		damageInterval.restartIntervalToZero();
		animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// The use check covers only the moment of use, so the weapon is rechecked each tick. The
		// return skips both damage and the effect on the tick the spin is stopped.
		if (!CartAbilityUseConditions.hasBluntWeapon(entity)) {
			continuousComponent.stopContinuity(entity);
			return;
		}

		if (damageInterval.canTick()) {
			// Each target in the area takes its own 7-damage hit per interval tick.
			for (LivingEntity target : rangeComponent.getTargetsInArea(entity, RANGE))
				dealDamageComponent.hurtTarget(entity, target, DAMAGE);
		}

		// A hidden 5-tick effect at amplifier 1 is renewed every tick, so it lasts for the spin
		// plus a few ticks.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 1, false, false));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		animationComponent.stop(entity);
		// The cooldown starts only at the end of the spin, not on use, so the 240 ticks follow the
		// full hold.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
