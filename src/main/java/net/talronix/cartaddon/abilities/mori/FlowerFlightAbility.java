/*
 * Implements a morph ability that, while the MORI_FLOWER transformation is active, grants a
 * toughness bonus and watches whether the user is airborne to manage an AnimationComponent. The
 * toughness modifier is gated by a predicate on morphComponent.isMorphed, so it applies only while
 * morphed. Each tick decides whether the entity counts as flying and stops the animation when it
 * does not. When the level's f_46443_ flag is false, ending the ability stops the animation and
 * disables flight through the user's MoriLogiaFlightAbility passive.
 */
package net.talronix.cartaddon.abilities.mori;

import java.util.function.Predicate;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class FlowerFlightAbility extends MorphAbility
{

	public static final RegistryObject<AbilityCore<FlowerFlightAbility>> INSTANCE = CartModRegistry.registerAbility(
			"flower_flight", "Flower Flight",
			(id, name) ->
			{
				var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("A giant sunflower sprouts on the users back enabling flight.", null));
				return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, FlowerFlightAbility::new)
						.addDescriptionLine(desc).build("cartaddon");
			});

	private final AnimationComponent animationComponent;

	public FlowerFlightAbility(AbilityCore<FlowerFlightAbility> core)
	{
		super(core);
		// Created here and registered with addComponents at the end of the constructor, so it
		// exists before the continuity events that use it are wired.
		this.animationComponent = new AnimationComponent(this);

		// The predicate ignores its entity argument and reads this ability's own morph state.
		Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);

		this.continuousComponent
				.addStartEvent(this::onContinuityStart)
				.addTickEvent(100, this::onContinuityTick)
				.addEndEvent(this::onContinuityEnd);

		this.addComponents(this.animationComponent);
	}

	// Start
	private void onContinuityStart(LivingEntity entity, IAbility ability) {}

	// Tick
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{

		// An entity counts as flying when m_20096_ is false and it is more than one block above
		// the floor; at exactly 1 it does not. A Player also counts when the f_35935_ flag of
		// m_150110_ is set, OR-ed in below.
		boolean isFlying = !entity.m_20096_() && AbilityHelper.getDifferenceToFloor(entity) > 1;

		if (entity instanceof Player player)
		{
			isFlying |= player.m_150110_().f_35935_;
		}

		// Stop the flying animation once no longer flying
		if (isFlying)
		{
			if (this.animationComponent.isStopped())
			{
				
			}
		}
		else
		{
			this.animationComponent.stop(entity);
		}

	}

	// End
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		// The capability lookup and the flight change run only where f_46443_ is false.
		if (!entity.m_9236_().f_46443_)
		{
			this.animationComponent.stop(entity);

			// Missing ability data or a missing flight passive leaves flight untouched; only the
			// animation stop above still happens.
			IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);
			if (abilityDataProps != null)
			{
				PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(MoriLogiaFlightAbility.INSTANCE.get());
				if (flightAbility != null)
				{
					flightAbility.disableFlight((Player) entity);
				}
			}
		}
	}

	@Override
	public MorphInfo getTransformation()
	{
		return CartMorphs.MORI_FLOWER.get();
	}

	/**
	 * Uses AttributeHelper's shared MORPH_TOUGHNESS_UUID, the same UUID KinnikuMoriMoriAbility
	 * uses for its toughness modifier; declared after INSTANCE so it is built once INSTANCE is
	 * assigned.
	 */
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_TOUGHNESS_UUID,
			INSTANCE, "Flower Flight Toughness Modifier", 1D, AttributeModifier.Operation.ADDITION);
}
