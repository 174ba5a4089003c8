// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public class TrainingPointsUnlockCondition {
	public static NodeUnlockCondition accuracy(float points) { return atLeast("accuracy", points); }

	public static NodeUnlockCondition martialArts(float points) { return atLeast("martial_arts", points); }

	public static NodeUnlockCondition weaponMastery(float points) { return atLeast("weapon_mastery", points); }

	private static NodeUnlockCondition atLeast(String kind, float points) { return entity -> EntityStatsCapability.get(entity).map(s -> s.getTrainingPoints(kind) >= points).orElse(false); }
}
