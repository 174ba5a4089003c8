package net.talronix.cartaddon.abilities.bludgeon;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J10: the Bludgeon fighting style's abilities and its blunt-weapon perk
class BludgeonStyleTest {
    static LivingEntity zombie(Console c, String pos) { return summon(c, "minecraft:zombie", pos); }

    @Test
    void bludgeonAbilitiesWork() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("style Player cartaddon:bludgeon");
        for (String a : new String[] { "home_run", "whirling_mace", "continuous_smashing", "striking_swing", "vajra_arrow", "kundali_dragon_swarm",
                "conqueror_of_three_worlds_ragnaraku", "thunder_bagua", "shinsoku_hakujaku", "destroyer_of_death_thunder_bagua", "haoshoku_haki_infusion" })
            c.run("ability give Player " + a);
        // The stick is the blunt weapon in hand for every hit below; refusals shows a sword is
        // turned away.
        c.run("give Player minecraft:stick");

        // the perk: a blunt weapon deals 35 % more (a bare hit deals 1)
        LivingEntity z = zombie(c, "0 64 2");
        c.run("attack Player " + z.m_19879_());
        // A zombie starts at 20; the bare 1 becomes 1.35 with the perk.
        assertEquals(20 - 1.35, z.m_21223_(), 1e-5);

        // Home Run: 30 (x 1.35) after a 5-tick charge, launching the target upwards
        LivingEntity captain = summon(c, "mineminenomi:pirate_captain", "0 64 3");
        c.run("ability use Player home_run");
        c.run("tick 6");
        // The captain starts at 60; 30 x 1.35 = 40.5 lost. Six ticks cover the 5-tick charge and
        // the hit.
        assertEquals(60 - 40.5, captain.m_21223_(), 1e-4);
        assertTrue(captain.m_20186_() > 65);
        // Moved far off so the abilities below cannot hit it.
        c.run("tp " + captain.m_19879_() + " 100 64 100");

        // Whirling Mace: 7 (x 1.35) every 5 ticks to all around
        LivingEntity behind = zombie(c, "-1 64 -1");
        c.run("ability use Player whirling_mace");
        c.run("tick 6");
        assertTrue(z.m_21223_() <= 0);
        // Six ticks give two hits (ticks 0 and 5): 2 x 7 x 1.35 = 18.9, which also kills z, left
        // at 18.65.
        assertEquals(20 - 2 * 9.45, behind.m_21223_(), 1e-4);
        c.run("tick 60");

        // Continuous Smashing, Striking Swing, Vajra Arrow (10 blocks), Kundali Dragon Swarm (a projectile)
        for (String a : new String[] { "continuous_smashing", "striking_swing", "vajra_arrow", "kundali_dragon_swarm" }) {
            // Each target sits within its ability's reach: Kundali at 14, Vajra Arrow at 9 inside
            // its 10 blocks, the rest at 3.
            z = zombie(c, a.startsWith("k") ? "0 64 14" : a.startsWith("v") ? "0 64 9" : "0 64 3");
            c.run("ability use Player " + a);
            c.run("tick 21");
            assertTrue(z.m_21223_() <= 0, a);
        }

        // Thunder Bagua: a 15-tick charge, then a dash through the target (60)
        z = zombie(c, "0 64 8");
        c.run("ability use Player thunder_bagua");
        c.run("tick 17");
        // The second check shows the player ended beyond the target placed at 8, so the dash went
        // through it.
        assertTrue(z.m_21223_() <= 0 && p.m_20189_() > 8);

        // Conqueror of Three Worlds: a leap, then a slam (70, Dizzy, Unconscious) on landing
        c.run("tp Player 0 64 0 0 -90");
        z = zombie(c, "0 64 5");
        c.run("ability use Player conqueror_of_three_worlds_ragnaraku");
        c.run("tick 45");
        assertTrue(z.m_21223_() <= 0 && z.m_21023_(ModEffects.UNCONSCIOUS.get()) && z.m_21023_(ModEffects.DIZZY.get()));
        assertEquals(64, p.m_20186_(), 1e-6);

        // Destroyer of Death Thunder Bagua: needs Haoshoku infusion, then a dash (110)
        c.run("tp Player 0 64 0 0 0");
        z = zombie(c, "0 64 8");
        // Without the infusion the ability is refused and the target is untouched.
        assertTrue(c.run("ability use Player destroyer_of_death_thunder_bagua").contains("can only be used while Haoshoku Haki: Infusion is active!"));
        c.run("ability use Player haoshoku_haki_infusion");
        c.run("ability use Player destroyer_of_death_thunder_bagua");
        c.run("tick 17");
        assertTrue(z.m_21223_() <= 0 && z.m_21023_(ModEffects.PARALYSIS.get()));

        // Shinsoku Hakujaku: a 55-tick charge, a 20-block dash that drags the targets on its line (40) to its end
        c.run("tp Player 0 64 0 0 0");
        // Both captains lie on the 20-block dash line; b stands one block aside and is still
        // dragged.
        LivingEntity a = summon(c, "mineminenomi:pirate_captain", "0 64 17"), b = summon(c, "mineminenomi:pirate_captain", "1 64 18");
        c.run("ability use Player shinsoku_hakujaku");
        c.run("tick 55");
        for (LivingEntity t : new LivingEntity[] { p, a, b })
            assertEquals(20, t.m_20189_(), 1e-6);
        // 40 x 1.35 = 54 off the captain's 60.
        assertEquals(60 - 54, b.m_21223_(), 1e-4);
    }

    @Test
    void refusals() {
        Console c = Launcher.boot(false);
        c.run("ability give Player continuous_smashing");
        c.run("give Player minecraft:iron_sword");
        // A sword is not blunt, so the first use is refused.
        assertTrue(c.run("ability use Player continuous_smashing").contains("needs a blunt weapon in hand"));
        // four smashes 10 ticks apart, then the long cooldown
        c.run("give Player minecraft:stick");
        for (int i = 0; i < 3; i++) {
            assertTrue(c.run("ability use Player continuous_smashing").endsWith("(cooldown 10)"));
            // Ten ticks wait out each short cooldown before the next smash.
            c.run("tick 10");
        }
        assertTrue(c.run("ability use Player continuous_smashing").endsWith("(cooldown 300)"));
    }
}
