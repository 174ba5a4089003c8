// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

/** Server to client: an ability's own state (its saveAdditional), loaded into the client's instance. */
public class SUpdateAbilityNBTPacket {
	private final int entityId;
	private final ResourceLocation ability;
	private final CompoundTag nbt;

	public SUpdateAbilityNBTPacket(LivingEntity entity, IAbility ability) {
		this(entity.m_19879_(), ability.getCore().getRegistryName(), new CompoundTag());
		if (ability instanceof Ability a) a.saveAdditional(this.nbt);
	}

	private SUpdateAbilityNBTPacket(int entityId, ResourceLocation ability, CompoundTag nbt) {
		this.entityId = entityId;
		this.ability = ability;
		this.nbt = nbt;
	}

	/** Numbers and strings are sent; nested tags are not. */
	public void encode(FriendlyByteBuf buf) {
		buf.m_130130_(this.entityId).writeResourceLocation(this.ability).m_130130_(this.nbt.getAllKeys().size());
		for (String key : this.nbt.getAllKeys()) {
			buf.writeUtf(key);
			if (this.nbt.m_128425_(key, 8)) buf.writeByte(8).writeUtf(this.nbt.getString(key));
			else if (this.nbt.m_128425_(key, 1)) buf.writeByte(1).writeByte(this.nbt.m_128445_(key));
			else if (this.nbt.m_128425_(key, 3)) buf.writeByte(3).writeInt(this.nbt.m_128451_(key));
			else buf.writeByte(6).writeDouble(this.nbt.m_128459_(key));
		}
	}

	public static SUpdateAbilityNBTPacket decode(FriendlyByteBuf buf) {
		SUpdateAbilityNBTPacket packet = new SUpdateAbilityNBTPacket(buf.m_130242_(), buf.readResourceLocation(), new CompoundTag());
		for (int i = buf.m_130242_(); i > 0; i--) {
			String key = buf.readUtf();
			switch (buf.readByte()) {
				case 8 -> packet.nbt.putString(key, buf.readUtf());
				case 1 -> packet.nbt.m_128344_(key, buf.readByte());
				case 3 -> packet.nbt.m_128405_(key, buf.readInt());
				default -> packet.nbt.m_128347_(key, buf.readDouble());
			}
		}
		return packet;
	}

	public static void handle(SUpdateAbilityNBTPacket packet, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			if (FMLEnvironment.dist != Dist.CLIENT) return;
			if (!(Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId) instanceof LivingEntity living)) return;
			for (IAbility a : AbilityCapability.get(living).orElseThrow().getEquippedAbilities())
				if (a instanceof Ability ability && packet.ability.equals(a.getCore().getRegistryName())) ability.loadAdditional(packet.nbt);
		});
		ctx.get().setPacketHandled(true);
	}
}
