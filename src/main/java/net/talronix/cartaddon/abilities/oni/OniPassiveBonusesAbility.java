/*
 * Gives Oni characters fixed additive bonuses to armor, armor toughness, toughness, punch damage,
 * max health, movement speed and fall resistance. The constructor pushes seven static modifiers
 * onto the stat-bonus base class, and getCheck hands that base class ONI_CHECK. canUnlock repeats
 * the same race and doriki test for unlocking. With DORIKI at 0, race is effectively the only
 * gate.
 */
package net.talronix.cartaddon.abilities.oni;

import java.util.UUID;
import java.util.function.Predicate;

import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class OniPassiveBonusesAbility extends PassiveStatBonusAbility {

    public OniPassiveBonusesAbility(AbilityCore<OniPassiveBonusesAbility> core) {
      super(core);
      
      pushStaticAttribute(Attributes.f_22284_, ONI_ARMOR);
      pushStaticAttribute(Attributes.f_22285_, ONI_ARMOR_TOUGHNESS);
      pushStaticAttribute(ModAttributes.TOUGHNESS.get(), ONI_TOUGHNESS);
      pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), ONI_DAMAGE);
      pushStaticAttribute(Attributes.f_22276_, ONI_HEALTH);
      pushStaticAttribute(Attributes.f_22279_, ONI_SPEED);
      pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), ONI_FALL);
    }

    /**
     * Returns the one shared static predicate rather than building a new lambda per call.
     */
    public Predicate<LivingEntity> getCheck() {
      return ONI_CHECK;
    }

    private static boolean canUnlock(LivingEntity entity) {
      IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
      if (props == null) 
          return false;
      
      // Only an exact match with the registered Oni race passes; an absent race fails.
      boolean raceCheck = props.getRace().map((r) -> r.equals(CartRaces.ONI.get())).orElse(false);
      boolean dorikiCheck = props.getDoriki() >= DORIKI;
      
      return raceCheck && dorikiCheck;
    }

    /**
     * Attribute modifiers are identified by UUID, so each bonus uses its own fixed UUID, distinct
     * from the others.
     */
    private static final AttributeModifier ONI_ARMOR = new AttributeModifier(UUID.fromString("39fa20d4-0c24-4654-8c0b-b35fd52c49c5"), "Oni Armor Bonus", 6, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_ARMOR_TOUGHNESS = new AttributeModifier(UUID.fromString("10d11ee3-a06b-410a-9c5d-3876095f46a2"), 
    "Oni Armor Toughness Bonus", 4, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_TOUGHNESS = new AttributeModifier(UUID.fromString("29a45a40-9c23-4aa6-9334-3f008bd435b6"), "Oni Toughness Bonus", 1, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_DAMAGE = new AttributeModifier(UUID.fromString("0e52f678-4d40-46b9-b188-57c342fc8814"), "Oni Damage Bonus", 2, AttributeModifier.Operation.ADDITION);
    /**
     * ADDITION adds the amount straight to the attribute, e.g. a player's base max health of 20
     * becomes 70.
     */
    private static final AttributeModifier ONI_HEALTH = new AttributeModifier(UUID.fromString("04dd9f0e-b519-4c16-b9a8-76a961b83cee"), "Oni Health Bonus", 50, AttributeModifier.Operation.ADDITION);
    /**
     * Added directly to movement speed; on a player's base of 0.1, this is about a fifth faster.
     */
    private static final AttributeModifier ONI_SPEED = new AttributeModifier(UUID.fromString("442d1a32-8b43-4f9f-b9c3-80b70e606632"), "Oni Speed Bonus", 0.02, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_FALL = new AttributeModifier(UUID.fromString("48256447-75f3-4cc2-b094-0062c92382e9"), "Oni Fall Resistance Bonus", 3, AttributeModifier.Operation.ADDITION);
    /**
     * Same race and doriki test as canUnlock, held as a static predicate so getCheck can return
     * it.
     */
    private static final Predicate<LivingEntity> ONI_CHECK = (e) -> {
      IEntityStats props = EntityStatsCapability.get(e).orElse(null);
      if (props == null) 
          return false; 

      boolean raceCheck = props.getRace().map((r) -> r.equals(CartRaces.ONI.get())).orElse(false);
      boolean dorikiCheck = props.getDoriki() >= OniPassiveBonusesAbility.DORIKI;
      
      return raceCheck && dorikiCheck;
   };
    /**
     * No description text is registered. The advanced line shows a blank line followed by the
     * ChangeStatsComponent tooltip, and the icon is the shared perk icon.
     */
    public static final RegistryObject<AbilityCore<OniPassiveBonusesAbility>> INSTANCE = CartModRegistry.registerAbility(
        "oni_passive_bonuses", 
        "Oni Passive Bonuses", (id, name) -> (new AbilityCore.Builder(id, name, AbilityCategory.RACIAL, AbilityType.PASSIVE, OniPassiveBonusesAbility::new))
                                            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip() })
                                            .setIcon(ModResources.PERK_ICON).setUnlockCheck(OniPassiveBonusesAbility::canUnlock)
                                            .build("cartaddon"));

    /**
     * Zero lets the doriki half of both checks pass for any non-negative doriki.
     */
    private static final int DORIKI = 0;
    
}
