/*
 * Defines a morph ability whose transformation is the DAIBUTSU morph and which stacks ten
 * attribute-modifier entries on its stats component. The static INSTANCE registers the ability
 * core under "daibutsu_point", and that core builds instances through the constructor. Every
 * modifier field passes INSTANCE to its constructor, so the fields are declared after it. A
 * forward reference to INSTANCE from their initializers would not compile.
 */
package net.talronix.cartaddon.abilities.hitodaibutsu;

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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class DaibutsuPoint2Ability extends MorphAbility {

    /**
     * Pairs each attribute with one of the static modifiers below, using the statsComponent
     * inherited from MorphAbility. The constructor reads those fields, so class initialization
     * must already have assigned them when it runs.
     */
    public DaibutsuPoint2Ability(AbilityCore<DaibutsuPoint2Ability> core) {
        super(core);
        this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        // The same REACH_MODIFIER object, with its UUID and its amount of 5, goes on both entity
        // reach and block reach. A modifier UUID only has to be unique per attribute, so the two
        // entries do not clash.
        this.statsComponent.addAttributeModifier(ForgeMod.ENTITY_REACH, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.BLOCK_REACH, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION, STEP_HEIGHT);
        this.statsComponent.addAttributeModifier(Attributes.f_22278_, KNOCKBACK_RESISTANCE);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
    }

    @Override
    public MorphInfo getTransformation() {
        // RegistryObject.get() resolves the morph on every call, so this must only run after the
        // morph registry has been filled.
        return CartMorphs.DAIBUTSU.get();
    }

    /**
     * The factory lambda receives the id and display name. Both the description text and the built
     * core are given the "mineminenomi" namespace string.
     */
    public static final RegistryObject<AbilityCore<DaibutsuPoint2Ability>> INSTANCE = CartModRegistry.registerAbility("daibutsu_point", "Daibutsu Point",
            (id, name) -> {
                Component[] description = AbilityHelper.registerDescriptionText("mineminenomi", id,
                        ImmutablePair.of("Allows the user to increase their size to that of a giant.", null));;
                return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, DaibutsuPoint2Ability::new)
						.addDescriptionLine(description)
                        .addAdvancedDescriptionLine(
                        		AbilityDescriptionLine.NEW_LINE,
                        		CooldownComponent.getTooltip(10),
                                ContinuousComponent.getTooltip(),
                                ChangeStatsComponent.getTooltip())
                        .build("mineminenomi");
            });

    /**
     * 1.02F is a float literal, so the stored amount widens to about 1.0199999809. MULTIPLY_BASE
     * adds base times amount after the ADDITION modifiers are summed: a base of 0.1 with no others
     * becomes 0.1 + 0.1 × 1.0199999809 ≈ 0.202.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Mega Mega Speed Modifier", 1.02F, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Mega Mega Jump Modifier", 2, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Mega Mega Armor Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Mega Mega Strength Modifier", 3, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Mega Mega Reach Modifier", 5, AttributeModifier.Operation.ADDITION);
    /**
     * This entry and the ones after it are flat ADDITION amounts. For example, fall resistance
     * rises by 10 and toughness by 4.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Mega Mega Step Height Modifier", 1.50, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Mega Mega Knockback Resistance Modifier", 1.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Mega Mega Fall Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Mega Mega Toughness Modifier", 4, AttributeModifier.Operation.ADDITION);
}
