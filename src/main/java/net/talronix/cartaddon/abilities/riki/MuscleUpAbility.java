/*
 * Builds a punch-style buff ability. Its constructor clears the base use checks and attaches two
 * additive attribute modifiers to `statsComponent`: plus 8 to `PUNCH_DAMAGE` and plus 0.025 to
 * `Attributes.f_22283_`. The continuity start and tick hooks are empty. The end hook starts a 300
 * cooldown. Overrides return a hold time of 500, -1 for the use limit and punch cooldown, and true
 * for parallel use and for every hit.
 */
package net.talronix.cartaddon.abilities.riki;

import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class MuscleUpAbility extends PunchAbility
{
	private static final float HOLD_TIME = 500;
	private static final float COOLDOWN = 300;

	public static final RegistryObject<AbilityCore<MuscleUpAbility>> INSTANCE = CartModRegistry.registerAbility("muscle_up", "Muscle Up",
			(id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
						ImmutablePair.of("The user Buffs their muscles making them stronger and attack faster.", null));

				return new AbilityCore.Builder<MuscleUpAbility>(id, name, AbilityCategory.DEVIL_FRUITS, MuscleUpAbility::new)
						.addDescriptionLine(desc)
						.build("cartaddon");
			});

	public MuscleUpAbility(AbilityCore<MuscleUpAbility> core)
	{
		super(core);

		// Removes whatever use checks `PunchAbility` installs, so none of them gate this ability.
		this.clearUseChecks();
		// `PUNCH` and `ATTACK_SPEED` are static and already built when this runs, since class
		// initialisation finishes before any instance exists.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH);
		this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED);
		this.continuousComponent.addStartEvent(this::startContinuityEvent);
		this.continuousComponent.addTickEvent(this::duringContinuityEvent);
		this.continuousComponent.addEndEvent(this::endContinuityEvent);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The cooldown begins only when continuity ends, so it never runs while the buff is
		// active.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	@Override
	public float getPunchHoldTime()
	{
		// The base class reads this as the punch hold time, replacing its default with
		// `HOLD_TIME`.
		return HOLD_TIME;
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, DamageSource source)
	{
		// Adds no on-hit effect of its own: every hit simply returns true.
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
		return -1;
	}

	@Override
	public float getPunchCooldown()
	{
		return -1;
	}

	/**
	 * Declared after `INSTANCE` on purpose. Static fields initialise top to bottom, so `INSTANCE`
	 * is already set when these modifiers capture it. Moving them above it would pass null.
	 */
	private static final AbilityAttributeModifier PUNCH = new AbilityAttributeModifier(UUID.fromString("e8bec3db-ca6b-4a57-81fd-1d89aeda90ba"), INSTANCE, "Muscle Up Punch", 8F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED = new AbilityAttributeModifier(UUID.fromString("6c0f75bf-7a06-4a71-b648-00a658f3bf47"), INSTANCE, "Muscle Up Attack Speed", 0.025, AttributeModifier.Operation.ADDITION);
}
