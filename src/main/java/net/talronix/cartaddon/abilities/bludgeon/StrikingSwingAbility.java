/*
 * Registers a blunt-weapon style ability that swings at everything in a short line in front of the
 * user, deals 20 damage to each target and knocks each damaged one away, then starts a 160-tick
 * cooldown. The core builder's tooltips are built from the same constants used at runtime. A node
 * factory places the ability in the skill tree behind Continuous Smashing, unlocked for two weapon
 * mastery points by users of the Bludgeon style. The animation, damage and range components are
 * registered on each instance and are driven only from the use event.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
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

public class StrikingSwingAbility extends Ability {

	/**
	 * Tooltips and runtime read the same constants, so changing one value updates both the
	 * description and the behaviour.
	 */
	private static final int COOLDOWN = 160;
	private static final float DAMAGE = 20;
	private static final int RANGE = 4;

	public static final RegistryObject<AbilityCore<StrikingSwingAbility>> INSTANCE = CartModRegistry.registerAbility("striking_swing", "Striking Swing", (id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user swings their blunt weapon into their opponent, knocking them back", null));
		return new AbilityCore.Builder<StrikingSwingAbility>(id, name, AbilityCategory.STYLE, StrikingSwingAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
						RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
				.setNodeFactories(StrikingSwingAbility::createNode)
				.setSourceType(SourceType.BLUNT)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.build("cartaddon");
	});

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	private final DealDamageComponent damageComponent = new DealDamageComponent(this);

	private final RangeComponent rangeComponent = new RangeComponent(this);

	public StrikingSwingAbility(AbilityCore<StrikingSwingAbility> core) {
		super(core);

		this.addComponents(animationComponent, damageComponent, rangeComponent);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.CHARGE_CLEAVE, 8);

		for (LivingEntity target : rangeComponent.getTargetsInLine(entity, RANGE, 2.5F)) {
			// Knockback is applied only when hurtTarget reports that the hit landed, so targets
			// the damage component rejects keep their motion.
			if (damageComponent.hurtTarget(entity, target, DAMAGE)) {

				// Knocks the target back, away from the user
				Vec3 dirVec = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82542_(1.5D, 0, 1.5D);
				// Only the first and third components of the direction vector are used, with a
				// fixed 0.5 between them, so the push runs along the ground with a small lift
				// whatever the height difference.
				AbilityHelper.setDeltaMovement(target, dirVec.f_82479_, 0.5, dirVec.f_82481_);
			}
		}

		// The cooldown starts even when no target is in range.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Builds the skill-tree node at grid position 42, -2, behind the Continuous Smashing node for
	 * the same entity.
	 */
	private static AbilityNode createNode(LivingEntity entity) {
		AbilityNode strikingSwing = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(42, -2));

		strikingSwing.addPrerequisites(ContinuousSmashingAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());
		// The Bludgeon style and 2 weapon mastery points are both required. The action then
		// removes those same 2 points before unlocking, so the cost matches the check.
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(2));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(2).andThen(UnlockAbilityAction.unlock(INSTANCE));

		strikingSwing.setUnlockRule(unlockCondition, unlockAction);

		return strikingSwing;
	}

}
