// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;

public class ModEntityPredicates {
	// Living, alive, not the entity itself and not a member of its crew.
	public static Predicate<Entity> getEnemyFactions(LivingEntity entity) {
		return target -> target instanceof LivingEntity && target != entity && target.m_6084_() && !FactionsWorldData.get().inSameCrew(entity, target);
	}
}
