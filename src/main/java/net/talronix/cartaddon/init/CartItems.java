/*
 * Declares the pirate raid flag item; calling the empty init loads the class so its registration
 * runs.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.items.PirateRaidFlagItem;
import net.minecraftforge.registries.RegistryObject;

public class CartItems {
    public static final RegistryObject<PirateRaidFlagItem> PIRATE_RAID_FLAG = CartModRegistry.registerItem("Pirate Raid Flag", () -> new PirateRaidFlagItem(1));

    public static void init() {
    }
}
