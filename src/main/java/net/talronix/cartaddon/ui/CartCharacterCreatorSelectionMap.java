/*
 * Holds a passive, style-category ability core that serves only as a display entry for the
 * bludgeon damage perk. It is built with the base mod's perk icon and a localised description
 * line, under the cartaddon namespace.
 */
package net.talronix.cartaddon.ui;

import net.talronix.cartaddon.init.i18n.CartI18nAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class CartCharacterCreatorSelectionMap {

    // Book-only perk entries, shown beside a style's abilities
    public static final AbilityCore<PassiveAbility> BLUDGEON_DAMAGE_PERK = new AbilityCore.Builder<>("bludgeon_damage", "Bludgeon Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, PassiveAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(CartI18nAbilities.PERK_BLUDGEON_DAMAGE_BONUS)
            .build("cartaddon");
}
