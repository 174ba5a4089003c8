/*
 * Provides a passive flight built on PropelledFlightAbility, tuned with constant speed,
 * acceleration and height values, and usable only while one of two morphs is active.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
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

public class UtaFlightAbility extends PropelledFlightAbility
{
	/**
	 * Registered as a passive devil fruit ability. Its tooltip names the two required morphs.
	 */
	public static final RegistryObject<AbilityCore<UtaFlightAbility>> INSTANCE = CartModRegistry.registerAbility("uta_flight", "Uta Flight",
			(abiltyCoreId, abilityCoreName) -> new AbilityCore.Builder<>(abiltyCoreId, abilityCoreName, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, UtaFlightAbility::new)
					.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.MELODY_SURF, CartMorphs.ARIA_KNIGHT_FORM))
					.build("cartaddon")
	);

	public UtaFlightAbility(AbilityCore<UtaFlightAbility> core)
	{
		super(core);
		// Adds the morph check on top of any checks the parent class registers.
		this.addCanUseCheck(this::canFly);
	}

	/**
	 * The three tuning overrides ignore the entity and return constants: max speed 0.4,
	 * acceleration 0.0035 and height difference 128.
	 */
	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		return .4f;
	}

	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		return .0035f;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
		return 128;
	}

	/**
	 * Fails only when neither MELODY_SURF nor ARIA_KNIGHT_FORM is active, so either one alone is
	 * enough. The failure carries a null component, so no message text goes with it.
	 */
	private Result canFly(LivingEntity entity, IAbility ability)
	{
		if (!CartMorphs.MELODY_SURF.get().isActive(entity) && !CartMorphs.ARIA_KNIGHT_FORM.get().isActive(entity))
		{
			return Result.fail((Component) null);
		}

		return Result.success();
	}
}
