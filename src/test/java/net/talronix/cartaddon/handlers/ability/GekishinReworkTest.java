/*
 * Checks that the Gura Gura fruit lists exactly one ability, Gekishin2, and that eating it equips
 * Gekishin2 but not the original Gekishin. It then uses Gekishin2 and follows the quake tick by
 * tick: the charge, the projectile's launch, its damage to a weak and a sturdy target, and the
 * ground it breaks. The order of checks matters, since the zombie must still be unharmed right
 * after the 20-tick charge and dead three ticks later.
 */
package net.talronix.cartaddon.handlers.ability;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.talronix.cartaddon.abilities.gura2.Gekishin2Ability;
import net.talronix.cartaddon.entities.projectiles.abilities.gura.ImprovedGekishinProjectile;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.abilities.gura.GekishinAbility;
import xyz.pixelatedw.mineminenomi.init.ModFruits;

// J05: Gura Gura no Mi grants Gekishin2 in place of Gekishin
class GekishinReworkTest {
    @Test
    void guraGuraNoMiGrantsGekishin2() {
        Console c = Launcher.boot(false);
        // Exactly one ability is required, so a leftover Gekishin next to Gekishin2 fails here.
        assertEquals(1, ModFruits.GURA_GURA_NO_MI.get().getAbilities().size());
        assertSame(Gekishin2Ability.INSTANCE.get(), ModFruits.GURA_GURA_NO_MI.get().getAbilities().get(0));
        c.run("give Player mineminenomi:gura_gura_no_mi");
        c.run("use Player");
        String status = c.run("status Player");
        assertTrue(status.contains("cartaddon:gekishin2 ready"));
        // The old ability's id must be absent from the status text; it is not enough for the new
        // one to be present.
        assertFalse(status.contains(String.valueOf(GekishinAbility.INSTANCE.getId())));

        // a 20-tick charge, then the quake: 70 to what it meets, and explosions that blow the ground up
        LivingEntity z = summon(c, "minecraft:zombie", "0 64 6"), near = tough(c, "4 64 4", 1000);
        assertTrue(c.run("ability use Player gekishin2").endsWith("(charging)"));
        c.run("tick 20");
        // When the charge ends there is one quake projectile and the zombie still has its full 20
        // health, so damage comes only after launch.
        assertEquals(1, count(c, ImprovedGekishinProjectile.class));
        assertEquals(20, z.m_21223_(), 1e-6);
        c.run("tick 3");
        assertTrue(z.m_21223_() <= 0);
        // The sturdy target goes from 1000 to 1000 - 2 * 15 = 970 in those three ticks and
        // survives, unlike the zombie.
        assertEquals(1000 - 2 * 15, near.m_21223_(), 1e-4); // a blast every other tick
        // The block under z = 5 is air afterwards, and more than 50 falling blocks show that the
        // ground was thrown up.
        assertTrue(c.level().m_8055_(new BlockPos(0, 63, 5)).m_60795_());
        assertTrue(count(c, FallingBlockEntity.class) > 50);
    }
}
