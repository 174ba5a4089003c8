package net.talronix.cartaddon.abilities.oni;

import net.talronix.cartaddon.ConsoleTargets;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.talronix.cartaddon.init.CartEffects;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J08: the Oni race's abilities
class OniRaceTest {
    /**
     * Each summon has the default 20 health and 20 max, as the attack output below shows.
     */
    static LivingEntity summon(Console c, String pos) { return ConsoleTargets.summon(c, "minecraft:zombie", pos); }

    @Test
    void oniAbilitiesWork() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("race Player cartaddon:oni");
        // the passive bonuses' core has its id and name the right way round
        assertTrue(c.run("ability give Player cartaddon:oni_passive_bonuses").startsWith("Gave cartaddon:oni_passive_bonuses"));
        assertEquals("Oni Passive Bonuses", OniPassiveBonusesAbility.INSTANCE.get().getLocalizedName().getString());
        for (String a : new String[] { "smashing_fist", "perception_blitz", "skull_basher", "thunderous_leap", "oni_drunk" })
            c.run("ability give Player " + a);
        c.run("tick 1");
        // 20 + 50 = 70.
        assertEquals(70, p.m_21233_(), 1e-6); // +50 max health

        // Smashing Fist: the next punch deals 35 and blocks the target's movement
        LivingEntity z = summon(c, "0 64 2");
        c.run("ability use Player smashing_fist");
        // 35 exceeds the zombie's 20, so it drops to 0.
        assertTrue(c.run("attack Player " + z.m_19879_()).endsWith("health 20.0/20.0 -> 0.0/20.0"));
        assertTrue(z.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(c.run("status Player").contains("cartaddon:smashing_fist cooldown 260"));

        // Perception Blitz: a dash of 2.25 with Speed IV
        c.run("ability use Player perception_blitz");
        c.run("tick 1");
        assertEquals(2.25, p.m_20189_(), 1e-6);
        // Amplifier 3 is Speed IV.
        assertEquals(3, p.m_21124_(MobEffects.f_19596_).m_19564_());

        // Skull Basher: charges 20 ticks, then rams the target (35, Bleeding, Dizzy)
        c.run("tp Player 0 64 0 0 0");
        z = summon(c, "0 64 3");
        c.run("ability use Player skull_basher");
        // 20 ticks of charge plus 2 for the ram to land.
        c.run("tick 22");
        assertTrue(z.m_21223_() <= 0 && z.m_21023_(ModEffects.BLEEDING.get()) && z.m_21023_(ModEffects.DIZZY.get()));

        // Thunderous Leap straight up: on landing, 30 to targets within reach + 4
        c.run("tp Player 0 64 0 0 -90");
        LivingEntity near = summon(c, "0 64 5"), far = summon(c, "0 64 9");
        c.run("ability use Player thunderous_leap");
        c.run("tick 10");
        assertTrue(p.m_20186_() > 75);
        c.run("tick 40");
        assertTrue(near.m_21223_() <= 0);
        // near at 5 falls inside the landing radius, far at 9 falls outside it and keeps its full
        // 20.
        assertEquals(20, far.m_21223_(), 1e-6);

        // Drunk Oni: sake's Drunk becomes Jogo (800 ticks, +600 if already on)
        c.run("give Player mineminenomi:sake_bottle 2");
        c.run("use Player");
        c.run("tick 1");
        // The first bottle's Drunk is replaced, not added.
        assertFalse(p.m_21023_(ModEffects.DRUNK.get()));
        // 800 less the one tick already run.
        assertEquals(799, p.m_21124_(CartEffects.JOGO.get()).m_19557_());
        c.run("use Player");
        c.run("tick 1");
        // 799 + 600 = 1399, less one tick = 1398.
        assertEquals(1398, p.m_21124_(CartEffects.JOGO.get()).m_19557_());
    }

    @Test
    void stacksRefusalsAndThresholds() {
        Console c = Launcher.boot(false);
        c.run("ability give Player perception_blitz");
        c.run("ability give Player smashing_fist");
        // The first dash leaves a stack, so only the short 25 cooldown follows.
        assertTrue(c.run("ability use Player perception_blitz").endsWith("(cooldown 25)"));
        c.run("tick 25");
        // the second dash spends the last stack: the long cooldown
        assertTrue(c.run("ability use Player perception_blitz").endsWith("(cooldown 140)"));
        c.run("give Player minecraft:stick");
        // With the stick given, Smashing Fist is refused.
        assertTrue(c.run("ability use Player smashing_fist").contains("could not use"));

        // Hardened Guts: energy from the damage taken, +0.5 every 10 ticks in combat; at 50, Temporary Health
        c.run("ability give Player hardened_guts");
        LivingEntity z = summon(c, "2 64 2");
        for (int i = 0; i < 4; i++) {
            c.run("attack " + z.m_19879_() + " Player");
            // Four hits with 150 ticks after each still stay below the 50 threshold.
            c.run("tick 150");
        }
        assertFalse(c.player().m_21023_(CartEffects.TEMP_HEALTH.get()));
        c.run("attack " + z.m_19879_() + " Player");
        c.run("tick 150");
        // The fifth round crosses 50. Amplifier 0 is level I.
        assertEquals(0, c.player().m_21124_(CartEffects.TEMP_HEALTH.get()).m_19564_());
    }
}
