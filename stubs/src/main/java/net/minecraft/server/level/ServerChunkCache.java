// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    final ServerLevel level;

    ServerChunkCache(ServerLevel level) { this.level = level; }
    /**
     * Sends nothing, unlike Minecraft, which broadcasts the packet to players tracking the entity.
     */
    public void m_8394_(Entity entity, Packet<?> packet) {}
    public void broadcastAndSend(Entity entity, Packet<?> packet) { m_8394_(entity, packet); }
}
