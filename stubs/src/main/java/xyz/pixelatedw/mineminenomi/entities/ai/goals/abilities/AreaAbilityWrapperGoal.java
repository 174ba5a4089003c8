// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities;

import net.minecraft.world.entity.Mob;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

// Uses an area ability when enough enemies stand within maxDistance.
public class AreaAbilityWrapperGoal<A extends IAbility> extends AbilityWrapperGoal<Mob, A> {
	private float maxDistance = 8;
	private int minTargets = 1;

	public AreaAbilityWrapperGoal(Mob entity, AbilityCore<A> core) { super(entity, core); }

	public AreaAbilityWrapperGoal<A> setMaxDistance(float distance) { this.maxDistance = distance; return this; }
	public AreaAbilityWrapperGoal<A> setMinTargetsRequired(int count) { this.minTargets = count; return this; }

	@Override
	protected boolean canUseWrapper() {
		return WyHelper.getNearbyLiving(entity.m_20182_(), entity.m_9236_(), maxDistance, maxDistance, maxDistance, ModEntityPredicates.getEnemyFactions(entity)).size() >= minTargets;
	}
}
