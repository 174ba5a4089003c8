package net.talronix.cartaddon.abilities.mori;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.KinnikuSpearsProjectile;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartMorphs;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J13: Mori Mori no Mi
class MoriMoriNoMiTest {
    // a zombie with 1000 health, so that it outlives the hits
    static LivingEntity target(Console c, String pos) { return tough(c, pos, 1000); }

    /**
     * The energy is read back through the saved "energy" key, not through a getter.
     */
    static double energy(Player p) {
        CompoundTag nbt = new CompoundTag();
        AbilityCapability.get(p).get().getEquippedAbility(PhotosynthesisAbility.INSTANCE.get()).saveAdditional(nbt);
        return nbt.m_128459_("energy");
    }

    @Test
    void moriAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:mori_mori_no_mi");
        c.run("use Player");
        c.run("tick 2");

        // Logia: the blow passes through; the attacker is Rooted and Dehydrated for 40 ticks and takes 2
        LivingEntity z = target(c, "1 64 0");
        // The zombie attacks the player, not the other way round.
        c.run("attack " + z.m_19879_() + " Player");
        // The blow passes through, so the player keeps all 20. The zombie loses 2 (1000 - 998).
        assertEquals(20, p.m_21223_());
        assertEquals(998, z.m_21223_());
        assertEquals(40, z.m_21124_(CartEffects.ROOTED.get()).m_19557_());
        assertTrue(z.m_21023_(ModEffects.DEHYDRATION.get()));
        // fire hurts 1.75 times, unless Bokarin (+10 armour, +2 toughness) is on
        p.m_20254_(1);
        // 20 ticks are enough for one burn. 1 × 1.75 leaves 20 - 1.75 = 18.25.
        c.run("tick 20");
        assertEquals(18.25, p.m_21223_(), 1e-4);
        c.run("ability use Player bokarin");
        assertEquals(10, p.m_21133_(Attributes.f_22284_));
        assertEquals(2, p.m_21133_(Attributes.f_22285_));
        p.m_20254_(1);
        c.run("tick 20");
        // With Bokarin on, the same burn costs only 1: 18.25 - 1 = 17.25.
        assertEquals(17.25, p.m_21223_(), 1e-4);

        // Photosynthesis: 1 energy a second lost at night; a hungry user gets 2 food for 5 energy every 2 seconds
        c.level().m_8615_(14000);
        double e = energy(p);
        c.run("tick 100");
        // 100 ticks are 5 seconds, so 5 energy is lost.
        assertEquals(e - 5, energy(p));
        // The food level is set to 10 so that the user counts as hungry.
        p.m_36324_().m_38705_(10);
        c.run("tick 80");
        // 80 ticks hold two 2-second feeds: 10 + 2 × 2 = 14.
        assertEquals(14, p.m_36324_().m_38702_());
        // Four more seconds of night cost 4, and the two feeds cost 2 × 5 = 10. 5 + 4 + 10 = 19.
        assertEquals(e - 19, energy(p));
        // Back to day, so the later energy reads are not pulled by the night drain.
        c.level().m_8615_(1000);

        // Skewer: 75 to each zombie in the line, Bleeding, Dehydration, Rooted
        LivingEntity a = target(c, "0 64 6"), b = target(c, "0 64 12");
        c.run("ability use Player skewer");
        c.run("tick 6");
        // b stands behind a in the same line and still takes the full 75.
        assertEquals(925, b.m_21223_(), 1e-4);
        assertTrue(b.m_21023_(ModEffects.BLEEDING.get()) && b.m_21023_(CartEffects.ROOTED.get()));
        // Skewer Drain: the user heals a quarter of the 75
        p.m_21153_(1);
        c.run("ability use Player skewer_drain");
        c.run("tick 4");
        assertEquals(19.75, p.m_21223_(), 1e-4);

        // Root Rampage: after a 10-tick charge, rings at radius 4 and 7: 50, Rooted II, Dehydration II
        c.run("tick 300");
        LivingEntity r4 = target(c, "-4 64 0"), r7 = target(c, "0 64 -7");
        c.run("ability use Player root_rampage");
        c.run("tick 30");
        // r4 sits on the radius-4 ring, r7 on the radius-7 ring. Each takes 50 from 1000.
        assertEquals(950, r4.m_21223_(), 1e-4);
        assertEquals(950, r7.m_21223_(), 1e-4);
        assertEquals(1, r7.m_21124_(CartEffects.ROOTED.get()).m_19564_());
        assertEquals(1, r7.m_21124_(ModEffects.DEHYDRATION.get()).m_19564_());

        // Growth: the grass grows, enemies within 30 are Rooted, the user gets Regeneration II and 10 energy
        LivingEntity far = target(c, "40 64 0"), near = target(c, "25 64 0");
        c.level().m_8615_(14000);
        c.run("tick 20");
        e = energy(p);
        c.run("ability use Player growth");
        // Checked right after use, with no tick between, so the night drain cannot show.
        assertEquals(e + 10, energy(p));
        // Growth's Rooted lasts 60 ticks.
        assertEquals(60, near.m_21124_(CartEffects.ROOTED.get()).m_19557_());
        assertFalse(far.m_21023_(CartEffects.ROOTED.get()));
        assertEquals(1, p.m_21124_(MobEffects.f_19605_).m_19564_());
        int grass = 0;
        // Counts matching blocks at height 64 across the 61 × 61 square within 30 of the origin.
        for (int x = -30; x <= 30; x++) for (int zz = -30; zz <= 30; zz++) if (c.level().m_8055_(new BlockPos(x, 64, zz)).m_60713_(Blocks.f_50034_)) grass++;
        assertTrue(grass > 100);
        assertTrue(c.run("status Player").contains("growth cooldown 600"));

        // Piercing Blows: 20 triggers of 5 roots, 10 each; the user cannot move or use hands meanwhile
        c.run("tp Player 0 64 0 0 0");
        LivingEntity f = target(c, "0 64 4");
        c.run("ability use Player piercing_blows");
        c.run("tick 2");
        // After 2 ticks one trigger has landed: 5 roots × 10 = 50.
        assertEquals(950, f.m_21223_(), 1e-4);
        assertTrue(p.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()) && p.m_21023_(ModEffects.NO_HANDS.get()));
        c.run("tick 300");

        // Kinniku Mori Mori: the morph's stats; Piercing Blows becomes Kinniku Spears (21 each, bleeding), in a forest 15 % more
        c.run("ability use Player kinniku_mori_mori");
        assertTrue(CartMorphs.KINNIKU_MORI_MORI.get().isActive(p));
        // The morph scales the base 0.1 seen later to 0.0875, a factor of 0.875.
        assertEquals(0.0875, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(15, p.m_21133_(Attributes.f_22284_));
        assertEquals(6, p.m_21133_(ModAttributes.PUNCH_DAMAGE.get()));
        c.level().setBiome("minecraft:forest");
        LivingEntity g = target(c, "0 64 4");
        c.run("ability use Player piercing_blows");
        c.run("tick 1");
        // In a forest each of the 5 spears deals 21 × 1.15 = 24.15.
        assertEquals(5, c.level().entityList().stream().filter(x -> x instanceof KinnikuSpearsProjectile s && Math.abs(s.getDamage() - 21 * 1.15) < 1e-4).count());
        c.run("tick 2");
        // The target lost more than one unboosted 24, so at least a boosted spear landed.
        assertTrue(g.m_21223_() < 1000 - 24);
        assertTrue(g.m_21023_(ModEffects.BLEEDING.get()));
        c.run("tick 60");
        // 360 × 0.8 = 288. 63 - 46 = 17 ticks have passed, so 271 remain.
        assertTrue(c.run("status Player").contains("piercing_blows cooldown 271")); // 360 x 0.8 from tick 46 of 63
        c.run("ability use Player kinniku_mori_mori");
        assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-6);

        // Flower Flight: +1 toughness and Mori flight along the view; flight ends with it
        assertTrue(c.run("ability use Player mori_logia_flight").contains("could not use"));
        c.run("ability use Player flower_flight");
        assertEquals(1, p.m_21133_(ModAttributes.TOUGHNESS.get()));
        c.run("ability use Player mori_logia_flight");
        c.run("tp Player 0 64 0 0 -30");
        c.run("tick 40");
        // Pitch -30 with yaw 0 means the user rises and moves along +z.
        assertTrue(p.m_150110_().f_35935_ && p.m_20186_() > 65 && p.m_20189_() > 2);
        // Fatigue II halves the flight speed, and the user still flies forward
        p.m_7292_(new MobEffectInstance(ModEffects.FATIGUE_EFFECT.get(), 100, 1));
        double before = p.m_20189_();
        c.run("tick 5");
        assertTrue(p.m_20189_() > before);
        c.run("ability use Player flower_flight");
        // Turning Flower Flight off ends the flight as well.
        assertFalse(p.m_150110_().f_35935_);
    }

    @Test
    void refusalsAndForest() {
        Console c = Launcher.boot(false);
        c.run("give Player cartaddon:mori_mori_no_mi");
        c.run("use Player");
        // Height 70 puts the user in the air, off the ground.
        c.run("tp Player 0 70 0");
        assertTrue(c.run("ability use Player root_rampage").endsWith("Root Rampage can only be used on the ground"));
        // Kinniku Spears only while Kinniku Mori Mori is on
        assertTrue(c.run("ability alt Player piercing_blows").endsWith("mode PIERCING_BLOWS"));
        c.run("ability use Player piercing_blows");
        c.run("tick 60");
        // Without the morph, the alt mode still runs as Piercing Blows and takes its 180 cooldown.
        assertTrue(c.run("status Player").contains("piercing_blows cooldown 178")); // 180 from the first use on
        // in a forest Bokarin cools down 20 % faster
        c.level().setBiome("minecraft:forest");
        // The first use turns Bokarin on, and the second turns it off, which starts the cooldown.
        c.run("ability use Player bokarin");
        c.run("ability use Player bokarin");
        // 300 × 0.8 = 240.
        assertTrue(c.run("status Player").contains("bokarin cooldown 240"));
    }
}
