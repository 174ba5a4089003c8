package net.talronix.cartaddon.abilities.riki;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.talronix.cartaddon.entities.projectiles.abilities.riki.ImpactPunchProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.riki.MountainTossProjectile;
import net.talronix.cartaddon.init.CartEffects;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J20: Riki Riki no Mi
class RikiRikiNoMiTest {
    // a zombie with 200 health, to outlive the hits
    static LivingEntity target(Console c, String pos) { return tough(c, pos, 200); }

    @Test
    void rikiAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:riki_riki_no_mi");
        c.run("use Player");

        // Pulverize: 30 to the punched target, 10 and Dizzy within 2 of it, both launched
        LivingEntity a = target(c, "0 64 2"), b = target(c, "1 64 3");
        c.run("ability use Player pulverize");
        c.run("attack Player " + a.m_19879_());
        assertEquals(170, a.m_21223_(), 1e-4);
        // b stands about 1.4 from a, inside the radius of 2.
        assertEquals(190, b.m_21223_(), 1e-4);
        assertTrue(b.m_21023_(ModEffects.DIZZY.get()));
        assertEquals(1.2, a.m_20184_().f_82480_, 1e-6);
        // Muscle Up: +8 punch damage
        c.run("ability use Player muscle_up");
        c.run("attack Player " + b.m_19879_());
        // A punch of 1 + 8 = 9 takes b from 190 to 181.
        assertEquals(181, b.m_21223_(), 1e-4);

        // Impact Punch: after 20 ticks, 50 in a line, Disoriented II, Dizzy II, knockback and a projectile
        c.run("tick 30"); // the launched targets land (fall damage)
        float ha = a.m_21223_(), hb = b.m_21223_();
        c.run("ability use Player impact_punch");
        c.run("tick 20");
        // Compared to the health after the fall damage, so only the 50 counts.
        assertEquals(ha - 50, a.m_21223_(), 1e-4);
        assertEquals(hb - 50, b.m_21223_(), 1e-4);
        assertEquals(1, b.m_21124_(CartEffects.DISORIENTED.get()).m_19564_());
        assertEquals(1, b.m_21124_(ModEffects.DIZZY.get()).m_19564_());
        assertTrue(b.m_20184_().f_82481_ > 2);
        assertTrue(c.level().entityList().stream().anyMatch(e -> e instanceof ImpactPunchProjectile));

        // Lariat Dash: after 20 ticks a dash of 2.3 a tick; the first target within 2 takes 35, Slowness, Disoriented
        c.run("tp Player 0 64 0 180 0");
        LivingEntity d = target(c, "0 64 -6");
        c.run("ability use Player lariat_dash");
        // 20 ticks of charge plus 2 of dash.
        c.run("tick 22");
        assertEquals(165, d.m_21223_(), 1e-4);
        assertTrue(d.m_21023_(MobEffects.f_19597_) && d.m_21023_(CartEffects.DISORIENTED.get()));
        // 2 dash ticks × -2.3 = -4.6. The dash stops at the first target.
        assertEquals(-4.6, p.m_20189_(), 1e-6);

        // Titan Leap: up and down; the landing hits within 4 + reach for 35; no fall damage
        c.run("tp Player 0 64 0 0 0");
        LivingEntity e = target(c, "3 64 3");
        c.run("ability use Player titan_leap");
        c.run("tick 20");
        assertTrue(p.m_20186_() > 85);
        c.run("tick 20");
        // 200 - 35.
        assertEquals(165, e.m_21223_(), 1e-4);
        assertTrue(e.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()) && e.m_21023_(CartEffects.DISORIENTED.get()));
        // 20 health shows the landing took no fall damage.
        assertEquals(20, p.m_21223_(), 1e-4);

        // Mountain Toss: the mountain grows to 20 over the 160-tick charge above the user; a swing throws it
        c.run("tp Player 0 64 -40 0 60");
        c.run("ability use Player mountain_toss");
        c.run("tick 80");
        MountainTossProjectile m = (MountainTossProjectile) c.level().entityList().stream().filter(x -> x instanceof MountainTossProjectile).findFirst().get();
        // Halfway through the 160-tick charge, 10.5 fits steady growth from 1 to 20.
        assertEquals(10.5, m.getSize(), 0.2);
        c.run("tick 81");
        // 80 + 81 = 161 ticks, past the full charge.
        assertEquals(20, m.getSize(), 0.2);
        LivingEntity f = target(c, "6 64 -34");
        c.run("attack Player " + f.m_19879_());
        c.run("tick 4");
        // The mountain is gone after it hits.
        assertFalse(m.m_6084_());
        // 200 - 80 - 9 = 111.
        assertEquals(111, f.m_21223_(), 1e-4); // 80 from the impact's explosion, 9 from the punch
    }

    @Test
    void refusalsAndGuardBreak() {
        Console c = Launcher.boot(false);
        c.run("give Player cartaddon:riki_riki_no_mi");
        c.run("use Player");
        c.run("give Player minecraft:stone");
        // The stone in hand blocks the ability.
        assertTrue(c.run("ability use Player impact_punch").endsWith("Impact Punch needs an empty hand"));
        c.player().m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20));
        assertTrue(c.run("ability use Player lariat_dash").contains("could not use"));
        // 21 ticks outlast the 20 of Movement Blocked.
        c.run("tick 21");
        c.run("ability use Player lariat_dash");
        c.run("tick 21");
        // The second use comes after the 20-tick charge, stops the dash and starts the 300
        // cooldown.
        assertTrue(c.run("ability use Player lariat_dash").endsWith("(cooldown 300)")); // used again, the dash stops
        assertTrue(c.run("ability use Player lariat_dash").endsWith("Lariat Dash is on cooldown"));
        // Pulverize breaks a guard: the guard stops for 100 ticks and its user is knocked unconscious
        LivingEntity g = target(c, "0 64 2");
        c.run("ability give " + g.m_19879_() + " aria_aegis");
        c.run("ability use " + g.m_19879_() + " aria_aegis");
        // Empties the hand so that Pulverize is not refused.
        c.run("give Player minecraft:air");
        c.run("ability use Player pulverize");
        c.run("attack Player " + g.m_19879_());
        // The guard's cooldown is set to 100.
        assertTrue(g.m_21023_(ModEffects.UNCONSCIOUS.get()) && c.run("status " + g.m_19879_()).contains("aria_aegis cooldown 100"));
    }
}
