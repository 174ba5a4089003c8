/*
 * Defines a MorphAbility registered as kitsune_walk_point that supplies the KITSUNE_WALK morph and
 * hands eight static attribute modifiers to the inherited statsComponent. The modifiers are built
 * once, after INSTANCE exists, and are reused by every instance of the ability. Its MULTIPLY_BASE
 * speed amount is twenty times the hybrid form's. Unlike that form, it attaches no modifier to
 * Attributes.f_22276_.
 */
package net.talronix.cartaddon.abilities.inukitsune;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class KitsuneWalkAbility extends MorphAbility
{
	
    /**
     * Declared before the modifier fields on purpose. They read INSTANCE during static
     * initialization, which runs top to bottom, so reordering would leave them holding null.
     */
    public static final RegistryObject<AbilityCore<KitsuneWalkAbility>> INSTANCE = CartModRegistry
            .registerAbility
            (
            		"kitsune_walk_point", 
            		"Kitsune Walk Point",
                    (id, name) -> new AbilityCore.Builder<KitsuneWalkAbility>(id, name, AbilityCategory.DEVIL_FRUITS, KitsuneWalkAbility::new).addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Transforms the user into a mythical kitsune", null))).build("cartaddon")
            );
	
	/**
	 * There are eight pairings in all. There is no counterpart to the hybrid form's
	 * HEALTH_MODIFIER, so this ability leaves Attributes.f_22276_ untouched.
	 */
	public KitsuneWalkAbility(AbilityCore<KitsuneWalkAbility> core) {
		super(core);
		
		// With MULTIPLY_BASE, 2.0 adds twice the base-plus-additions value, which triples it: 1.0
		// becomes 3.0, against 1.1 for the hybrid form's 0.1.
		this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.ENTITY_REACH, REACH_MODIFIER);
	}
	
	@Override
	public MorphInfo getTransformation()
	{
		// Looked up on each call through the RegistryObject rather than stored at construction.
		return CartMorphs.KITSUNE_WALK.get();
	}
	
	/**
	 * Shares the MORPH_* UUID constants with KitsuneHybridAbility, so each stat's modifier has the
	 * same UUID in both forms. Only the amounts and names differ.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Speed Modifier", 2.0D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * These are flat ADDITION amounts. Strength 4, armor 3 and toughness 5 are lower than the
	 * hybrid's. Jump 3 and fall resistance 4 are higher. Attack speed 0.2 and reach 1.0 match it.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Strength Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Armor Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Attack Speed Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Jump Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Toughness Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Fall Resistance Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, KitsuneWalkAbility.INSTANCE, "Kitsune Walk Point Reach Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
}
