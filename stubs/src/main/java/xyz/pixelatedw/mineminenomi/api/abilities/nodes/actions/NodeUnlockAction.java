// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions;

import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface NodeUnlockAction {
	void unlock(LivingEntity entity);

	default NodeUnlockAction andThen(NodeUnlockAction next) {
		return entity -> {
			unlock(entity);
			next.unlock(entity);
		};
	}
}
