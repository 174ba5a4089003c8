/*
 * Provides a passive propelled flight that only works while the Flower Flight ability is equipped
 * and continuous. canFly gates use on that condition. getMaxSpeed and getAcceleration return
 * non-zero values only in the same state, so flight has no thrust without it. Fatigue divides both
 * the maximum speed and getSpeed by one plus its capped amplifier. getFlowerFlight re-reads the
 * equipped Flower Flight on each call and stores it in a field, but canFly reads it directly.
 */
package net.talronix.cartaddon.abilities.mori;

import javax.annotation.Nullable;

import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MoriLogiaFlightAbility extends PropelledFlightAbility
{
	/**
	 * The tooltip adds a line stating that the MORI_FLOWER morph is required.
	 */
	public static final RegistryObject<AbilityCore<MoriLogiaFlightAbility>> INSTANCE = CartModRegistry.registerAbility("mori_logia_flight", "Mori Logia Flight",
			(abiltyCoreId, abilityCoreName) -> new AbilityCore.Builder<>(abiltyCoreId, abilityCoreName, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriLogiaFlightAbility::new)
					.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.MORI_FLOWER))
					.build("cartaddon")
	);


	/**
	 * Each getFlowerFlight call overwrites this field, so it holds the last lookup result, which
	 * may be null.
	 */
	private FlowerFlightAbility flowerFlightAbility;

	public MoriLogiaFlightAbility(AbilityCore<MoriLogiaFlightAbility> core)
	{
		super(core);
		// Use fails unless Flower Flight is equipped and continuous.
		this.addCanUseCheck(this::canFly);
		// The registered passive handler is empty, so nothing runs per tick here.
		this.addDuringPassiveEvent(this::onDuringPassive);
	}

	private void onDuringPassive(LivingEntity livingEntity)
	{
	}

	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		// Starts at 0, so the result stays 0 unless Flower Flight is continuous.
		float maxSpeed = 0;

		IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);

		// Without ability data the entity gets no speed at all.
		if(abilityDataProps == null)
		{
			return 0;
		}
		FlowerFlightAbility flowerFlightAbility = getFlowerFlight(entity);
		if (flowerFlightAbility != null && flowerFlightAbility.isContinuous())
		{
			maxSpeed = .4f;
		}


		MobEffectInstance fatigueEffectInstance = entity.m_21124_(ModEffects.FATIGUE_EFFECT.get());
		if (fatigueEffectInstance != null)
		{
			// The value from m_19564_ is capped at 3 and the speed is divided by one plus it. An
			// m_19564_ value of 1 gives 0.4 / 2 = 0.2, and 5 or more gives 0.4 / 4 = 0.1.
			maxSpeed /= 1.0+Math.min(fatigueEffectInstance.m_19564_(), 3);
		}

		return maxSpeed;
	}

	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);

		if(abilityDataProps == null)
		{
			return 0;
		}

		FlowerFlightAbility flowerFlightAbility = getFlowerFlight(entity);
		if (flowerFlightAbility != null && flowerFlightAbility.isContinuous())
		{
			// Acceleration is a fixed 0.0035 while Flower Flight is continuous and 0 otherwise.
			return .0035f;
		}

		return 0;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
		// Returns a constant 128 whatever the entity.
		return 128;
	}

	/**
	 * Applies the same fatigue divisor as getMaxSpeed to the inherited speed value.
	 */
	public float getSpeed(LivingEntity entity)
	{
		MobEffectInstance fatigueEffectInstance = entity.m_21124_(ModEffects.FATIGUE_EFFECT.get());
		if (fatigueEffectInstance != null)
		{
			return this.speed/(1.0f+Math.min(fatigueEffectInstance.m_19564_(), 3));
		}

		return this.speed;
	}

	private Result canFly(LivingEntity entity, IAbility ability)
	{
		IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);

		if(abilityDataProps == null)
		{
			// Fails with a null message when the entity has no ability data.
			return Result.fail((Component) null);
		}

		// Reads the equipped ability directly rather than through getFlowerFlight, so the cached
		// field is not updated by this check.
		FlowerFlightAbility flowerFlightAbility = abilityDataProps.getEquippedAbility(FlowerFlightAbility.INSTANCE.get());

		if (flowerFlightAbility == null || !flowerFlightAbility.isContinuous())
		{
			return Result.fail((Component) null);
		}

		return Result.success();
	}

	@Nullable
	public FlowerFlightAbility getFlowerFlight(LivingEntity entity) {
		IAbilityData props = AbilityCapability.get(entity).orElse(null);

		if(props == null)
			return null;

		// Stores the lookup in the field as well as returning it.
		flowerFlightAbility = props.getEquippedAbility(FlowerFlightAbility.INSTANCE.get());

		return flowerFlightAbility;
	}
}
