/*
 * Runs a Bludgeon-style mace slam that can be used STACKS times in a row before a long cooldown,
 * and builds its skill-tree node. Each use runs onUseEvent: it plays the animation, damages
 * entities in a line in front of the user, drives each one that was hit downward, and then removes
 * one stack. The stack component's change event, onStacksChange, picks the cooldown. A short
 * cooldown separates the uses in a series, and running out of stacks starts the long cooldown and
 * refills the stacks.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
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

public class ContinuousSmashingAbility extends Ability
{
	/**
	 * LONG_COOLDOWN is applied when the stacks reach zero, and SHORT_COOLDOWN after each use that
	 * still leaves stacks; both appear in the tooltip as a pair.
	 */
	private static final float LONG_COOLDOWN = 300;
	private static final float SHORT_COOLDOWN = 10;
	private static final float DAMAGE = 15;
	private static final float RANGE = 5;
	private static final float WIDTH = 3;
	/**
	 * The number of uses in one series before the long cooldown.
	 */
	private static final int STACKS = 4;

	public static final RegistryObject<AbilityCore<ContinuousSmashingAbility>> INSTANCE = CartModRegistry.registerAbility("continuous_smashing", "Continuous Smashing",
			(abilityId, registryName) -> new AbilityCore.Builder<ContinuousSmashingAbility>(abilityId, registryName, AbilityCategory.STYLE, ContinuousSmashingAbility::new)
					.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, ImmutablePair.of("The user slams down their mace continuously", null)))
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(SHORT_COOLDOWN, LONG_COOLDOWN), StackComponent.getTooltip(STACKS),
							RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
					.setNodeFactories(ContinuousSmashingAbility::createNode)
					.setSourceHakiNature(SourceHakiNature.IMBUING)
					.setSourceType(SourceType.BLUNT)
					.build("cartaddon"));
	
	/**
	 * The change event is registered here, so every addStacks call in onUseEvent passes through
	 * onStacksChange.
	 */
	private final StackComponent stackComponent = new StackComponent(this, STACKS)
			.addStackChangeEvent(this::onStacksChange);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public ContinuousSmashingAbility(AbilityCore<ContinuousSmashingAbility> core)
	{
		super(core);
		this.addComponents(this.stackComponent, this.dealDamageComponent, this.animationComponent, this.rangeComponent);
		this.setOGCD();
		// Both checks must pass before use: momentum abilities must be usable and a blunt weapon
		// is required.
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.CHARGE_CLEAVE, 8);

		// Targets are searched in a line RANGE long and WIDTH wide, matching the LINE range
		// tooltip.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
		for (LivingEntity target : targets)
		{
			// Knockback and dizziness apply only when hurtTarget reports success.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
			{
				Vec3 dirVec = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82542_(0, 1, 0);
				// The vertical velocity is set to -10 to slam the target down, and the horizontal
				// parts come from dirVec.
				AbilityHelper.setDeltaMovement(target, dirVec.f_82479_, -10, dirVec.f_82481_);
				// DIZZY for 7 ticks is given only when target.m_20096_() holds at that moment.
				if (target.m_20096_())
					target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 7, 0));
			}
		}
		// A stack is spent on every use, whether or not any target was hit.
		stackComponent.addStacks(entity, this, -1);
	}

	/**
	 * With STACKS = 4, uses leave 3, 2 and 1 stacks, and each of those starts SHORT_COOLDOWN. The
	 * fourth use leaves 0, which starts LONG_COOLDOWN and refills the stacks. A count of STACKS or
	 * more starts no cooldown.
	 */
	private void onStacksChange(LivingEntity entity, IAbility ability, int stacks)
	{
		if (stacks <= 0)
		{
			super.cooldownComponent.startCooldown(entity, LONG_COOLDOWN);
			// The stacks are refilled right after the long cooldown begins, so the next series
			// after it starts with the full STACKS.
			stackComponent.revertStacksToDefault(entity, this);
		}
		else if (stacks < STACKS)
			super.cooldownComponent.startCooldown(entity, SHORT_COOLDOWN);
	}
	
	private static AbilityNode createNode(LivingEntity entity)
	{
		// The node needs the Bludgeon style and 2 weapon mastery points, and unlocking subtracts
		// those points before granting the ability. It has no prerequisite nodes.
		AbilityNode continuousSmashing = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(40F, 8F));
		
		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());		
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(2.0F));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(2.0F)
		.andThen(UnlockAbilityAction.unlock(INSTANCE));
		
		continuousSmashing.setUnlockRule(unlockCondition, unlockAction);
		
		return continuousSmashing;
	}
}
