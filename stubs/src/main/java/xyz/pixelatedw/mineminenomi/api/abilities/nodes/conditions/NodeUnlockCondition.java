// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions;

import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface NodeUnlockCondition {
	boolean test(LivingEntity entity);

	default NodeUnlockCondition and(NodeUnlockCondition other) { return entity -> test(entity) && other.test(entity); }
}
