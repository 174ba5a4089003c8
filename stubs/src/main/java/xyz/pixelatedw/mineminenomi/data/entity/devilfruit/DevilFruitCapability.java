// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class DevilFruitCapability {
	/**
	 * Memory only here; the mod saves the eaten fruit.
	 */
	private static final Map<LivingEntity, IDevilFruit> DATA = new WeakHashMap<>();

	/** Present for every living entity. */
	public static Optional<IDevilFruit> get(LivingEntity entity) { return Optional.of(DATA.computeIfAbsent(entity, e -> new Data())); }

	private static class Data implements IDevilFruit {
		private AkumaNoMiItem fruit;

		public AkumaNoMiItem getDevilFruit() { return this.fruit; }

		public void setDevilFruit(AkumaNoMiItem fruit) { this.fruit = fruit; }

		public boolean hasDevilFruit() { return this.fruit != null; }
	}
}
