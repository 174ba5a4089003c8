package net.talronix.cartaddon.packets;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsHelper;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;

// J04: the eight heads' count reaches the clients that track the Orochi user
class EightHeadsSyncTest {
    @Test
    void headCountReachesTrackingClient() {
        Console c = Launcher.boot(true);
        // At x 200 the Orochi starts out of Player's tracking range.
        ServerPlayer orochi = new ServerPlayer(c.level(), "Orochi");
        orochi.m_7678_(200, 64, 0, 0, 0);
        c.level().addPlayer(orochi);
        String id = String.valueOf(orochi.m_19879_());
        c.run("give " + id + " cartaddon:hebi_hebi_no_mi_model_yamata_no_orochi");
        c.run("use " + id);
        c.run("tick 1");

        // a lethal hit costs a head; the user and those tracking it are told
        orochi.m_21153_(1);
        c.run("attack Player " + id);
        assertEquals(7, EightHeadsHelper.getHeads(orochi));

        // a client that has not seen the Orochi yet learns the count when its player comes within tracking range
        EightHeadsHelper.clear(orochi);
        assertEquals(8, EightHeadsHelper.getHeads(orochi));
        c.run("tick 1");
        assertEquals(8, EightHeadsHelper.getHeads(orochi));
        c.run("tp Player 150 64 0");
        c.run("tick 1");
        assertEquals(7, EightHeadsHelper.getHeads(orochi));
    }
}
