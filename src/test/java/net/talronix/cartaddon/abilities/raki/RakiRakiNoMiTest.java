package net.talronix.cartaddon.abilities.raki;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

// J21: Raki Raki no Mi
class RakiRakiNoMiTest {
    LivingEntity z;

    /**
     * Gives and eats the fruit, places the zombie 2 ahead, and returns the meter. It must run
     * before z is used.
     */
    LuckMeterAbility meter(Console c) {
        c.run("give Player cartaddon:raki_raki_no_mi");
        c.run("use Player");
        z = summon(c, "minecraft:zombie", "0 64 2");
        c.run("tick 1");
        return AbilityCapability.get(c.player()).get().getPassiveAbility(LuckMeterAbility.INSTANCE.get());
    }

    @Test
    void borrowedLuckFillsTheMeterWhichDodgesAndRegenerates() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        LuckMeterAbility meter = meter(c);
        // The zombie is raised to 100 health so that the punches below do not kill it.
        z.m_21051_(Attributes.f_22276_).m_22100_(100);
        z.m_21153_(100);
        assertEquals(1, meter.getEnergy()); // the first point comes at once

        // Borrowed Luck: a 20-damage punch, Unluck I for 600 ticks, +3 luck
        c.run("ability use Player borrowed_luck");
        c.run("attack Player " + z.m_19879_());
        // 100 - 20 = 80.
        assertEquals(80, z.m_21223_(), 1e-4);
        assertEquals(600, z.m_21124_(MobEffects.f_19590_).m_19557_());
        // 1 at start + 3 = 4.
        assertEquals(4, meter.getEnergy());
        c.run("tick 1");
        // After a tick, the user's effect is at amplifier 4, the same number as the meter.
        assertEquals(4, p.m_21124_(MobEffects.f_19621_).m_19564_());

        // +1 luck every 300 ticks; an already unlucky target gets one level and 100 ticks more, and gives +1 luck
        c.run("tick 299");
        // 299 plus the tick run earlier make 300.
        assertEquals(5, meter.getEnergy());
        c.run("ability use Player borrowed_luck");
        c.run("attack Player " + z.m_19879_());
        assertEquals(1, z.m_21124_(MobEffects.f_19590_).m_19564_());
        // 600 - 300 elapsed = 300 left, + 100 = 400. The level goes from 0 to 1.
        assertEquals(400, z.m_21124_(MobEffects.f_19590_).m_19557_());
        // A target that is already unlucky gives only +1 this time, not +3.
        assertEquals(6, meter.getEnergy());

        // each hit over 3 spends one luck: dodged, or 75 % of it lands; with no luck left the hit lands whole
        z.m_21051_(Attributes.f_22281_).m_22100_(10);
        // 100 health lets the player outlast the seven hits.
        p.m_21051_(Attributes.f_22276_).m_22100_(100);
        p.m_21153_(100);
        for (int i = 6; i > 0; i--) {
            float h = p.m_21223_();
            c.run("attack " + z.m_19879_() + " Player");
            assertEquals(i - 1, meter.getEnergy());
            // 75 % of 10 is 7.5.
            assertTrue(p.m_21223_() == h || p.m_21223_() == h - 7.5f);
        }
        float h = p.m_21223_();
        c.run("attack " + z.m_19879_() + " Player");
        // The meter is empty, so the whole 10 lands.
        assertEquals(h - 10, p.m_21223_(), 1e-4);
    }

    @Test
    void meterRules() {
        Console c = Launcher.boot(false);
        LuckMeterAbility meter = meter(c);
        // hits of 3 or less cost no luck; falls do no harm
        z.m_21051_(Attributes.f_22281_).m_22100_(3);
        c.run("attack " + z.m_19879_() + " Player");
        // A 3-damage hit lands in full (20 - 3) and spends no luck.
        assertEquals(17, c.player().m_21223_(), 1e-4);
        c.run("tp Player 0 80 0");
        c.run("tick 30");
        // A 16-block fall over 30 ticks leaves the health unchanged.
        assertEquals(17, c.player().m_21223_(), 1e-4);
        assertEquals(1, meter.getEnergy());
        // the meter holds 10 at most
        meter.addValue(c.player(), 12);
        assertEquals(10, meter.getEnergy());
        assertTrue(meter.isFull());
        // paused: no luck from Borrowed Luck nor with time
        meter.addValue(c.player(), -10);
        // Using the meter pauses it.
        c.run("ability use Player luck_meter");
        c.run("ability use Player borrowed_luck");
        c.run("attack Player " + z.m_19879_());
        c.run("tick 300");
        // Neither Borrowed Luck's +3 nor the 300-tick +1 arrives while paused.
        assertEquals(0, meter.getEnergy());
    }
}
