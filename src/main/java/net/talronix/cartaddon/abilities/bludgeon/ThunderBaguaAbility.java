/*
 * Implements a blunt-weapon dash strike in three stages on one instance. Use starts a 15-tick
 * charge, the end of the charge starts a 12.5-tick continuous phase that launches the user, and
 * the end of that phase stops the animation and starts a 600-tick cooldown. During the dash, each
 * tick damages nearby targets once per dash, dizzies them and drives them downward. The
 * hasFallDamage flag links the dash to the damage-taken hook, so that one matching damage event
 * after the dash can be cancelled.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ThunderBaguaAbility extends Ability {

	private static final float COOLDOWN = 600;
	private static final float HOLD_TIME = 12.5F;
	private static final float CHARGE_TIME = 15F;
	private static final float DAMAGE = 60;
	private static final float RANGE = 2;

	public static final RegistryObject<AbilityCore<ThunderBaguaAbility>> INSTANCE = CartModRegistry.registerAbility("thunder_bagua", "Thunder Bagua", (id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user rushes towards their target, dealing heavy damage. Applies dizzy, and knocks the opponent downwards.", null));
		return new AbilityCore.Builder<ThunderBaguaAbility>(id, name, AbilityCategory.STYLE, ThunderBaguaAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
						ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),
						RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.setSourceType(SourceType.BLUNT)
				.build("cartaddon");
	});

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	private final ChargeComponent chargeComponent = new ChargeComponent(this).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

	protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);

	/**
	 * False from the start of a dash until one matching damage event is absorbed. It starts true,
	 * so nothing is cancelled before the first dash.
	 */
	private boolean hasFallDamage = true;

	public ThunderBaguaAbility(AbilityCore<ThunderBaguaAbility> core) {
		super(core);

		this.addComponents(chargeComponent, damageTakenComponent, continuousComponent, rangeComponent, dealDamageComponent, animationComponent,
				hitTrackerComponent);

		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A use while the continuous phase is running starts no new charge, so a dash cannot be
		// recharged mid-flight.
		if (!continuousComponent.isContinuous())
			chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Applies a hidden, non-ambient 2-tick effect at amplifier 1. Because it is renewed every
		// charge tick, it lasts only as long as charging plus those 2 ticks.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 1, false, false));
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		continuousComponent.startContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// The flag is cleared and the hit list emptied before the launch. Each dash can therefore
		// hit every target once more and arms a new fall-damage cancel.
		hasFallDamage = false;
		hitTrackerComponent.clearHits();

		// The direction vector is scaled to 6 when the entity check in the ternary holds and to 5
		// otherwise. All three parts, the vertical one included, are then written to the user's
		// motion.
		Vec3 speed = entity.m_20154_().m_82541_().m_82490_(entity.m_20096_() ? 6 : 5);

		AbilityHelper.setDeltaMovement(entity, speed.f_82479_, speed.f_82480_, speed.f_82481_);

		animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// No damage or knockdown happens on ticks where the user check fails.
		if (!entity.m_6084_())
			return;

		// Every target found in the radius-2 area is pushed each tick with the user's own
		// horizontal motion and a vertical speed of -6. This happens even when the hit tracker
		// skips the target, so targets stay pinned along the dash.
		for (LivingEntity target : rangeComponent.getTargetsInArea(entity, RANGE)) {
			// canHit is tested first, so a target already counted this dash is not hurt again.
			// Dizziness, 20 ticks at amplifier 0, is added only when the hit lands.
			if (hitTrackerComponent.canHit(target) && dealDamageComponent.hurtTarget(entity, target, DAMAGE))
				target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));

			// Knocks every target in range downwards
			AbilityHelper.setDeltaMovement(target, entity.m_20184_().f_82479_, -6, entity.m_20184_().f_82481_);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		animationComponent.stop(entity);
		// The cooldown begins only when the continuous phase ends, so the 600 ticks count from the
		// end of the dash, not from the use.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	// Cancels the first fall damage taken after the dash
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float amount) {
		// Returns the amount unchanged while the flag is true or the source differs; the
		// comparison is by reference against the source the entity's damage sources return. The
		// first match resets the flag, so later damage of that kind hurts normally.
		if (hasFallDamage || damageSource != entity.m_269291_().m_268989_()) {
			return amount;
		} else {
			hasFallDamage = true;
			return 0.0F;
		}
	}

}
