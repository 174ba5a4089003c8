/*
 * Defines the heavy Orochi morph ability. It is registered as "orochi_heavy_point" in the devil
 * fruit category, and getTransformation points it at the OROCHI_HEAVY morph. The constructor
 * attaches ten attribute modifiers to the inherited stats component. The modifiers are static, so
 * every instance shares the same objects, each tagged with INSTANCE and a morph UUID from
 * AttributeHelper. OrochiHelper's heavy and either-form checks look for this same OROCHI_HEAVY
 * morph, so abilities gated by them depend on this transformation.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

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

    public class OrochiHeavyPointAbility extends MorphAbility
{
    public static final RegistryObject<AbilityCore<OrochiHeavyPointAbility>> INSTANCE = CartModRegistry.registerAbility("orochi_heavy_point", "Orochi Heavy Point", (abilityId, abilityName) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, ImmutablePair.of("Transforms the user into a hybrid yamata no orochi", null));
        return new AbilityCore.Builder(abilityId, abilityName, AbilityCategory.DEVIL_FRUITS, OrochiHeavyPointAbility::new)
                .addDescriptionLine(desc)
                .build("cartaddon");
    });
        /**
         * Runs only after class initialization has finished, so every modifier field below is
         * already built when it is added here, even though the fields appear later in the file.
         */
        public OrochiHeavyPointAbility(AbilityCore<OrochiHeavyPointAbility> core)
        {
            super(core);
            // Each attribute is paired with exactly one modifier; adding an attribute here needs a
            // matching field below.
            this.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
            this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
            this.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
            this.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
            this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
            this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
            this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
            this.statsComponent.addAttributeModifier(Attributes.f_22276_, HEALTH_MODIFIER);
            this.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION, STEP_HEIGHT_MODIFIER);
            this.statsComponent.addAttributeModifier(ForgeMod.BLOCK_REACH, REACH_MODIFIER);
        }

        @Override
        public MorphInfo getTransformation()
        {
            // The morph that MorphAbility applies for this ability.
            return CartMorphs.OROCHI_HEAVY.get();
        }

    /**
     * These fields must stay below INSTANCE: their initializers name it by simple name, and Java
     * rejects such a forward reference in a static initializer placed above the declaration.
     * MULTIPLY_BASE adds 15% of the base value; for example, a base of 0.1 becomes 0.1 + 0.1 ×
     * 0.15 = 0.115 when no other modifier applies.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Orochi Heavy Point Speed Modifier", 0.15, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * The remaining modifiers use ADDITION, adding a flat amount, for example 6 to the punch
     * damage attribute.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Orochi Heavy Point Strength Modifier", 6F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Orochi Heavy Point Armor Modifier", 10F, AttributeModifier.Operation.ADDITION);
    /**
     * Unlike the speed modifier, this 0.15 is added flatly rather than scaled by the base value.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Orochi Heavy Point Attack Speed Modifier", 0.15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Orochi Heavy Point Jump Modifier", 2F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Orochi Heavy Point Toughness Modifier", 5F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Orochi Heavy Point Fall Resistance Modifier", 2F, AttributeModifier.Operation.ADDITION);
    /**
     * Adds a flat 20, so a base of 20 becomes 40.
     */
    private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Orochi Heavy Point Health Modifier", 20F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Orochi Heavy Point Step Height Modifier", 1.5F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Orochi Heavy Reach Modifier", 2.5F, AttributeModifier.Operation.ADDITION);
}
