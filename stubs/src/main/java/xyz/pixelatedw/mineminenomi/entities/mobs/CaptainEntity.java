// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CaptainEntity extends OPEntity {
	public CaptainEntity(EntityType<? extends CaptainEntity> type, Level level) { super(type, level); }

	@SuppressWarnings("unchecked")
	public static CaptainEntity createPirateCaptain(EntityType<?> type, Level level) {
		return new CaptainEntity((EntityType<? extends CaptainEntity>) type, level);
	}
}
