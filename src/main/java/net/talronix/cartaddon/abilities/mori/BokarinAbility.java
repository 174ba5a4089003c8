/*
 * Defines a punch-style ability that, while active, adds the ARMOR and TOUGHNESS modifiers to the
 * user through statsComponent and applies nothing extra on hit. Its continuity start and tick
 * handlers do nothing. The end handler sets the cooldown, applying the shared MoriHelper forest
 * bonus when MoriHelper.isFruitBoosted reports true, so the cooldown begins only once the ability
 * stops.
 */
package net.talronix.cartaddon.abilities.mori;

import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;

public class BokarinAbility extends PunchAbility
{

	private static final float HOLD_TIME = 500f;
	private static final float COOLDOWN = 300f;
	/**
	 * Multiplier for the forest bonus: with BonusOperation.MUL, 0.8 times COOLDOWN 300 gives 240,
	 * the 20% cut the description promises.
	 */
	private static final float COOLDOWN_BONUS = 0.8f;

	public static final RegistryObject<AbilityCore<BokarinAbility>> INSTANCE = CartModRegistry.registerAbility(
			"bokarin", "Bokarin",
			(id, name) ->
			{
				var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
						ImmutablePair.of("Buffs the user's body making them resistant to fire. While in a forest the cooldown is reduced by 20%.", null));
				return new AbilityCore.Builder<>(
						id, name,
						AbilityCategory.DEVIL_FRUITS,
						BokarinAbility::new).addDescriptionLine(desc).build("cartaddon");
			});

	public BokarinAbility(AbilityCore<BokarinAbility> core)
	{
		super(core);
		// Drops the use checks inherited from PunchAbility before the components are set up.
		this.clearUseChecks();

		// ARMOR and TOUGHNESS are static fields declared below INSTANCE; static initialisation
		// finishes before any constructor runs, so they are already built here.
		this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR);
		this.statsComponent.addAttributeModifier(Attributes.f_22285_, TOUGHNESS);
		this.continuousComponent
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The bonus is removed before it is conditionally re-added, so it never stacks across uses
		// and is gone when the user is not boosted at the moment the ability ends.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
		if (MoriHelper.isFruitBoosted(entity))
		{
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
		}
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	@Override
	public float getPunchHoldTime()
	{
		return HOLD_TIME;
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, DamageSource source)
	{
		// Returns true without applying anything to the target.
		return true;
	}

	@Override
	public boolean isParallel()
	{
		return true;
	}

	@Override
	public int getUseLimit()
	{
		// Returns -1 here and in getPunchCooldown below, overriding the PunchAbility values; the
		// cooldown that actually runs is started in endContinuityEvent.
		return -1;
	}

	@Override
	public float getPunchCooldown()
	{
		return -1;
	}

	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(
			UUID.fromString("efa08cbd-57e5-478f-b15c-6295eb1b375e"),
			INSTANCE, "Bokarin Armor", 10, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(
			UUID.fromString("a3f4c9d1-2b8e-4f6a-9c7d-1e5b3a8f0d24"),
			INSTANCE, "Bokarin Toughness", 2, AttributeModifier.Operation.ADDITION);
}
