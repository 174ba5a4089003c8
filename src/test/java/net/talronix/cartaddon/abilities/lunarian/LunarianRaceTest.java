package net.talronix.cartaddon.abilities.lunarian;

import static net.talronix.cartaddon.ConsoleTargets.*;
import net.talronix.cartaddon.ConsoleTargets;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriKaryudonProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriVisualProjectile;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J09: the Lunarian race's abilities
class LunarianRaceTest {
    /**
     * Each call spawns a fresh zombie with the default 20 health, so the damage checks below count
     * down from 20.
     */
    static LivingEntity summon(Console c, String pos) { return ConsoleTargets.summon(c, "minecraft:zombie", pos); }

    @Test
    void lunarianAbilitiesWork() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("race Player cartaddon:lunarian");
        assertTrue(c.run("ability give Player cartaddon:lunarian_passive_bonuses").startsWith("Gave cartaddon:lunarian_passive_bonuses"));
        assertEquals("Lunarian Passive Bonuses", LunarianPassiveBonuses.INSTANCE.get().getLocalizedName().getString());
        for (String a : new String[] { "lunarian_mode_toggle", "lunarian_mode_handler", "omori_karyudon", "flame_rush", "andon", "flaming_twister", "karyudon" })
            c.run("ability give Player " + a);
        c.run("tick 1");
        // 3 is the base 1 plus the passive's 2, which is in place after a single tick.
        assertEquals(3, p.m_21133_(Attributes.f_22281_), 1e-6); // +2 attack damage

        // the toggle cycles Normal -> Defensive -> Speed -> Normal; the handler applies each mode
        c.run("ability use Player lunarian_mode_toggle");
        c.run("tick 6");
        // Defensive mode gives 30 on this value.
        assertEquals(30, p.m_21133_(Attributes.f_22284_), 1e-6);
        assertTrue(p.m_21023_(MobEffects.f_19607_));
        // eating refills the handler's energy by nutrition x saturation x 2: 12.8 for cooked beef
        AbilityCapability.get(p).get().getEquippedAbility(LunarianModeHandlerAbility.INSTANCE.get()).addEnergy(p, -50);
        c.run("give Player minecraft:cooked_beef");
        c.run("use Player");
        assertTrue(c.run("status Player").contains("{energy=62.8"));
        // The second press moves from Defensive to Speed.
        c.run("ability use Player lunarian_mode_toggle");
        c.run("tick 6");
        // Leaving Defensive removes its 30 again.
        assertEquals(0, p.m_21133_(Attributes.f_22284_), 1e-6);
        assertEquals(5, p.m_21133_(Attributes.f_22283_), 1e-6); // +1 attack speed

        // Omori Karyudon in Speed mode, aimed at the sky: a 15-tick charge in the air with two rings, then five dragons
        c.run("tp Player 0 64 0 0 -60");
        // Pitch -60 points the charge upward, so the user is lifted during it.
        c.run("ability use Player omori_karyudon");
        c.run("tick 10");
        // Still mid-charge after 10 ticks, so the user is well above the starting 64.
        assertTrue(p.m_20186_() > 70);
        assertEquals(2, count(c, OmoriVisualProjectile.class));
        c.run("tick 10");
        // Only one dragon is counted at tick 20, while more are still to come.
        assertEquals(1, count(c, OmoriKaryudonProjectile.class));
        c.run("tick 30");
        assertEquals(2, count(c, OmoriVisualProjectile.class)); // the rings stay while the ability runs
        c.run("tick 100");
        // Once the ability has ended, its rings are removed with it.
        assertEquals(0, count(c, OmoriVisualProjectile.class));
        // This ring is spawned with no running ability behind it, so only its own life limit
        // removes it.
        c.level().m_7967_(new OmoriVisualProjectile(c.level(), p, 10)); // a ring on its own goes at its 20-tick life
        c.run("tick 20");
        assertEquals(0, count(c, OmoriVisualProjectile.class));
        assertTrue(c.run("status Player").contains("cartaddon:omori_karyudon cooldown"));
        // The user is back on the ground at the starting height.
        assertEquals(64, p.m_20186_(), 1e-6);
        assertEquals(20, p.m_21223_(), 1e-6); // the first fall is forgiven
        // The third press closes the cycle at Normal, and the attack speed falls back to the base
        // 4.
        c.run("ability use Player lunarian_mode_toggle");
        c.run("tick 6");
        assertEquals(4, p.m_21133_(Attributes.f_22283_), 1e-6);
        // Yaw 0 faces +z, so the dashes and shots below move along z.
        c.run("tp Player 0 64 0 0 0");

        // Flame Rush: a dash of 2.25
        c.run("ability use Player flame_rush");
        c.run("tick 1");
        // One tick of dash leaves the user exactly 2.25 along z.
        assertEquals(2.25, p.m_20189_(), 1e-6);

        // Andon: the next punch fires a flame projectile (45)
        LivingEntity z = summon(c, "0 64 6");
        c.run("ability use Player andon");
        c.run("attack Player " + z.m_19879_());
        c.run("tick 3");
        // 45 is more than the zombie's 20, so it must be dead.
        assertTrue(z.m_21223_() <= 0);

        // Flaming Twister: a pillar of flame for 100 ticks (10, fire, Slowness II, Dizzy); the user gets Resistance II
        c.run("tp Player 0 64 0");
        z = summon(c, "2 64 2");
        c.run("ability use Player flaming_twister");
        c.run("tick 1");
        // 20 - 10 = 10 from the pillar, then 1 from the first burn, leaves 9.
        assertEquals(9, z.m_21223_(), 1e-6); // 10, then its first burn
        assertTrue(z.m_21124_(MobEffects.f_19597_).m_19564_() == 1 && z.m_21023_(ModEffects.DIZZY.get()));
        // Amplifier 1 means level II.
        assertEquals(1, p.m_21124_(MobEffects.f_19606_).m_19564_());
        // 1 + 99 = 100 ticks, the pillar's full span, after which the 200 cooldown starts.
        c.run("tick 99");
        assertTrue(c.run("status Player").contains("cartaddon:flaming_twister cooldown 200"));

        // Karyudon: a fire dragon (55) that reaches a target 30 blocks away
        z = summon(c, "0 64 30");
        c.run("ability use Player karyudon");
        c.run("tick 10");
        // 55 exceeds 20. The 10 ticks give the dragon time to cover the 30 blocks.
        assertTrue(z.m_21223_() <= 0);
    }

    @Test
    void flameRushStacksAndTheDryCheck() {
        Console c = Launcher.boot(false);
        c.run("ability give Player flame_rush");
        c.run("ability give Player karyudon");
        c.run("tick 1");
        // three dashes in the air, then 70 per dash used
        c.run("tp Player 0 64 0 0 -45");
        // Between stacks only a 10-tick cooldown follows.
        assertTrue(c.run("ability use Player flame_rush").endsWith("(cooldown 10)"));
        c.run("tick 10");
        c.run("ability use Player flame_rush");
        c.run("tick 10");
        // The third dash spends the last stack. 3 dashes × 70 = 210.
        assertTrue(c.run("ability use Player flame_rush").endsWith("(cooldown 210)"));
        // wet users cannot use fire abilities
        c.level().m_46597_(new BlockPos(0, (int) c.player().m_20186_(), (int) c.player().m_20189_()), Blocks.f_49990_.m_49966_());
        assertTrue(c.run("ability use Player karyudon").contains("could not use cartaddon:karyudon: Karyudon cannot be used while wet!"));
    }
}
