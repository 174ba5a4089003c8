// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int containerId;

    // closes what the player has open, then opens the provider's menu (the client screen shares it)
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        player.m_6915_();
        containerId = containerId % 100 + 1;
        player.f_36096_ = provider.m_7208_(containerId, player.m_150109_(), player);
    }
}
