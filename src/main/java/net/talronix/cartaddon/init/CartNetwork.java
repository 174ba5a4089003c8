/*
 * Sets up one Forge SimpleChannel, registers its only message, SHeadsSyncPacket, and offers a
 * helper that sends a message to the clients around an entity.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.packets.SHeadsSyncPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class CartNetwork {
	private static final String PROTOCOL = "1";

	/**
	 * Client and server accept each other only when the protocol strings are equal, so changing
	 * PROTOCOL makes this channel refuse a peer that still reports "1".
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			ResourceLocation.fromNamespaceAndPath("cartaddon", "main"),
			() -> PROTOCOL,
			PROTOCOL::equals,
			PROTOCOL::equals
	);

	private CartNetwork() {}

	public static void init() {
		// Message ids follow registration order starting at 0. A message registered after
		// SHeadsSyncPacket would take 1, and the order has to match on both sides.
		int id = 0;
		CHANNEL.registerMessage(id++, SHeadsSyncPacket.class,
				SHeadsSyncPacket::encode, SHeadsSyncPacket::decode, SHeadsSyncPacket::handle);

	}

	/**
	 * Sends to every client tracking e, plus e itself when it is a player. The supplier just
	 * returns the given entity.
	 */
	public static void sendToTrackingAndSelf(Object msg, Entity e) {
		CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> e), msg);
	}
}
