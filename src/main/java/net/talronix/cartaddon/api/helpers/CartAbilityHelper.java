package net.talronix.cartaddon.api.helpers;

import net.minecraft.network.chat.Component;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CartAbilityHelper
{
    // One description line per pair, in order; the right side holds the format arguments
    @SafeVarargs
    public static Component[] registerDescriptionText(String modId, String abilityId, Pair<String, ?>... lines) {
        // The mod id, ability id and pairs go to the parent mod's helper unchanged, and its array
        // is returned as is.
        return AbilityHelper.registerDescriptionText(modId, abilityId, lines);
    }
}
