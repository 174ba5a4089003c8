package net.talronix.cartaddon.abilities.twinbarrel;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J11: the Twin Barrel fighting style's abilities
class TwinBarrelStyleTest {
    static LivingEntity zombie(Console c, String pos) { return summon(c, "minecraft:zombie", pos); }

    @Test
    void twinBarrelAbilitiesWork() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("style Player cartaddon:twin_barrel");
        for (String a : new String[] { "back_flip", "spinning_barrel_shots", "bullet_blast_barrage", "dangirigan", "double_shots", "jump_shots", "point_blank", "bullet_rush" })
            c.run("ability give Player " + a);
        // a gun in each hand, the bullets in the inventory
        c.run("give Player mineminenomi:flintlock");
        c.run("give Player mineminenomi:bullet 16");
        c.run("give Player mineminenomi:flintlock");

        // Back Flip: a jump backwards
        c.run("ability use Player back_flip");
        c.run("tick 1");
        // One tick in, the user is 0.7 up and 0.6 back along z.
        assertEquals(64.7, p.m_20186_(), 1e-6);
        assertEquals(-0.6, p.m_20189_(), 1e-6);
        c.run("tick 30");
        c.run("tp Player 0 64 0 0 0");

        // Spinning Barrel Shots: 7 every 5 ticks to all within 7; the user is slowed
        LivingEntity a = zombie(c, "0 64 3"), b = zombie(c, "4 64 4");
        c.run("ability use Player spinning_barrel_shots");
        c.run("tick 6");
        // Hits at ticks 0 and 5: 20 - 7 - 7 = 6.
        assertEquals(6, a.m_21223_(), 1e-6);
        // b at (4, 4) is about 5.7 away, inside 7.
        assertEquals(6, b.m_21223_(), 1e-6);
        assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_());
        c.run("tick 60");
        assertTrue(c.run("status Player").contains("cartaddon:spinning_barrel_shots cooldown"));

        // Point Blank: 50 and Movement Blocked after a 12.5-tick charge
        a = zombie(c, "0 64 2");
        c.run("ability use Player point_blank");
        // 14 ticks cover the 12.5-tick charge.
        c.run("tick 14");
        assertTrue(a.m_21223_() <= 0 && a.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()));

        // Bullet Blast Barrage (a line of 12), Dangirigan and Double Shots (bullets)
        for (String ab : new String[] { "bullet_blast_barrage", "dangirigan", "double_shots" }) {
            a = zombie(c, "0 64 10");
            c.run("ability use Player " + ab);
            // 45 ticks per ability let the shot land before the cooldown check.
            c.run("tick 45");
            assertTrue(a.m_21223_() <= 0, ab);
            assertTrue(c.run("status Player").contains("cartaddon:" + ab + " cooldown"), ab);
        }

        // Jump Shots: a jump straight up, 12 every 5 ticks to targets below
        c.run("tp Player 0 64 0 0 -90");
        a = zombie(c, "1 64 1");
        c.run("ability use Player jump_shots");
        c.run("tick 10");
        assertTrue(p.m_20186_() > 70);
        c.run("tick 20");
        assertTrue(a.m_21223_() <= 0);
        c.run("tick 50");

        // Bullet Rush: 1.1 forward every tick, 12 once a use to everything within 3
        c.run("tp Player 0 64 0 0 0");
        a = zombie(c, "0 64 15");
        c.run("ability use Player bullet_rush");
        c.run("tick 20");
        // 1.1 × 20 ticks = 22.
        assertEquals(22, p.m_20189_(), 1e-6);
        // Only one 12 lands over the whole rush.
        assertEquals(20 - 12, a.m_21223_(), 1e-6);
    }

    // Bullet Blast Barrage hits every target in its line on each of its damage ticks
    @Test
    void barrageHitsEveryTargetInItsLine() {
        Console c = Launcher.boot(false);
        c.run("ability give Player bullet_blast_barrage");
        c.run("give Player mineminenomi:flintlock");
        c.run("give Player mineminenomi:flintlock");
        LivingEntity a = tough(c, "0 64 4", 500), b = tough(c, "0 64 8", 500);
        c.run("ability use Player bullet_blast_barrage");
        c.run("tick 1");
        // Both targets, 4 apart in the same line, take 14 on the first damage tick.
        assertEquals(500 - 14, a.m_21223_(), 1e-4);
        assertEquals(500 - 14, b.m_21223_(), 1e-4);
        c.run("tick 39");
        // 40 ticks hold 7 damage ticks: 7 × 14 = 98 each.
        assertEquals(500 - 7 * 14, a.m_21223_(), 1e-4);
        assertEquals(500 - 7 * 14, b.m_21223_(), 1e-4);
    }

    @Test
    void refusedWithoutAGunInEachHand() {
        Console c = Launcher.boot(false);
        c.run("ability give Player back_flip");
        c.run("ability give Player point_blank");
        c.run("give Player mineminenomi:flintlock");
        // One gun is not enough.
        assertTrue(c.run("ability use Player back_flip").contains("could not use cartaddon:back_flip: You need a gun weapon in both hands to use this ability!"));
        c.run("give Player mineminenomi:flintlock");
        assertTrue(c.run("ability use Player back_flip").endsWith("(cooldown 100)"));
        // Point Blank is only for the fruitless
        c.run("give Player mineminenomi:gura_gura_no_mi");
        c.run("use Player");
        c.run("give Player mineminenomi:flintlock");
        assertTrue(c.run("ability use Player point_blank").contains("could not use cartaddon:point_blank"));
    }
}
