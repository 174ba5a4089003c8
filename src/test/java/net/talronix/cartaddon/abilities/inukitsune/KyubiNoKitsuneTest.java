package net.talronix.cartaddon.abilities.inukitsune;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.talronix.cartaddon.init.CartMorphs;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

// J16: Inu Inu no Mi, Model: Kyubi no Kitsune
class KyubiNoKitsuneTest {
    // speed, punch, armour, attack speed, jump, toughness, fall resistance, entity reach, max health
    static void assertStats(Player p, double... expected) {
        // Same order as the comment above; a failure names the attribute that differs.
        Attribute[] a = { Attributes.f_22279_, ModAttributes.PUNCH_DAMAGE.get(), Attributes.f_22284_, Attributes.f_22283_, ModAttributes.JUMP_HEIGHT.get(),
                ModAttributes.TOUGHNESS.get(), ModAttributes.FALL_RESISTANCE.get(), ForgeMod.ENTITY_REACH.get(), Attributes.f_22276_ };
        // Fewer expected values than attributes makes the loop throw; extra ones are ignored.
        for (int i = 0; i < a.length; i++) assertEquals(expected[i], p.m_21133_(a[i]), 1e-6, a[i].toString());
    }

    @Test
    void walkAndHybridPoints() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        c.run("give Player cartaddon:inu_inu_no_mi_model_kyubi_no_kitsune");
        c.run("use Player");
        // The base values, before any point is used.
        assertStats(p, 0.1, 0, 0, 4, 0, 0, 0, 3, 20);

        // "(continuous)" shows the point stays on until it is used again.
        assertTrue(c.run("ability use Player kitsune_walk_point").endsWith("(continuous)"));
        assertTrue(CartMorphs.KITSUNE_WALK.get().isActive(p));
        assertStats(p, 0.3, 4, 3, 4.2, 3, 5, 4, 4, 20);

        // one point at a time: the hybrid point ends the walk point
        c.run("ability use Player kitsune_hybrid_point");
        assertFalse(CartMorphs.KITSUNE_WALK.get().isActive(p));
        assertTrue(CartMorphs.KITSUNE_HYBRID.get().isActive(p));
        // Hybrid values replace the walk ones rather than adding to them: speed 0.11, not 0.3 plus
        // anything.
        assertStats(p, 0.11, 8, 5, 4.2, 2, 8, 3, 4, 25);

        // used again, it ends and its stats go
        c.run("ability use Player kitsune_hybrid_point");
        assertFalse(CartMorphs.KITSUNE_HYBRID.get().isActive(p));
        // Back to the base values, so nothing from either point is left over.
        assertStats(p, 0.1, 0, 0, 4, 0, 0, 0, 3, 20);
    }
}
