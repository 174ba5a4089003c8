/*
 * Carries one living entity's head count from server to client: encode writes the entity id and
 * count, decode reads them back in the same order, and handle stores the count client-side through
 * EightHeadsHelper.
 */
package net.talronix.cartaddon.packets;

import java.util.function.Supplier;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server→client packet. Syncs a single living entity's current head count to
 * the client-side copy kept in {@link EightHeadsHelper}.
 */
public class SHeadsSyncPacket
{
    private final int entityId;
    private final int heads;

    public SHeadsSyncPacket(int entityId, int heads)
    {
        this.entityId = entityId;
        this.heads = heads;
    }

    public static void encode(SHeadsSyncPacket msg, FriendlyByteBuf buf)
    {
        // The write order here must match the read order in decode, or the id and count swap on
        // arrival.
        buf.m_130130_(msg.entityId);
        buf.m_130130_(msg.heads);
    }

    public static SHeadsSyncPacket decode(FriendlyByteBuf buf)
    {
        // Java evaluates constructor arguments left to right, so the first value read becomes
        // entityId and the second becomes heads.
        return new SHeadsSyncPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(SHeadsSyncPacket msg, Supplier<NetworkEvent.Context> ctx)
    {
        // The work is queued, not run on the network thread, and the inner lambda runs only on the
        // client distribution, so a dedicated server never touches client classes.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
        {
            // Look the entity up in the client level and store its head count client-side
            Entity entity = Minecraft.m_91087_().f_91073_ != null
                    ? Minecraft.m_91087_().f_91073_.m_6815_(msg.entityId) : null;
            // An id with no entity, a non-living entity or a missing client level leaves the
            // stored counts unchanged.
            if (entity instanceof LivingEntity livingEntity)
            {
                EightHeadsHelper.setClientHeads(livingEntity, msg.heads);
            }
        }));
        // Marked handled right away, even though the queued work has not run yet.
        ctx.get().setPacketHandled(true);
    }
}
