// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public class DorikiUnlockCondition {
	public static NodeUnlockCondition atLeast(double doriki) { return entity -> EntityStatsCapability.get(entity).map(s -> s.getDoriki() >= doriki).orElse(false); }
}
