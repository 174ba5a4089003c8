/*
 * Defines a shape-shift ability that turns the user into the Orochi slither morph and carries the
 * stat changes that come with it. The registry object at the top builds the ability core, which in
 * turn supplies the constructor. The constructor attaches ten attribute modifiers to the inherited
 * stats component. getTransformation tells the MorphAbility base which morph to apply. The
 * modifier constants are static and are read when the constructor runs, so the class must finish
 * static initialisation first; their declaration order also matters, as noted on them.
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

public class OrochiSlitherPointAbility extends MorphAbility {
   /**
    * Registers the ability under the id "orochi_slither_point" in the "cartaddon" namespace. The
    * lambda receives the generated id and display name, builds the description text, and returns a
    * DEVIL_FRUITS core whose factory is this class's constructor.
    */
   public static final RegistryObject<AbilityCore<OrochiSlitherPointAbility>> INSTANCE = CartModRegistry.registerAbility("orochi_slither_point", "Orochi Slither Point",
         (abilityId, name) -> {
            Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, 
          ImmutablePair.of("Transforms the user into a mythical yamata no orochi", null));
            return new AbilityCore.Builder<OrochiSlitherPointAbility>(abilityId, name, AbilityCategory.DEVIL_FRUITS, OrochiSlitherPointAbility::new)
                  .addDescriptionLine(desc).build("cartaddon");
         });

   /**
    * Pairs every modifier constant with the attribute it changes on the shared stats component.
    * All pairings happen here, so adding a new stat change means adding both a constant and a line
    * in this constructor.
    */
   public OrochiSlitherPointAbility(AbilityCore<OrochiSlitherPointAbility> core) {
      super(core);
      super.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);
      super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
      super.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
      super.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER);
      super.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
      super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
      super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
      super.statsComponent.addAttributeModifier(Attributes.f_22276_, HEALTH_MODIFIER);
      super.statsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION, STEP_HEIGHT_MODIFIER);
      super.statsComponent.addAttributeModifier(ForgeMod.BLOCK_REACH, REACH_MODIFIER);
   }

   /**
    * The morph is resolved through its registry object on each call rather than cached. It can
    * therefore only be called after the morph registry has been populated.
    */
   public MorphInfo getTransformation() {
      return CartMorphs.OROCHI_SLITHER.get();
   }

   /**
    * These constants pass OrochiSlitherPointAbility.INSTANCE, and static fields initialise in
    * textual order. Because they sit after INSTANCE, they receive the already-assigned registry
    * object; moving them above it would pass null. MULTIPLY_BASE adds a fraction of the
    * attribute's base value, so a base of 0.1 gains 0.1 × 0.125 = 0.0125.
    */
   private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Speed Modifier", 0.125F, AttributeModifier.Operation.MULTIPLY_BASE);
   /**
    * The ADDITION modifiers below add flat amounts to the current value. For example, the health
    * modifier adds 30 points, so a base of 20 becomes 50 while the morph is active.
    */
   private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Armor Modifier", 15.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Attack Speed Modifier", 0.25D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Jump Modifier", 2.5F, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Toughness Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Fall Resistance Modifier", 2.5F, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Health Modifier", 30.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Point Step Height Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, OrochiSlitherPointAbility.INSTANCE, "Orochi Slither Reach Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
}
