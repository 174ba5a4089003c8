/*
 * Implements a charged blunt-weapon thrust. Use starts a 20-tick charge, during which the user is
 * held in place, particles spawn at its position, and the charge is stopped if the blunt weapon is
 * gone. When the charge ends, every target in a 10-long line takes 25 damage if the user still
 * holds a blunt weapon; the charge animation then stops and a 240-tick cooldown starts. A node
 * factory places the ability in the skill tree behind Continuous Smashing, unlocked for two weapon
 * mastery points by Bludgeon users.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class VajraArrowAbility extends Ability {

	private static final int CHARGE_TIME = 20;
	private static final int COOLDOWN = 240;
	private static final float DAMAGE = 25;
	private static final int RANGE = 10;

	public static final RegistryObject<AbilityCore<VajraArrowAbility>> INSTANCE = CartModRegistry.registerAbility("vajra_arrow", "Vajra Arrow", (id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user gathers power into their blunt weapon, then thrusts it forward, striking every target in a long line", null));
		return new AbilityCore.Builder<VajraArrowAbility>(id, name, AbilityCategory.STYLE, VajraArrowAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
						RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
				.setNodeFactories(VajraArrowAbility::createNode)
				.setSourceType(SourceType.BLUNT)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.build("cartaddon");
	});

	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent)
			.addEndEvent(this::stopChargeEvent);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	private final DealDamageComponent damageComponent = new DealDamageComponent(this);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	public VajraArrowAbility(AbilityCore<VajraArrowAbility> core) {
		super(core);

		this.addComponents(chargeComponent, animationComponent, damageComponent, rangeComponent);
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	/**
	 * The animation runs from the start of the charge until the end handler, which stops it in
	 * every case.
	 */
	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// A hidden 5-tick effect at amplifier 1 is reapplied every tick, so the hold outlasts each
		// tick and ends shortly after charging stops.
		entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		WyHelper.spawnParticleEffect(CartParticleEffects.VAJRA_CHARGE.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		// The use check covers only the moment of use, so the weapon is rechecked every tick;
		// swapping away from a blunt weapon cancels the charge.
		if (!CartAbilityUseConditions.hasBluntWeapon(entity))
			chargeComponent.stopCharging(entity);
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability) {
		// Checked again here so that no damage is dealt when the weapon is gone at the end. The
		// animation stop and the cooldown below still run either way.
		if (CartAbilityUseConditions.hasBluntWeapon(entity)) {
			// Line targets use a length of 10 with 2 as the extra size argument, and each target
			// receives its own separate 25-damage hit.
			for (LivingEntity target : rangeComponent.getTargetsInLine(entity, RANGE, 2))
				damageComponent.hurtTarget(entity, target, DAMAGE);
		}

		animationComponent.stop(entity);

		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private static AbilityNode createNode(LivingEntity entity) {
		// The node sits at position 38, 3, and its prerequisite is the Continuous Smashing node
		// for the same entity.
		AbilityNode vajraArrow = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(38, 3));

		vajraArrow.addPrerequisites(ContinuousSmashingAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());
		// Requires the Bludgeon style and 2 weapon mastery points. Unlocking subtracts those same
		// 2 points and then grants the ability.
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(2));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(2).andThen(UnlockAbilityAction.unlock(INSTANCE));

		vajraArrow.setUnlockRule(unlockCondition, unlockAction);

		return vajraArrow;
	}

}
