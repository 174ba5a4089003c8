// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BruteEntity extends OPEntity {
	public BruteEntity(EntityType<? extends BruteEntity> type, Level level) { super(type, level); }

	@SuppressWarnings("unchecked")
	public static BruteEntity createPirateBrute(EntityType<?> type, Level level) {
		return new BruteEntity((EntityType<? extends BruteEntity>) type, level);
	}
}
