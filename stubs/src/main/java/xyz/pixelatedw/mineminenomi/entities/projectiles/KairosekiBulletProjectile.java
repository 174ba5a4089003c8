// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModMobs;

public class KairosekiBulletProjectile extends NuProjectileEntity {
	public KairosekiBulletProjectile(EntityType<? extends KairosekiBulletProjectile> type, Level level) { super(type, level); }

	public KairosekiBulletProjectile(Level level, LivingEntity owner) { super(ModMobs.KAIROSEKI_BULLET.get(), level, owner); }
}
