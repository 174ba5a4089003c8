/*
 * Checks that four ability groups resolve by id to their sets and that each set has the expected
 * number of cores. It then gives the player Cheappo, Daibutsu Point and Divine Departure by
 * console command and drives each one with ticks. For Cheappo it checks the cooldown after each
 * jump and a harmless landing. For Daibutsu Point it checks attribute values one tick after use,
 * and for Divine Departure the sword requirement, a single projectile, and the kill.
 */
package net.talronix.cartaddon.init;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.talronix.cartaddon.entities.projectiles.abilities.advanced.DivineDepartureProjectile;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

// J06: the standalone ability groups and the extra abilities Cheappo, Divine Departure and Daibutsu Point
class StandaloneAbilityGroupsTest {
    @Test
    void groupsAndExtraAbilities() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        // each group holds its set: the race's or style's abilities
        AbilitySet[] sets = { CartAbilities.ONI_ABILITIES, CartAbilities.LUNARIAN_ABILITIES, CartAbilities.BLUDGEON_ABILITIES, CartAbilities.TWIN_BARREL_ABILITIES };
        String[] groups = { "oni", "lunarian", "bludgeon", "twin_barrel" };
        int[] sizes = { 7, 8, 10, 8 };
        // The groups and sizes arrays line up with sets by index, and the bound of 4 relies on all
        // three arrays having four entries.
        for (int i = 0; i < 4; i++) {
            // assertSame requires the group registered as cartaddon:<name> to be the very same set
            // object, not an equal copy.
            assertSame(sets[i], AbilityGroups.getGroup(new ResourceLocation("cartaddon", groups[i])));
            assertEquals(sizes[i], sets[i].getCores().size());
        }

        // Cheappo: four air jumps 10 ticks apart, then 50 per jump; the fall after them does no harm
        c.run("ability give Player cheappo");
        c.run("tick 1");
        // Each of the first three uses reports the 10-tick cooldown and the loop waits exactly
        // that long, so the next use is always ready.
        for (int i = 0; i < 3; i++) {
            assertTrue(c.run("ability use Player cheappo").endsWith("(cooldown 10)"));
            c.run("tick 10");
        }
        // The fourth jump uses up the air jumps, and 4 jumps * 50 = 200 gives the longer cooldown.
        assertTrue(c.run("ability use Player cheappo").endsWith("(cooldown 200)"));
        // 100 ticks is enough to land. Being back at y 64 with the full 20 health shows the fall
        // did no damage.
        c.run("tick 100");
        assertEquals(64, p.m_20186_(), 1e-6);
        assertEquals(20, p.m_21223_(), 1e-6);

        // Daibutsu Point: the giant's stats
        c.run("ability give Player daibutsu_point");
        c.run("ability use Player daibutsu_point");
        c.run("tick 1");
        // m_21133_ gives the whole attribute value including its base, not only what the ability
        // adds.
        assertEquals(5, p.m_21133_(Attributes.f_22284_), 1e-6);
        assertEquals(8, p.m_21133_(ForgeMod.ENTITY_REACH.get()), 1e-6);
        assertEquals(4, p.m_21133_(ModAttributes.TOUGHNESS.get()), 1e-6);

        // Divine Departure: a sword and Haoshoku infusion, then a haki slash
        c.run("tp Player 0 64 0 0 0");
        c.run("ability give Player divine_departure");
        c.run("ability give Player haoshoku_haki_infusion");
        LivingEntity z = summon(c, "minecraft:zombie", "0 64 8");
        // This use comes before the sword is given, so the refusal is checked while the hand is
        // empty.
        assertTrue(c.run("ability use Player divine_departure").contains("Divine Departure needs a sword in hand"));
        c.run("give Player minecraft:iron_sword");
        c.run("ability use Player haoshoku_haki_infusion");
        c.run("ability use Player divine_departure");
        c.run("tick 10");
        // Ten ticks after use there is exactly one slash projectile. Five more ticks kill the
        // zombie, and the status then shows a cooldown.
        assertEquals(1, c.level().entityList().stream().filter(DivineDepartureProjectile.class::isInstance).count());
        c.run("tick 5");
        assertTrue(z.m_21223_() <= 0);
        assertTrue(c.run("status Player").contains("cartaddon:divine_departure cooldown"));
    }
}
