package net.talronix.cartaddon.abilities.wapu;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;

// J18: Wapu Wapu no Mi
class WapuWapuNoMiTest {
    /**
     * Checks all three axes within 1e-6.
     */
    static void at(Entity e, double x, double y, double z) {
        assertEquals(x, e.m_20185_(), 1e-6);
        assertEquals(y, e.m_20186_(), 1e-6);
        assertEquals(z, e.m_20189_(), 1e-6);
    }

    @Test
    void wapuAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:wapu_wapu_no_mi");
        c.run("use Player");
        c.run("tick 2");

        // Warp: onto the block looked at
        c.run("tp Player 0 64 0 0 30");
        c.run("ability use Player warp");
        at(p, 0.5, 64, 2.5);

        // Switch Up: trades places with the zombie looked at
        Entity z = summon(c, "minecraft:zombie", "0 64 14");
        // Pitch 0 looks straight along +z at the zombie 14 away.
        c.run("tp Player 0 64 0 0 0");
        c.run("ability use Player switch_up");
        at(p, 0, 64, 14);
        at(z, 0, 64, 0);

        // Tag Along: warps 20 along the view, the nearest entity within 4 keeps its place beside the user
        Entity t = summon(c, "minecraft:zombie", "1 64 14");
        c.run("tick 2");
        c.run("ability use Player tag_along");
        // 14 + 20 = 34, centred to 34.5; t keeps its 1-block x offset, while z, 14 away, is beyond
        // 4 and stays.
        at(p, 0.5, 65, 34.5);
        at(t, 1.5, 65, 34.5);
        at(z, 0, 64, 0);

        // Counter Shift: a guarded hit is 40 % lighter; the user lands 2 behind the attacker, facing it, and the guard ends
        c.run("tick 30");
        // The attacker at z 40 faces -z; 2 behind it is z 42.
        c.run("tp " + t.m_19879_() + " 0 64 40 180 0");
        c.run("tp Player 0 64 37 0 0");
        c.run("tick 1");
        c.run("ability use Player counter_shift");
        c.run("attack " + t.m_19879_() + " Player");
        // 40 % off a 3-point hit takes 1.8.
        assertEquals(20 - 3 * 0.6, p.m_21223_(), 1e-4);
        at(p, 0, 64, 42);
        assertEquals(180, Math.abs(p.m_146908_()), 1e-3); // facing -z, towards the attacker
        assertTrue(c.run("status Player").contains("counter_shift cooldown 240"));
    }
}
