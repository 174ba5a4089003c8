// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public class RequiredRaceUnlockCondition {
	public static NodeUnlockCondition requires(Race race) { return entity -> EntityStatsCapability.get(entity).flatMap(s -> s.getRace()).map(race::equals).orElse(false); }
}
