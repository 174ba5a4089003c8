// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class HakiHelper {
	/**
	 * Spends cost haki. Haki spent adds up and wears off by 10 a tick; true (nothing spent) when the cost would
	 * take it past the limit, 5000 plus 50 per point of haki experience.
	 */
	public static boolean checkForHakiOveruse(LivingEntity entity, int cost) {
		IHakiData haki = HakiCapability.get(entity).orElseThrow();
		long now = entity.m_9236_().m_46467_();
		float spent = haki.getOveruse(now) + cost;
		if (spent > 5000 + 50 * haki.getTotalHakiExp()) return true;
		haki.setOveruse(spent, now);
		return false;
	}

	/** The colour of the user's conqueror's haki, fixed per entity. */
	public static int getHaoshokuColour(LivingEntity entity) { return entity.m_20148_().hashCode() & 0xFFFFFF; }
}
