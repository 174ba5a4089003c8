package net.talronix.cartaddon.abilities.uta;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartMorphs;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// J17: Uta Uta no Mi
class UtaUtaNoMiTest {
    /**
     * Targets start at 500 health, so the damage checks read as 500 minus the hits: 475 after
     * Missed Cue's 25.
     */
    static LivingEntity target(Console c, String pos) { return tough(c, pos, 500); }

    @Test
    void utaAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:uta_uta_no_mi");
        c.run("use Player");
        // The meter is read from the equipped ability, so the energy checks see the same object
        // the commands change.
        HarmonyMeterAbility meter = AbilityCapability.get(p).get().getEquippedAbility(HarmonyMeterAbility.INSTANCE.get());

        // the Harmony Meter fills by 1 every 5 ticks; Opening Act adds 35
        c.run("tick 50");
        assertEquals(10, meter.getEnergy());
        c.run("ability use Player opening_act");
        // 10 plus Opening Act's 35 gives 45.
        assertEquals(45, meter.getEnergy());

        // Missed Cue: 25 and Note Restraint 80 ticks
        LivingEntity a = target(c, "0 64 6");
        c.run("ability use Player missed_cue");
        c.run("tick 2");
        assertEquals(475, a.m_21223_());
        assertEquals(80, a.m_21124_(CartEffects.NOTE_RESTRAINT.get()).m_19557_());

        // World of Endless Song: 15 every 5 ticks inside its room; a full meter refuses Opening Act
        c.run("ability use Player world_of_endless_song");
        c.run("tick 15");
        // Three room pulses of 15 inside the 15 ticks make the 3 * 15.
        assertEquals(45 + 1 + 3 * 15, meter.getEnergy());
        c.run("tick 15");
        assertTrue(meter.isFull());
        assertTrue(c.run("ability use Player opening_act").contains("Harmony Meter full!"));
        // Out of the room at z 30, a second use starts the 1200-tick cooldown.
        c.run("tp Player 0 64 30");
        c.run("ability use Player world_of_endless_song");
        assertTrue(c.run("status Player").contains("world_of_endless_song cooldown 1200"));

        // a full meter empowers the next ability and empties: Petal Sonata adds Disoriented 200 ticks
        c.run("tp Player 0 64 0");
        c.run("ability use Player petal_sonata");
        // The empowered use spends the whole meter.
        assertEquals(0, meter.getEnergy());
        c.run("tick 3");
        assertEquals(200, a.m_21124_(CartEffects.DISORIENTED.get()).m_19557_());
        // At most 400 (475 - 50 - 25); only an upper bound, so any extra damage still passes.
        assertTrue(a.m_21223_() <= 475 - 50 - 25);

        // Crescendo Volley: a note every 3 ticks for 60 ticks, the user held in place
        c.run("ability use Player crescendo_volley");
        c.run("tick 10");
        assertTrue(p.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(c.run("status Player").contains("crescendo_volley continuous"));
        c.run("tick 50");
        assertTrue(c.run("status Player").contains("crescendo_volley cooldown 278")); // 20 notes: ticks 1 to 58, then 280

        // Aria Aegis blocks 60 % of a hit
        LivingEntity b = target(c, "1 64 0");
        c.run("ability use Player aria_aegis");
        c.run("attack " + b.m_19879_() + " Player");
        // A 3-point hit cut by 60 % costs 1.2, so 20 becomes 18.8.
        assertEquals(18.8, p.m_21223_(), 1e-4);
        c.run("ability use Player aria_aegis");

        // Melodic Enchantment raises the held item's enchantments by one; a stick does not resonate
        c.run("give Player minecraft:iron_sword");
        c.run("ability use Player melodic_enchantment");
        // The 11-tick waits let each use leave cooldown; two accepted uses give level 2.
        c.run("tick 11");
        c.run("ability use Player melodic_enchantment");
        assertEquals(2, EnchantmentHelper.m_44831_(p.m_21205_()).get(Enchantments.f_44977_));
        c.run("tick 11");
        c.run("give Player minecraft:stick");
        assertTrue(c.run("ability use Player melodic_enchantment").endsWith("This item doesn't resonate with the song."));

        // Harmonic Dreams: a punch on an unconscious target brings a dream item
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        p.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        b.m_7292_(new net.minecraft.world.effect.MobEffectInstance(ModEffects.UNCONSCIOUS.get(), 100));
        c.run("ability use Player harmonic_dreams");
        c.run("attack Player " + b.m_19879_());
        assertFalse(p.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));

        // Starstep Groove heals (25) and quickens the user for 300 ticks
        p.m_21051_(Attributes.f_22276_).m_22100_(100);
        c.run("ability use Player starstep_groove");
        assertEquals(18.8 + 25, p.m_21223_(), 1e-4);
        assertEquals(300, p.m_21124_(CartEffects.STARSTEP_GROOVE.get()).m_19557_());
        // Base 0.1 plus 20 % is 0.12.
        assertEquals(0.12, p.m_21133_(Attributes.f_22279_), 1e-6);

        // Maelstrom Sonata: 10 and Disoriented 60 ticks to enemies around every 20 ticks
        float hb = b.m_21223_();
        c.run("ability use Player maelstrom_sonata");
        c.run("tick 21");
        // 20 is two pulses of 10 within the 21 ticks.
        assertEquals(hb - 20, b.m_21223_(), 1e-4);
        assertTrue(b.m_21023_(CartEffects.DISORIENTED.get()));

        // Melody Surf: its morph and Uta flight; Uta flight alone is refused
        assertTrue(c.run("ability use Player uta_flight").contains("could not use"));
        c.run("ability use Player melody_surf");
        assertEquals("Melody Surf", CartMorphs.MELODY_SURF.get().getDisplayName().getString());
        assertTrue(CartMorphs.MELODY_SURF.get().isActive(p) && p.m_150110_().f_35935_);
        c.run("ability use Player melody_surf");
        assertFalse(p.m_150110_().f_35935_);

        // Aria Knight Form: its stats, flight, no fall damage; Melody Surf turns into Tempo Boost (2.45 along the view)
        c.run("tick 20");
        c.run("ability use Player aria_knight_form");
        assertEquals(20, p.m_21133_(Attributes.f_22284_));
        assertEquals(8, p.m_21133_(ModAttributes.PUNCH_DAMAGE.get()));
        assertTrue(p.m_150110_().f_35935_);
        c.run("ability use Player melody_surf");
        c.run("tick 1");
        // Dividing twice by 0.91 undoes one tick of air drag on a squared length, then compares
        // with 2.45² = 6.0025.
        assertEquals(2.45 * 2.45, p.m_20184_().m_82556_() / 0.91 / 0.91, 0.2);
        p.m_21153_(10);
        // A 20-block fall would kill at 10 health; the health staying 10 shows no fall damage.
        p.m_142535_(20, 1, p.m_269291_().m_268989_());
        assertEquals(10, p.m_21223_());
    }

    // Melodic Enchantment rolls its 8 % once a use and counts a use only when it changed the item
    @Test
    void melodicEnchantmentRoll() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:uta_uta_no_mi");
        c.run("use Player");
        int hits = 0;
        for (int i = 0; i < 200; i++) {
            // A fresh stick each try, so an earlier hit cannot carry over.
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
            // Only a use that changed the stick reports the 10-tick cooldown; a miss leaves none,
            // so the next try runs at once.
            if (c.run("ability use Player melodic_enchantment").endsWith("(cooldown 10)")) {
                hits++;
                assertEquals(java.util.Map.of(Enchantments.f_44962_, 1), EnchantmentHelper.m_44831_(p.m_21205_()));
                c.run("tick 10");
            } else assertTrue(EnchantmentHelper.m_44831_(p.m_21205_()).isEmpty());
        }
        assertTrue(hits >= 6 && hits <= 30, "hits " + hits);
    }
}
