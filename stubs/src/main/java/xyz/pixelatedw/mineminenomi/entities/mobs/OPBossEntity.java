// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class OPBossEntity extends OPEntity {
	public OPBossEntity(EntityType<? extends OPBossEntity> type, Level level) { super(type, level); }
}
