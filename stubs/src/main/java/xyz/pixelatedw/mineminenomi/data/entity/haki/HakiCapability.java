// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public class HakiCapability {
	/**
	 * Memory only here; the mod saves haki progress.
	 */
	private static final Map<LivingEntity, IHakiData> DATA = new WeakHashMap<>();

	/** Present for every living entity. */
	public static Optional<IHakiData> get(LivingEntity entity) { return Optional.of(DATA.computeIfAbsent(entity, e -> new Data())); }

	private static class Data implements IHakiData {
		private float exp, overuse;
		private long time;

		public float getTotalHakiExp() { return this.exp; }

		public void setTotalHakiExp(float exp) { this.exp = exp; }

		public float getOveruse(long gameTime) { return Math.max(0, this.overuse - 10 * (gameTime - this.time)); }

		public void setOveruse(float overuse, long gameTime) {
			this.overuse = overuse;
			this.time = gameTime;
		}
	}
}
