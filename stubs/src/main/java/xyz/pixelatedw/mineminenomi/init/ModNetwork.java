// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class ModNetwork {
	private static final String PROTOCOL = "1";
	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(ResourceLocation.fromNamespaceAndPath("mineminenomi", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

	static {
		// Only one packet is registered, at id 0, whereas the mod's channel carries many packet
		// types.
		CHANNEL.registerMessage(0, SUpdateAbilityNBTPacket.class, SUpdateAbilityNBTPacket::encode, SUpdateAbilityNBTPacket::decode, SUpdateAbilityNBTPacket::handle);
	}

	public static <M> void sendTo(M message, Player player) {
		if (player instanceof ServerPlayer sp) CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), message);
	}
}
