/*
 * Defines the Bake-Danuki walk-point morph ability. INSTANCE registers its core under
 * "bake_danuki_walk_point" in the "cartaddon" namespace. Each constructed instance attaches nine
 * modifiers to the inherited stats component, and getTransformation names the BAKEDANUKIWALK
 * morph. The modifier fields come after INSTANCE because each passes it to its constructor. The
 * constructor also reads those fields, so they must be assigned before any instance is built.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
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

public class BakeDanukiWalkPoint  extends MorphAbility  {

	public static final RegistryObject<AbilityCore<BakeDanukiWalkPoint>> INSTANCE = CartModRegistry.registerAbility ("bake_danuki_walk_point", "Bake-Danuki Walk Point", (id, name) -> {
		Component[] description = CartAbilityHelper.registerDescriptionText("cartaddon", id,
                ImmutablePair.of("Transforms the user into a Monster Tanuki", null));
        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, BakeDanukiWalkPoint::new).addDescriptionLine(description)
                .build("cartaddon");
	});

	/**
	 * Compared with the brain point, this adds a step-height entry, making nine attribute pairs
	 * instead of eight.
	 */
	public BakeDanukiWalkPoint(AbilityCore<BakeDanukiWalkPoint> core)
    {
        super(core);

        this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.f_22276_, HEALTH_MODIFIER);

        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION, STEP_HEIGHT_MODIFIER);
    }
	
	@Override
    public MorphInfo getTransformation()
    {
        // BakeDanukiHelper's walk-point and either-point checks look for this same morph. get()
        // resolves it from the registry on each call.
        return CartMorphs.BAKEDANUKIWALK.get();
    }

	/**
	 * With a base of 0.1 and no other modifiers, MULTIPLY_BASE gives 0.1 + 0.1 × 0.1 = 0.11.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Danuki Walk Point Speed Modifier", 0.1D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * Shares MORPH_STRENGTH_UUID with the brain point and the Daibutsu ability. Minecraft keys
	 * modifiers on an attribute by UUID, so only one of these strength bonuses can sit on an
	 * entity's attribute at a time.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Danuki Walk Point Strength Modifier", 4.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Danuki Walk Point Armor Modifier", 2D, AttributeModifier.Operation.ADDITION);
	/**
	 * 0.125F is a float literal, but 0.125 is exact in binary, so widening keeps exactly 0.125.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Danuki Walk Point Attack Speed Modifier", 0.125F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Danuki Walk Point Jump Modifier", 1D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Danuki Walk Point Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Danuki Walk Point Fall Resistance Modifier", 2D, AttributeModifier.Operation.ADDITION);
	/**
	 * A flat 25, against 15 on the brain point. On a base of 20 the total would be 45.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Danuki Walk Point Health Modifier", 25D, AttributeModifier.Operation.ADDITION);
	/**
	 * Forge's STEP_HEIGHT_ADDITION adds to the entity's normal step height instead of replacing
	 * it, so an amount of 1 raises it by one block.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier
			(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Danuki Walk Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
}
