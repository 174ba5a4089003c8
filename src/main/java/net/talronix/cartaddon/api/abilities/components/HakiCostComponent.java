/*
 * Marks an ability as having a haki cost and builds the tooltip line that shows it. The
 * constructor binds the component to CartAbilityComponents.HAKI_COST, while getTooltip is static
 * and needs no component instance.
 */
package net.talronix.cartaddon.api.abilities.components;

import net.talronix.cartaddon.init.CartAbilityComponents;
import net.talronix.cartaddon.init.i18n.CartI18nAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;

public class HakiCostComponent extends AbilityComponent<IAbility> {

    public HakiCostComponent(IAbility ability) {
        super(CartAbilityComponents.HAKI_COST.get(), ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(int hakiCost) {
        // The cost fills both the lower and the upper value of the stat; for example, a cost of 20
        // passes 20 and 20.
        return AbilityDescriptionLine.IDescriptionLine.of(new AbilityStat.Builder(CartI18nAbilities.ABILITY_DESCRIPTION_STAT_NAME_HAKI_COST, hakiCost, hakiCost).build().getStatDescription());
    }
}
