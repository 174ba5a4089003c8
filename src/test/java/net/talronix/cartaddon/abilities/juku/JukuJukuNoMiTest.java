package net.talronix.cartaddon.abilities.juku;

import static net.talronix.cartaddon.ConsoleTargets.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronix.cartaddon.init.CartEffects;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;

// J19: Juku Juku no Mi
class JukuJukuNoMiTest {
    @Test
    void rotGardenAndRotTouch() {
        Console c = Launcher.boot(false);
        Player p = c.player();
        Level level = c.level();
        c.run("give Player cartaddon:juku_juku_no_mi");
        c.run("use Player");
        LivingEntity near = summon(c, "minecraft:zombie", "0 64 5");
        // far, 12 blocks off, is outside the radius of 10.
        LivingEntity far = summon(c, "minecraft:zombie", "12 64 0");

        // Rot Garden: over a 40-tick charge the ground rots away, radius 10 and 3 blocks deep; then Aged II for 300 ticks within 10
        assertTrue(c.run("ability use Player rot_garden").endsWith("(charging)"));
        c.run("tick 40");
        for (BlockPos air : new BlockPos[] { new BlockPos(0, 63, 0), new BlockPos(0, 61, 0), new BlockPos(7, 61, 7), new BlockPos(-10, 62, 0) })
            assertTrue(level.m_8055_(air).m_60795_(), air.toString());
        // 60 is below the rotted band; (8, 63, 8) is about 11.3 away and (11, 63, 0) 11, both
        // beyond 10.
        for (BlockPos solid : new BlockPos[] { new BlockPos(0, 60, 0), new BlockPos(8, 63, 8), new BlockPos(11, 63, 0) })
            assertFalse(level.m_8055_(solid).m_60795_(), solid.toString());
        assertEquals(1, near.m_21124_(CartEffects.AGED.get()).m_19564_());
        assertEquals(299, near.m_21124_(CartEffects.AGED.get()).m_19557_()); // 300, one tick run
        // far is out of range, and the user is not aged.
        assertFalse(far.m_21023_(CartEffects.AGED.get()) || p.m_21023_(CartEffects.AGED.get()));
        c.run("tick 5");
        // With 63 to 61 rotted away, near lands on the solid block at 60 and stands at 61.
        assertEquals(61, near.m_20186_(), 1e-6); // fallen into the sinkhole

        // Rot Touch: the next punch ages its target; one punch, then a 240-tick cooldown
        c.run("ability use Player rot_touch");
        // far was out of Rot Garden's reach, so any Aged effect here comes from Rot Touch.
        c.run("attack Player " + far.m_19879_());
        assertEquals(1, far.m_21124_(CartEffects.AGED.get()).m_19564_());
        assertTrue(c.run("status Player").contains("rot_touch cooldown 240"));
    }
}
