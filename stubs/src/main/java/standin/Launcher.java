// Stand-in host: starts a dedicated server, or with --client a single-player client, and reads console commands.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Launcher {
    public static void main(String[] args) throws IOException {
        boolean client = Arrays.asList(args).contains("--client");
        Console console = boot(client);
        System.out.println((client ? "Single-player client" : "Dedicated server") + " ready; Player stands at 0 64 0");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !console.stopped() && (line = in.readLine()) != null; )
            if (!line.isBlank()) System.out.println(console.run(line));
    }

    // Loads the mods once per JVM, then gives a fresh world with the player Player at 0 64 0.
    public static synchronized Console boot(boolean client) {
        Loader.load(client);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Player");
        player.m_7678_(0, 64, 0, 0, 0);
        level.addPlayer(player);
        // Real dedicated servers lack the Minecraft class; here it exists with no level.
        Minecraft.m_91087_().f_91073_ = client ? new ClientLevel(level) : null;
        return new Console(level, player);
    }
}
