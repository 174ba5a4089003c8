// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GruntEntity extends OPEntity {
	public GruntEntity(EntityType<? extends GruntEntity> type, Level level) { super(type, level); }

	@SuppressWarnings("unchecked")
	public static GruntEntity createPirateGrunt(EntityType<?> type, Level level) {
		return new GruntEntity((EntityType<? extends GruntEntity>) type, level);
	}
}
