package net.talronix.cartaddon.handlers;

import java.util.HashMap;
import java.util.Map;

import net.talronix.cartaddon.raid.CartRaidManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CartRaidEvents {

    // Keep track of the CartRaidManager instances for different worlds
    private static final Map<ServerLevel, CartRaidManager> managers = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only handle server side and end of tick
        if (event.phase == TickEvent.Phase.END && !event.level.m_5776_() && event.level instanceof ServerLevel) {
            // Managers are created lazily on the first end-of-tick of each level, one per
            // ServerLevel key.
            managers.computeIfAbsent((ServerLevel) event.level, CartRaidManager::new).tick();
        }
    }

    // Let go of a world's manager when the world unloads
    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        // Without this, the map would keep unloaded levels and their managers alive.
        managers.remove(event.getLevel());
    }

    // Method to get manager if needed from other events or code
    public static CartRaidManager getManager(ServerLevel world) {
        // Creates a manager if none exists, so calling this for an unloaded level puts back an
        // entry that stays until that level's next unload.
        return managers.computeIfAbsent(world, CartRaidManager::new);
    }
}
