/*
 * Gives and uses each of the three Izou pieces in turn, checking that the hand empties and the
 * piece ends up in its slot. It then checks that the head slot is still empty.
 */
package net.talronix.cartaddon.items;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;

// J24: the Izou armour set is worn on chest, legs and feet
class IzouArmorTest {
    @Test
    void izouPiecesAreWornInTheirSlots() {
        Console c = Launcher.boot(false);
        // Slot names are EquipmentSlot constant names turned into enums with valueOf, so a
        // misspelled name throws instead of failing an assertion.
        String[][] pieces = {{"izou_kimono_top", "CHEST"}, {"izou_kimono_bottom", "LEGS"}, {"izou_sandals", "FEET"}};
        for (String[] piece : pieces) {
            c.run("give Player cartaddon:" + piece[0]);
            assertTrue(c.run("use Player").endsWith("now holds empty"));
            assertEquals("cartaddon:" + piece[0], ForgeRegistries.ITEMS.getKey(c.player().m_6844_(EquipmentSlot.valueOf(piece[1])).m_41720_()).toString());
        }
        assertTrue(c.player().m_6844_(EquipmentSlot.HEAD).m_41619_());
    }
}
