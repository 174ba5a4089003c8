// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public class RequiredStyleUnlockCondition {
	public static NodeUnlockCondition requires(FightingStyle style) { return entity -> EntityStatsCapability.get(entity).flatMap(s -> s.getFightingStyle()).map(style::equals).orElse(false); }
}
