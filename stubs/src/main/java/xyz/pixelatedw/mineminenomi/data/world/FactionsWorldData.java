// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;

// Crew memberships, keyed by entity UUID (temporary members are NPCs joined to a crew).
public class FactionsWorldData {
	/**
	 * One unsaved static instance; the mod saves crews with the world.
	 */
	private static final FactionsWorldData INSTANCE = new FactionsWorldData();
	private final Map<UUID, Crew> crewOf = new HashMap<>();

	public static FactionsWorldData get() { return INSTANCE; }

	public void addTemporaryCrewMember(Crew crew, LivingEntity entity) {
		removeCrewMember(entity);
		crew.getMembers().add(entity.m_20148_());
		crewOf.put(entity.m_20148_(), crew);
	}

	public void removeCrewMember(LivingEntity entity) {
		Crew old = crewOf.remove(entity.m_20148_());
		if (old != null) old.getMembers().remove(entity.m_20148_());
	}

	public Crew getCrewWithMember(Entity entity) { return crewOf.get(entity.m_20148_()); }

	public boolean inSameCrew(Entity a, Entity b) {
		Crew c = getCrewWithMember(a);
		return c != null && c == getCrewWithMember(b);
	}
}
