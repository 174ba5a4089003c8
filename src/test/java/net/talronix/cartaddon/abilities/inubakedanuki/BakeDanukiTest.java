package net.talronix.cartaddon.abilities.inubakedanuki;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.talronix.cartaddon.abilities.inubakedanuki.util.DanukiContainer;
import net.talronix.cartaddon.entities.mobs.abilities.PhantomClonesEntity;
import net.talronix.cartaddon.entities.projectiles.abilities.bakedanuki.WillOWispProjectile;
import net.talronix.cartaddon.init.CartMorphs;
import net.talronix.cartaddon.init.CartWeapons;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

// J14: Inu Inu no Mi, Model: Bake Danuki, with the leaf weapons (J15)
class BakeDanukiTest {
    /**
     * 500 health keeps each target alive through the hits below.
     */
    static LivingEntity target(Console c, String pos) { return tough(c, pos, 500); }

    /**
     * Counts stacks rather than items; each leaf arrives as one stack.
     */
    static long count(Player p, Item item) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item).count() + (p.m_21206_().m_41720_() == item ? 1 : 0);
    }

    @Test
    void bakeDanukiAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:inu_inu_no_mi_model_bake_danuki");
        c.run("use Player");

        // the points' stats; the Brain Point replaces the Walk Point
        assertTrue(c.run("ability use Player fortunes_blessing").endsWith("Fortunes Blessing needs a transformation"));
        c.run("ability use Player bake_danuki_walk_point");
        assertEquals(0.11, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(45, p.m_21133_(Attributes.f_22276_));
        assertEquals(4.5, p.m_21133_(ModAttributes.PUNCH_DAMAGE.get()));
        c.run("ability use Player bake_danuki_brain_point");
        // The Brain Point ends the walk morph, and its own stats replace the walk ones.
        assertFalse(CartMorphs.BAKEDANUKIWALK.get().isActive(p));
        assertEquals(0.108, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(35, p.m_21133_(Attributes.f_22276_));
        assertEquals(5, p.m_21133_(Attributes.f_22284_));

        // Fortune's Blessing: the user is blessed for 600 ticks, enemies within 25 are cursed
        LivingEntity near = target(c, "0 64 20"), far = target(c, "0 64 30");
        c.run("ability use Player fortunes_blessing");
        for (var effect : new net.minecraft.world.effect.MobEffect[]{MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19606_, MobEffects.f_19621_})
            assertEquals(1, p.m_21124_(effect).m_19564_());
        assertEquals(600, p.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(1, near.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(1, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, near.m_21124_(MobEffects.f_19615_).m_19557_());
        assertFalse(far.m_21023_(MobEffects.f_19613_));
        assertTrue(c.run("status Player").contains("fortunes_blessing cooldown 800"));

        // Will-O-Wisp: three homing wisps, 15 and 5 seconds of fire each, then 320 ticks of cooldown
        LivingEntity w = target(c, "3 64 8");
        c.run("ability use Player will_o_wisp");
        c.run("tick 1");
        // A single wisp after one tick: the three launch one after another.
        assertEquals(1, c.level().entityList().stream().filter(e -> e instanceof WillOWispProjectile).count());
        c.run("tick 26");
        // 500 - 3 x 15 - 3 = 452.
        assertEquals(500 - 3 * 15 - 3, w.m_21223_(), 1e-4); // the fire burns 1 a second meanwhile
        assertTrue(c.run("status Player").contains("will_o_wisp cooldown 300"));

        // Leaf of Many Forms: the alternate key picks the form; the leaf goes back when the ability ends
        Item[] leaves = {CartWeapons.LEAF_SWORD.get(), CartWeapons.LEAF_AXE.get(), CartWeapons.LEAF_HOE.get(), CartWeapons.LEAF_PICKAXE.get(), CartWeapons.LEAF_SHOVEL.get()};
        // Each pass summons the current leaf, takes it back, then moves to the next form; the
        // array follows that cycle from the sword.
        for (int i = 0; i < leaves.length; i++) {
            c.run("ability use Player leaf_of_many_forms");
            assertEquals(1, count(p, leaves[i]));
            c.run("ability use Player leaf_of_many_forms");
            assertEquals(0, count(p, leaves[i]));
            c.run("tick 10");
            c.run("ability alt Player leaf_of_many_forms");
        }
        // a leaf the ability does not hold any more vanishes; the sword poisons
        c.run("give Player cartaddon:leaf_sword");
        c.run("give Player cartaddon:leaf_axe");
        c.run("tick 1");
        // Given leaves vanish within a tick because the ability holds none right now.
        assertEquals(0, count(p, leaves[0]) + count(p, leaves[1]));
        // Five alternate presses brought the cycle back to the sword.
        c.run("ability use Player leaf_of_many_forms");
        LivingEntity s = target(c, "1 64 0");
        c.run("attack Player " + s.m_19879_());
        assertTrue(s.m_21124_(MobEffects.f_19614_).m_19557_() == 100);
        // Ends the ability so the sword goes back before the clones copy the gear.
        c.run("ability use Player leaf_of_many_forms");

        // Phantom Clones: two clones in the user's gear; Clone Swap trades places with the chosen one
        c.run("give Player minecraft:iron_sword");
        c.run("ability use Player phantom_clones");
        PhantomClonesEntity[] clones = c.level().entityList().stream().filter(e -> e instanceof PhantomClonesEntity).toArray(PhantomClonesEntity[]::new);
        assertEquals(2, clones.length);
        // The clones copy the iron sword just given; their order follows the level's entity list.
        assertSame(Items.IRON_SWORD, clones[1].m_21205_().m_41720_());
        // Moved to 5 64 5 so the swap shows in both positions.
        clones[1].m_6034_(5, 64, 5);
        c.run("ability alt Player phantom_clone_swap");
        c.run("ability use Player phantom_clone_swap");
        assertEquals(5, p.m_20185_(), 1e-6);
        assertEquals(0, clones[1].m_20185_(), 1e-6);
        // when a clone dies the ability ends, both go, and it cools down for its time held, at least 40
        c.run("tick 10");
        // Killing one clone ends the ability and removes the other one as well.
        clones[0].m_6074_();
        c.run("tick 2");
        assertTrue(c.level().entityList().stream().noneMatch(e -> e instanceof PhantomClonesEntity));
        assertTrue(c.run("status Player").contains("phantom_clones cooldown 39")); // 40, one tick ago

        // Danuki Pouch: a chest whose contents are kept across openings
        c.run("ability use Player danuki_pouch");
        // The cast fails unless the open menu is a DanukiContainer.
        ChestMenu pouch = (DanukiContainer) p.f_36096_;
        pouch.m_39261_().m_6836_(4, new ItemStack(Items.STICK, 7));
        p.m_6915_();
        // The pouch contents are in persistent data once the menu is closed.
        assertTrue(p.getPersistentData().m_128441_("DanukiPouchInventory"));
        c.run("tick 10");
        c.run("ability use Player danuki_pouch");
        // The 7 sticks put in slot 4 are still there after reopening.
        assertEquals(7, ((ChestMenu) p.f_36096_).m_39261_().m_8020_(4).m_41613_());
    }
}
