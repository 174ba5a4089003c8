package net.talronix.cartaddon.abilities.hebiorochi;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.talronix.cartaddon.init.CartEffects;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J12: Hebi Hebi no Mi, Model: Yamata no Orochi
class YamataNoOrochiTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own boot and player.
     */
    Console c = Launcher.boot(false);
    Player p = c.player();
    LivingEntity a, b;

    // eats the fruit beside two zombies with 200 health and a 10-damage attack
    EightHeadsPassiveAbility eat() {
        c.run("give Player cartaddon:hebi_hebi_no_mi_model_yamata_no_orochi");
        c.run("use Player");
        for (String pos : new String[] { "0 64 3", "3 64 2" }) {
            // After the loop a is the zombie at 3 64 2 and b the one at 0 64 3.
            b = a;
            a = tough(c, pos, 200);
            a.m_21051_(Attributes.f_22281_).m_22100_(10);
        }
        // The equipped passive is returned so the tests can read and set its head count.
        return AbilityCapability.get(p).get().getEquippedAbility(EightHeadsPassiveAbility.INSTANCE.get());
    }

    @Test
    void orochiAbilities() {
        EightHeadsPassiveAbility heads = eat();
        // Heavy Point (+20 health); Venomous Breathe: 12 clouds of 5 damage, Dehydration and Hebi Poison
        c.run("ability use Player orochi_heavy_point");
        // 20 + 20 from Heavy Point.
        assertEquals(40, p.m_21233_(), 1e-6);
        c.run("ability use Player venomous_breathe");
        c.run("tick 3");
        // After three ticks one cloud has hit: 200 - 5.
        assertEquals(195, b.m_21223_(), 1e-4);
        assertTrue(b.m_21023_(ModEffects.DEHYDRATION.get()) && b.m_21023_(CartEffects.HEBI_POISON.get()));
        c.run("tick 69");
        // By then the clouds and effects have taken at least 60 and the ability is cooling down.
        assertTrue(b.m_21223_() <= 140 && c.run("status Player").contains("venomous_breathe cooldown"));

        // Slither Point (+30 health); Lashout: 5 and Dizzy to all within 8, again every 20 ticks
        c.run("ability use Player orochi_slither_point");
        // 20 + 30: the Slither Point's bonus replaces Heavy Point's instead of adding to it.
        assertEquals(50, p.m_21233_(), 1e-6);
        c.run("ability use Player lashout");
        c.run("tick 1");
        // On the first tick a takes 5 but is not hit again yet.
        assertTrue(a.m_21223_() == 195 && a.m_21023_(ModEffects.DIZZY.get()));
        c.run("tick 20");
        // The second hit, 20 ticks later: 195 - 5.
        assertEquals(190, a.m_21223_(), 1e-4);
        c.run("ability use Player lashout");
        assertTrue(c.run("status Player").contains("lashout cooldown 411")); // 400 + 21 / 2

        // Yamata Snare: grabs and pulls in; every 10 ticks 2 damage, Hebi Poison and Dizzy; the user has no hands
        c.run("ability use Player yamata_snare");
        c.run("tick 1");
        assertTrue(a.m_21023_(ModEffects.GRABBED.get()) && p.m_21023_(ModEffects.NO_HANDS.get()));
        // 190 minus the first 2 of the snare.
        assertEquals(188, a.m_21223_(), 1e-4);
        // An 80-tick Hebi Poison, one tick run.
        assertEquals(79, a.m_21124_(CartEffects.HEBI_POISON.get()).m_19557_());
        c.run("tick 80");
        // a has been pulled close to the player, and both the grab and the no-hands effect end
        // with the snare.
        assertTrue(a.m_20280_(p) < 1);
        assertFalse(a.m_21023_(ModEffects.GRABBED.get()) || p.m_21023_(ModEffects.NO_HANDS.get()));
        // 400, one tick ago.
        assertTrue(c.run("status Player").contains("yamata_snare cooldown 399"));

        // a lethal hit costs a head: 25 health, Regeneration III, Absorption II, Fire Resistance, Resistance II
        p.m_21153_(2);
        c.run("attack " + a.m_19879_() + " Player");
        // One of the eight heads spent.
        assertEquals(7, heads.getHeads());
        assertEquals(25, p.m_21223_(), 1e-4);
        assertEquals(2, p.m_21124_(MobEffects.f_19605_).m_19564_());
        assertTrue(p.m_21023_(MobEffects.f_19617_) && p.m_21023_(MobEffects.f_19607_) && p.m_21023_(MobEffects.f_19606_));

        // immune to Hebi Poison and Poison; night vision at night
        p.m_7292_(new MobEffectInstance(CartEffects.HEBI_POISON.get(), 100));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        // 13000 is night, for the night vision check below.
        c.level().m_8615_(13000);
        c.run("tick 1");
        assertFalse(p.m_21023_(CartEffects.HEBI_POISON.get()) || p.m_21023_(MobEffects.f_19614_));
        assertEquals(500, p.m_21124_(MobEffects.f_19611_).m_19557_(), 1);
    }

    @Test
    void pointsAndLastHead() {
        EightHeadsPassiveAbility heads = eat();
        // the abilities need a point, Lashout the Slither Point; no night vision without a point
        assertTrue(c.run("ability use Player venomous_breathe").endsWith("Venomous Breathe needs a transformation"));
        c.run("ability use Player orochi_heavy_point");
        assertTrue(c.run("ability use Player lashout").endsWith("Lashout needs a transformation"));
        // Used again, Heavy Point ends, leaving no point for the night check.
        c.run("ability use Player orochi_heavy_point");
        c.level().m_8615_(13000);
        c.run("tick 1");
        assertFalse(p.m_21023_(MobEffects.f_19611_));
        // with one head left, a lethal hit kills
        heads.setHeads(p, 1);
        p.m_21153_(2);
        c.run("attack " + a.m_19879_() + " Player");
        assertEquals(0, heads.getHeads());
        assertFalse(p.m_6084_());
    }
}
