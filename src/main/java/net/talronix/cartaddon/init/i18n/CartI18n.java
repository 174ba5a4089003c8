/*
 * Calling the empty init loads the class, which runs the static field and hands the raid event key
 * to CartModRegistry.registerName.
 */
package net.talronix.cartaddon.init.i18n;

import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;

public class CartI18n {
    public static void init() {
    }

    public static final Component RAID_NAME_COMPONENT = Component.m_237115_(CartModRegistry.registerName("event.cartaddon.raid", "Raid"));
}
