/*
 * Defines a Bludgeon-style dash attack that runs as a charge phase, then a hold phase, then a
 * cooldown. Using it checks haki overuse for players, then starts a charge of CHARGE_TIME unless
 * the hold is already running. When the charge ends it starts the hold. The hold launches the user
 * forward, and each tick it damages, dizzies, paralyses and pushes down the entities around them.
 * The hasFallDamage flag is shared by the dash start and the damage-taken handler, so one matching
 * hit taken after the dash is cancelled. When the hold ends, the animation stops and the COOLDOWN
 * starts.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import java.util.List;

import net.talronix.cartaddon.api.abilities.components.HakiCostComponent;
import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.haki.HakiHelper;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class DestroyerOfDeathThunderBaguaAbility extends Ability {

	/**
	 * These tuning values feed both the tooltip lines built at registration and the calls made at
	 * runtime, so changing one changes what is shown and what happens together.
	 */
	private static final float COOLDOWN = 900;
	private static final float HOLD_TIME = 12.5F;
	private static final float CHARGE_TIME = 15F;
	private static final float DAMAGE = 110;
	private static final float RANGE = 2;
	/**
	 * Passed to the overuse check on use and to the haki tooltip.
	 */
	private static final int HAKI_COST = 1250;

	/**
	 * Registers the core under this id with the STYLE category, BLUNT source type and IMBUING haki
	 * nature, and uses createNode to build its entry in the ability tree.
	 */
	public static final RegistryObject<AbilityCore<DestroyerOfDeathThunderBaguaAbility>> INSTANCE = CartModRegistry.registerAbility("destroyer_of_death_thunder_bagua",
			"§1Destroyer of Death Thunder Bagua§r", (id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
						Pair.of("The user rushes towards their target, dealing massive damage. Applies dizzy, and knocks the opponent downwards. (§4Fruitless§r)", null));
				return new AbilityCore.Builder<DestroyerOfDeathThunderBaguaAbility>(id, name, AbilityCategory.STYLE, DestroyerOfDeathThunderBaguaAbility::new)
						.addDescriptionLine(desc)
						.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
								ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),
								RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), HakiCostComponent.getTooltip(HAKI_COST))
						.setNodeFactories(DestroyerOfDeathThunderBaguaAbility::createNode)
						.setSourceHakiNature(SourceHakiNature.IMBUING)
						.setSourceType(SourceType.BLUNT)
						.build("cartaddon");
			});

	/**
	 * Hold phase: its start callback launches the dash, its tick callback deals the hits, and its
	 * end callback stops the animation and starts the cooldown.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	/**
	 * Charge phase: the start and tick callbacks play sound and apply a self effect, and the end
	 * callback is the only path into the hold phase.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent)
			.addEndEvent(this::endChargeEvent);

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	/**
	 * Gates damage through canHit and is cleared at each dash start, so targets hit during an
	 * earlier use can be hit again.
	 */
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

	protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);

	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

	/**
	 * True means no cancellation is pending. It starts true, so nothing is cancelled before the
	 * first dash. The dash start sets it false, and the first matching damage taken sets it back.
	 */
	private boolean hasFallDamage = true;

	public DestroyerOfDeathThunderBaguaAbility(AbilityCore<DestroyerOfDeathThunderBaguaAbility> core) {
		super(core);

		// Components must be registered here so the ability framework drives their events.
		this.addComponents(poolComponent, chargeComponent, damageTakenComponent, continuousComponent, rangeComponent, dealDamageComponent, animationComponent,
				hitTrackerComponent);

		// Use is gated by three checks: fruitless, momentum abilities allowed, and Hao infusion.
		this.addCanUseCheck(CartAbilityUseConditions::fruitless);
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(CartAbilityUseConditions::requiresHaoInfusion);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (entity instanceof Player) {
			// Only players go through the overuse check with HAKI_COST. If it reports maximum
			// overuse, the use does nothing; non-player users skip the check.
			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, HAKI_COST);

			if (isOnMaxOveruse)
				return;
		}

		// Guard so that using the ability again during the hold does not start a new charge.
		if (!continuousComponent.isContinuous())
			chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		// Plays the haki release sound once as the charge begins, with a pitch of 0.65 plus a
		// random offset.
		entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundSource.PLAYERS, 2F,
				0.65F + entity.m_217043_().m_188501_());
	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Reapplied every charge tick with a duration of 2 and amplifier 1, so the effect lasts
		// only as long as the charge keeps refreshing it.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 1, false, false));

		// Replays the sound whenever the charge time value is an exact multiple of 10.
		if (this.chargeComponent.getChargeTime() % 10 == 0) {
			entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundSource.PLAYERS, 2F,
					0.65F + entity.m_217043_().m_188501_());
		}
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// The hold length is HOLD_TIME (12.5), so damage is dealt only during that window after a
		// full charge.
		continuousComponent.startContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Arms the fall-damage cancellation before the user is launched, and resets hit tracking
		// so every target is eligible again for this dash.
		hasFallDamage = false;
		hitTrackerComponent.clearHits();

		Vec3 look = entity.m_20154_().m_82541_();
		// Scales the vector by 6 when m_20096_() is true and by 5 otherwise. For example, a
		// unit-length look of (0, 0, 1) becomes a velocity of (0, 0, 6) or (0, 0, 5).
		Vec3 speed = look.m_82490_(entity.m_20096_() ? 6 : 5);

		AbilityHelper.setDeltaMovement(entity, speed.f_82479_, speed.f_82480_, speed.f_82481_);

		animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Ticks where m_6084_() is false deal no hits and push nothing.
		if (!entity.m_6084_())
			return;

		// The area within RANGE (2) is scanned again each tick as the user moves. Targets are
		// pushed down every tick, using the user's current horizontal velocity, whether or not
		// they were damaged.
		List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {

			AbilityDamageSource source = dealDamageComponent.getDamageSource(entity);
			// canHit is checked first, so the && short-circuits: a target it rejects is not
			// damaged. DIZZY and PARALYSIS, each for 20, are applied only when hurtTarget reports
			// success.
			if (this.hitTrackerComponent.canHit(target) && dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
				target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
				target.m_7292_(new MobEffectInstance(ModEffects.PARALYSIS.get(), 20, 0, false, false, true));
			}

			// Knocks every target in range downwards
			AbilityHelper.setDeltaMovement(target, entity.m_20184_().f_82479_, -6, entity.m_20184_().f_82481_);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {

		// Stops the animation, then starts the cooldown. The cooldown begins only when the hold
		// ends, not when the charge ends.
		animationComponent.stop(entity);
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	// Cancels the first fall damage taken after the dash
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float amount) {
		// Returns the amount unchanged unless the flag is armed and the source equals the
		// m_268989_() source. The first such hit is reduced to 0 and disarms the flag, so later
		// hits pass through untouched.
		if (hasFallDamage || damageSource != entity.m_269291_().m_268989_()) {
			return amount;
		} else {
			hasFallDamage = true;
			return 0.0F;
		}
	}

	private static AbilityNode createNode(LivingEntity entity) {
		// Places the node at (40, -9) in the tree and makes the ShinsokuHakujaku node its
		// prerequisite.
		AbilityNode destroyerOfDeathThunderBagua = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(40, -9));

		destroyerOfDeathThunderBagua.addPrerequisites(ShinsokuHakujakuAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());
		// Unlocking requires the Bludgeon style and 6 weapon mastery points. The action then
		// subtracts the same 6 points and unlocks the ability.
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(6));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(6).andThen(UnlockAbilityAction.unlock(INSTANCE));

		destroyerOfDeathThunderBagua.setUnlockRule(unlockCondition, unlockAction);

		return destroyerOfDeathThunderBagua;

	}

}
