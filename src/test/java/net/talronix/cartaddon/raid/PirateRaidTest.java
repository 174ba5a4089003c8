/*
 * Drives raids started with the Pirate Raid Flag through the console, reading chat output and
 * living pirates. The first test checks that a flag is used up only when it creates a raid, that
 * the first wave spawns away from the origin and closes in, and that killing every pirate every 20
 * ticks wins the raid. The second test checks that a raid is lost at exactly 12800 ticks, that a
 * new raid can then be made, and that the level's raid manager is replaced after quit.
 */
package net.talronix.cartaddon.raid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.talronix.cartaddon.handlers.CartRaidEvents;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// J23: the Pirate Raid Flag starts a raid
class PirateRaidTest {
    private static List<OPEntity> pirates(Console c) {
        // Only living OPEntity instances count, so pirates that were hit but not yet removed drop
        // out of each round.
        return c.level().entityList().stream().filter(e -> e instanceof OPEntity && e.m_6084_()).map(e -> (OPEntity) e).toList();
    }

    private static double fromCentre(LivingEntity e) {
        // This is the horizontal distance from the origin, where the first flag was used; height
        // is ignored.
        return Math.hypot(e.m_20185_(), e.m_20189_());
    }

    @Test
    void flagStartsRaidWhoseClearedWavesWinIt() {
        Console c = Launcher.boot(false);
        c.run("give Player cartaddon:pirate_raid_flag");
        assertTrue(c.run("use Player").contains("[chat] §aRaid created!"));
        assertTrue(c.player().m_21205_().m_41619_());
        c.run("give Player cartaddon:pirate_raid_flag");
        c.run("tp Player 99 64 0");
        assertTrue(c.run("use Player").contains("[chat] §cA raid is happening nearby!"));
        assertFalse(c.player().m_21205_().m_41619_());
        c.run("tp Player 0 64 0");

        assertTrue(c.run("tick 161").contains("Raid Started!"));
        List<OPEntity> wave = pirates(c);
        assertEquals(7, wave.size());
        double[] start = wave.stream().mapToDouble(PirateRaidTest::fromCentre).toArray();
        for (double d : start) assertTrue(d >= 19 && d <= 30, "spawned " + d + " away");
        c.run("tick 40");
        // start[i] was computed from wave.get(i), so each pirate is compared with its own spawn
        // distance and must be more than 5 blocks closer.
        for (int i = 0; i < wave.size(); i++) assertTrue(fromCentre(wave.get(i)) < start[i] - 5);

        // waves 1 to 5 of 7, 8, 9, 10 and 11 pirates; clearing the fifth wins
        int killed = 0;
        String out = "";
        // Each round kills every living pirate and then ticks 20, for at most 100 rounds. The
        // waves of 7 + 8 + 9 + 10 + 11 add up to the 45 kills expected by the win.
        for (int i = 0; i < 100 && !out.contains("Raid Won!"); i++) {
            for (OPEntity p : pirates(c)) {
                p.m_6469_(c.player().m_269291_().m_269075_(c.player()), 1000);
                killed++;
            }
            out = c.run("tick 20");
        }
        assertTrue(out.contains("[chat] §aRaid Won!"));
        assertEquals(45, killed);
        c.run("tick 400");
        assertTrue(pirates(c).isEmpty());
    }

    @Test
    void raidIsLostAtItsTimeLimitAndThenMakesRoom() {
        Console c = Launcher.boot(false);
        c.run("give Player cartaddon:pirate_raid_flag");
        c.run("use Player");
        c.run("tp Player 70 64 0");
        // Nothing is lost after 12799 ticks and pirates remain; one more tick, 12800 in all,
        // brings the loss.
        assertFalse(c.run("tick 12799").contains("Raid Lost!"));
        assertFalse(pirates(c).isEmpty());
        assertTrue(c.run("tick 1").contains("[chat] §cRaid Lost!"));
        c.run("give Player cartaddon:pirate_raid_flag");
        assertTrue(c.run("use Player").contains("Raid created!"));
        // the world's raids are let go when it unloads
        CartRaidManager raids = CartRaidEvents.getManager(c.level());
        // After quit, the level gives back a different manager object, so the raid state held for
        // that world was dropped when it unloaded.
        c.run("quit");
        assertNotSame(raids, CartRaidEvents.getManager(c.level()));
    }
}
