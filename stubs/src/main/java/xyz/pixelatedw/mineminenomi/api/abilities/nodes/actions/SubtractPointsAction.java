// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public class SubtractPointsAction {
	public static NodeUnlockAction accuracy(float points) { return subtract("accuracy", points); }

	public static NodeUnlockAction martialArts(float points) { return subtract("martial_arts", points); }

	public static NodeUnlockAction weaponMastery(float points) { return subtract("weapon_mastery", points); }

	private static NodeUnlockAction subtract(String kind, float points) { return entity -> EntityStatsCapability.get(entity).ifPresent(s -> s.addTrainingPoints(kind, -points)); }
}
