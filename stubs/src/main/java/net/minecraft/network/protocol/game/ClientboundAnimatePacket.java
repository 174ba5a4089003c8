// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Holds only the entity id and action, and nothing serialises it.
 */
public class ClientboundAnimatePacket implements Packet<Object> {
    public final int id, action;

    public ClientboundAnimatePacket(Entity entity, int action) { this.id = entity.m_19879_(); this.action = action; }
}
