/*
 * When a server player starts tracking a living entity, this sends that one player a packet with
 * the entity's m_19879_ value and the head count from its equipped EightHeadsPassiveAbility. It
 * ignores targets that are not living and trackers that are not server players.
 */
package net.talronix.cartaddon.events;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsPassiveAbility;
import net.talronix.cartaddon.init.CartNetwork;
import net.talronix.cartaddon.packets.SHeadsSyncPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

@Mod.EventBusSubscriber(modid = "cartaddon")
public final class EightHeadsTrackingHandler {
    private EightHeadsTrackingHandler() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getTarget() instanceof LivingEntity)) return;
        LivingEntity target = (LivingEntity) event.getTarget();
        if (!(event.getEntity() instanceof ServerPlayer)) return;
        ServerPlayer tracker = (ServerPlayer) event.getEntity();

        // If the capability is absent, or getEquippedAbility returns null, map leaves the Optional
        // empty and no packet is sent.
        AbilityCapability.get(target)
        .map(cap -> cap.getEquippedAbility(EightHeadsPassiveAbility.INSTANCE.get()))
        .ifPresent(ability -> CartNetwork.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> tracker),
            new SHeadsSyncPacket(target.m_19879_(), ability.getHeads())
        ));
    }
}
