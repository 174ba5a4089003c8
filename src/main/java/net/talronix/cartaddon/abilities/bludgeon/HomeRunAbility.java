/*
 * Defines a Bludgeon-style blunt-weapon swing that launches targets. Each use starts a charge of
 * CHARGE_TIME. The charge start blocks the user's movement and plays the strike animation. The
 * charge end hits the entities found by a line search of RANGE 4 (with 2.5 as its extra size
 * argument) and launches each damaged one away and upward. It then stops the animation and starts
 * a COOLDOWN of 300. All damage and the cooldown come from the charge end alone.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HomeRunAbility extends Ability {

	/**
	 * These constants drive both the tooltip lines and the runtime calls.
	 */
	private static final int CHARGE_TIME = 5;
	private static final int COOLDOWN = 300;
	private static final float DAMAGE = 30;
	private static final int RANGE = 4;

	/**
	 * Registers the core under this id with the STYLE category, BLUNT source type and IMBUING haki
	 * nature, and uses createNode for its tree node.
	 */
	public static final RegistryObject<AbilityCore<HomeRunAbility>> INSTANCE = CartModRegistry.registerAbility("home_run", "Home Run", (id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user slams their blunt weapon into their opponent, sending them flying", null));
		return new AbilityCore.Builder<HomeRunAbility>(id, name, AbilityCategory.STYLE, HomeRunAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
						RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
				.setNodeFactories(HomeRunAbility::createNode)
				.setSourceType(SourceType.BLUNT)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.build("cartaddon");
	});

	/**
	 * The charge has no tick event. Its end callback performs the whole attack.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	private final DealDamageComponent damageComponent = new DealDamageComponent(this);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	public HomeRunAbility(AbilityCore<HomeRunAbility> core) {
		super(core);

		this.addComponents(chargeComponent, animationComponent, damageComponent, rangeComponent);
		// A blunt weapon is the only use condition added here.
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Every use starts a new charge of CHARGE_TIME, with no guard against a charge already
		// running.
		chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		// The effect is MOVEMENT_BLOCKED with duration 5, the same value as CHARGE_TIME (5).
		entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));

		animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability) {
		// Targets are gathered once, at the moment the charge ends.
		List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE, 2.5F);

		for (LivingEntity target : targets) {
			// Only targets that actually took damage are launched. The push is the offset from
			// user to target, passed through m_82541_() and scaled per axis by (2.75, 1, 2.75). An
			// offset reduced to (1, 0, 0) gives a horizontal push of (2.75, 0).
			if (damageComponent.hurtTarget(entity, target, DAMAGE)) {

				// Launches the target away from the user and upwards
				Vec3 dirVec = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82542_(2.75D, 1.0D, 2.75D);
				// The vertical speed is fixed at 2, which replaces the vector's own Y, so
				// continuing the example gives (2.75, 2, 0).
				AbilityHelper.setDeltaMovement(target, dirVec.f_82479_, 2, dirVec.f_82481_);

			}
		}

		// The animation stops and the cooldown starts whether or not any target was hit.
		animationComponent.stop(entity);

		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private static AbilityNode createNode(LivingEntity entity) {
		// Places the node at (38, -2) in the tree and makes the VajraArrow node its prerequisite.
		AbilityNode homeRun = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(38, -2));

		homeRun.addPrerequisites(VajraArrowAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());
		// Unlocking requires the Bludgeon style and 2 weapon mastery points. The action then
		// subtracts the same 2 points and unlocks the ability.
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(2));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(2).andThen(UnlockAbilityAction.unlock(INSTANCE));

		homeRun.setUnlockRule(unlockCondition, unlockAction);

		return homeRun;
	}

}
