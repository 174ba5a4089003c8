// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public class EntityStatsCapability {
	/**
	 * Memory only here; the mod saves race, style and doriki with the entity.
	 */
	private static final Map<LivingEntity, IEntityStats> DATA = new WeakHashMap<>();

	/** Present for every living entity. */
	public static Optional<IEntityStats> get(LivingEntity entity) { return Optional.of(DATA.computeIfAbsent(entity, e -> new Data())); }

	private static class Data implements IEntityStats {
		private final Map<String, Float> points = new HashMap<>();
		private double doriki;
		private Race race;
		private FightingStyle style;

		public double getDoriki() { return this.doriki; }

		public void setDoriki(double doriki) { this.doriki = doriki; }

		public Optional<Race> getRace() { return Optional.ofNullable(this.race); }

		public void setRace(Race race) { this.race = race; }

		public Optional<FightingStyle> getFightingStyle() { return Optional.ofNullable(this.style); }

		public void setFightingStyle(FightingStyle style) { this.style = style; }

		public boolean isHuman() { return this.race == null || "mineminenomi:human".equals(String.valueOf(RegistryManager.get(ModRegistries.RACES).getKey(this.race))); }

		public float getTrainingPoints(String kind) { return this.points.getOrDefault(kind, 0F); }

		public void addTrainingPoints(String kind, float points) { this.points.merge(kind, points, Float::sum); }
	}
}
