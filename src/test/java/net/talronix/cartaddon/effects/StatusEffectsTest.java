package net.talronix.cartaddon.effects;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.talronix.cartaddon.init.CartEffects;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

// J26: the eight status effects
class StatusEffectsTest {
    /**
     * JUnit makes a new instance per test, so each gets its own console; n spaces the zombies 3
     * blocks apart.
     */
    Console c = Launcher.boot(false);
    int n;

    // a zombie (speed 0.1, attack 5, attack speed 4) with the effect for 60 ticks
    LivingEntity affected(MobEffect effect, int amplifier) {
        LivingEntity z = summon(c, "minecraft:zombie", 3 * n++ + " 64 0");
        z.m_21051_(Attributes.f_22279_).m_22100_(0.1);
        z.m_21051_(Attributes.f_22281_).m_22100_(5);
        z.m_21051_(Attributes.f_22283_).m_22100_(4);
        z.m_7292_(new MobEffectInstance(effect, 60, amplifier));
        return z;
    }

    @Test
    void effectsDoWhatTheirUsersRelyOn() {
        // Jogo (Drunk Oni): +20 % speed, +3 punch damage, heals 1 every 50 ticks
        LivingEntity jogo = affected(CartEffects.JOGO.get(), 0);
        jogo.m_21153_(10);
        // 0.1 × 1.2 = 0.12.
        assertEquals(0.12, jogo.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(3, jogo.m_21133_(ModAttributes.PUNCH_DAMAGE.get()), 1e-9);
        // Rooted (Mori) and Note Restraint (Missed Cue): held in place; Note Restraint also takes the attack
        LivingEntity rooted = affected(CartEffects.ROOTED.get(), 0), restrained = affected(CartEffects.NOTE_RESTRAINT.get(), 0);
        assertEquals(0, rooted.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(0, restrained.m_21133_(Attributes.f_22281_), 1e-9);
        // A push along x; the held zombies must still show 0 after the ticks.
        rooted.m_20334_(1, 0, 0);
        restrained.m_20334_(1, 0, 0);
        // Disoriented (Riki, Uta): the view turns every 5 ticks
        LivingEntity disoriented = affected(CartEffects.DISORIENTED.get(), 1);
        // Yaw taken before any tick, to compare after.
        float yaw = disoriented.m_146908_();
        // Aged II (Juku): -30 % speed, -40 % attack damage and attack speed
        LivingEntity aged = affected(CartEffects.AGED.get(), 1);
        // Amplifier 1 is level II: 0.1 × 0.7 = 0.07, 5 × 0.6 = 3, 4 × 0.6 = 2.4.
        assertEquals(0.07, aged.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(3, aged.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(2.4, aged.m_21133_(Attributes.f_22283_), 1e-9);
        // Hebi Poison (Orochi): 1 damage every 25 ticks, twice as often a level
        LivingEntity poisoned = affected(CartEffects.HEBI_POISON.get(), 0), poisoned2 = affected(CartEffects.HEBI_POISON.get(), 1);
        // Temporary Health II (Hardened Guts): +8 max health; when it ends, health above the max is cut
        LivingEntity temp = affected(CartEffects.TEMP_HEALTH.get(), 1);
        // 28 is 20 plus level II's 8, so it is not cut while the effect lasts.
        temp.m_21153_(28);
        assertEquals(28, temp.m_21223_(), 1e-6);
        // Starstep Groove: +20 % speed, +1 jump height
        LivingEntity groove = affected(CartEffects.STARSTEP_GROOVE.get(), 0);
        assertEquals(0.12, groove.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(1, groove.m_21133_(ModAttributes.JUMP_HEIGHT.get()), 1e-9);

        c.run("tick 10");
        // 10 ticks cover two 5-tick turns.
        assertNotEquals(yaw, disoriented.m_146908_());
        assertTrue(rooted.m_20184_().f_82479_ == 0 && restrained.m_20184_().f_82479_ == 0);
        c.run("tick 50");
        // One heal in 60 ticks takes 10 to 11.
        assertEquals(11, jogo.m_21223_(), 1e-4);
        // 60 ticks at one per 25 give 2 hits; twice as often gives 5, so 15.
        assertEquals(18, poisoned.m_21223_(), 1e-4);
        assertEquals(15, poisoned2.m_21223_(), 1e-4);
        // ended, they leave nothing behind
        assertEquals(0, jogo.m_21133_(ModAttributes.PUNCH_DAMAGE.get()) + groove.m_21133_(ModAttributes.JUMP_HEIGHT.get()), 1e-9);
        assertEquals(0.1, aged.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(20, temp.m_21223_(), 1e-6);
        assertEquals(20, temp.m_21233_(), 1e-6);
    }
}
