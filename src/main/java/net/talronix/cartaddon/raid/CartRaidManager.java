package net.talronix.cartaddon.raid;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class CartRaidManager
{
	/** Raids still running in this world. */
	private final List<CartRaid> raids = new ArrayList<>();
	private final ServerLevel world;
	private int nextId;

	public CartRaidManager(ServerLevel world)
	{
		this.world = world;
	}

	public void tick()
	{
		raids.forEach(CartRaid::tick);
		// Raids tick before removal, so a raid that ends during its tick is dropped in the same
		// call.
		raids.removeIf(raid -> !raid.isActive());
	}

	/** Starts a raid at pos, or returns null while another raid runs within 100 blocks of it. */
	@Nullable
	public CartRaid tryStartRaid(BlockPos pos, int difficulty)
	{
		// The check is against 100*100, so this is a squared distance. Ids come from nextId and
		// are never reused.
		if(raids.stream().anyMatch(raid -> raid.getCenter().m_123331_(pos) < 100 * 100))
			return null;

		CartRaid raid = new CartRaid(nextId++, world, pos, difficulty);
		raid.start();
		raids.add(raid);
		return raid;
	}
}
