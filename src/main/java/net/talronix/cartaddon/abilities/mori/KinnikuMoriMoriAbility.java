/*
 * Implements a morph ability that switches the user to the KINNIKU_MORI_MORI transformation and,
 * through statsComponent, applies eight attribute modifiers while it runs. Starting continuity
 * calls switchKinnikuSpears on an equipped PiercingBlowsAbility and ending it calls
 * switchPiercingBlows, so that ability changes mode only while it is equipped. Each modifier
 * reuses one of AttributeHelper's shared morph UUIDs and refers back to INSTANCE.
 */
package net.talronix.cartaddon.abilities.mori;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class KinnikuMoriMoriAbility extends MorphAbility
{

	public static final RegistryObject<AbilityCore<KinnikuMoriMoriAbility>> INSTANCE = CartModRegistry.registerAbility(
			"kinniku_mori_mori", "Kinniku Mori Mori",
			(id, name) ->
			{
				var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Transforms the user into a forest monster", null));
				return new AbilityCore.Builder<>(id, name,
						AbilityCategory.DEVIL_FRUITS,
						KinnikuMoriMoriAbility::new).addDescriptionLine(desc).build("cartaddon");
			});

	public KinnikuMoriMoriAbility(AbilityCore<KinnikuMoriMoriAbility> core)
	{
		super(core);

		// Modifiers are passed to statsComponent with no condition predicate, unlike the toughness
		// gate in FlowerFlightAbility.
		this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.ENTITY_REACH, REACH_MODIFIER);
		this.continuousComponent
				.addStartEvent(this::startContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// If the capability or the equipped PiercingBlowsAbility is absent, nothing is switched
		// and the morph still proceeds.
		var props = AbilityCapability.get(entity).orElse(null);
		if (props != null)
		{
			PiercingBlowsAbility piercingBlows = props.getEquippedAbility(PiercingBlowsAbility.INSTANCE.get());
			if (piercingBlows != null)
			{
				piercingBlows.switchKinnikuSpears(entity);
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Mirrors the start handler; if PiercingBlowsAbility was equipped or unequipped in
		// between, the switch back is skipped or applied to whichever instance is equipped now.
		var props = AbilityCapability.get(entity).orElse(null);
		if (props != null)
		{
			PiercingBlowsAbility piercingBlows = props.getEquippedAbility(PiercingBlowsAbility.INSTANCE.get());
			if (piercingBlows != null)
			{
				piercingBlows.switchPiercingBlows(entity);
			}
		}
	}

	@Override
	public MorphInfo getTransformation()
	{
		return CartMorphs.KINNIKU_MORI_MORI.get();
	}

	/**
	 * MULTIPLY_BASE adds the base times the amount, so -0.125 cuts the base value by 12.5%: a base
	 * of 0.1 gives 0.1 + 0.1 × -0.125 = 0.0875.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
			INSTANCE, "Kinniku Mori Mori Speed Modifier", -.125f, AttributeModifier.Operation.MULTIPLY_BASE);

	/**
	 * Declared after INSTANCE so it is built once INSTANCE is assigned; every modifier below
	 * follows the same order.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_STRENGTH_UUID,
			INSTANCE, "Kinniku Mori Mori Strength Modifier", 6, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ARMOR_UUID,
			INSTANCE, "Kinniku Mori Mori Armor Modifier", 15, AttributeModifier.Operation.ADDITION);

	/**
	 * An ADDITION of -0.015 takes a small flat amount off the attribute rather than scaling it.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_SPEED_UUID,
			INSTANCE, "Kinniku Mori Mori Attack Speed Modifier", -0.015, AttributeModifier.Operation.ADDITION);

	/**
	 * Adds -1, lowering ModAttributes.JUMP_HEIGHT by one while transformed.
	 */
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_JUMP_BOOST_UUID,
			INSTANCE, "Kinniku Mori Mori Jump Modifier", -1f, AttributeModifier.Operation.ADDITION);

	/**
	 * Shares MORPH_TOUGHNESS_UUID with the toughness modifier of FlowerFlightAbility.
	 */
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_TOUGHNESS_UUID,
			INSTANCE, "Kinniku Mori Mori Toughness Modifier", 6f, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_FALL_RESISTANCE_UUID,
			INSTANCE, "Kinniku Mori Mori Fall Resistance Modifier", 2D, AttributeModifier.Operation.ADDITION);

	/**
	 * Adds 8 to ForgeMod.ENTITY_REACH while transformed, the largest flat bonus here after
	 * ARMOR_MODIFIER's 15.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_REACH_UUID,
			INSTANCE, "Kinniku Mori Mori Reach Modifier", 8, AttributeModifier.Operation.ADDITION);
}
