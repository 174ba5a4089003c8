/*
 * Defines a MorphAbility registered as kitsune_hybrid_point that supplies the KITSUNE_HYBRID morph
 * and attaches nine attribute modifiers to the inherited statsComponent. The modifiers are static,
 * are built once right after INSTANCE, and are shared by every instance. The class never applies
 * them itself. All of them are flat ADDITION modifiers except SPEED_MODIFIER, which uses
 * MULTIPLY_BASE.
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

public class KitsuneHybridAbility extends MorphAbility
{
	
    /**
     * Must stay above the modifier fields. Static initializers run in textual order and each
     * modifier passes INSTANCE to its constructor, so a modifier declared above this line would
     * receive null.
     */
    public static final RegistryObject<AbilityCore<KitsuneHybridAbility>> INSTANCE = CartModRegistry
            .registerAbility
            (
            		"kitsune_hybrid_point", 
            		"Kitsune Hybrid Point",
                    (id, name) -> new AbilityCore.Builder<KitsuneHybridAbility>(id, name, AbilityCategory.DEVIL_FRUITS, KitsuneHybridAbility::new).addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Transforms the user into a mythical kitsune hybrid", null))).build("cartaddon")
            );
	
	/**
	 * Class initialization finishes before any constructor runs, so every modifier below already
	 * exists here. A new stat needs both a field and a call.
	 */
	public KitsuneHybridAbility(AbilityCore<KitsuneHybridAbility> core) {
		super(core);
		
		// MULTIPLY_BASE adds the amount times the base-plus-additions value, so 0.1 raises that
		// value by 10%: 1.0 becomes 1.1.
		this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
		// This is the one modifier this form has that KitsuneWalkAbility lacks.
		this.statsComponent.addAttributeModifier(Attributes.f_22276_, HEALTH_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.ENTITY_REACH, REACH_MODIFIER);
	}
	
	@Override
	public MorphInfo getTransformation()
	{
		// Resolved through the RegistryObject on each call, so KITSUNE_HYBRID only needs to be
		// registered by the time the morph is asked for.
		return CartMorphs.KITSUNE_HYBRID.get();
	}
	
	/**
	 * The UUIDs come from AttributeHelper's shared MORPH_* constants, the same ones the walk form
	 * uses for each matching stat.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Speed Modifier", 0.1D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * Compared with the walk form, strength, armor and toughness are higher here (8, 5 and 8
	 * against 4, 3 and 5). Jump and fall resistance are lower (2 and 3 against 3 and 4).
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Armor Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Attack Speed Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Jump Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Toughness Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Fall Resistance Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Health Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, KitsuneHybridAbility.INSTANCE, "Kitsune Hybrid Point Reach Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
}
