// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

// Shoots at the mob's target when it is at least minDistance away (and within 64 blocks), facing it first.
public class ProjectileAbilityWrapperGoal<A extends IAbility> extends AbilityWrapperGoal<Mob, A> {
	private int minDistance;

	public ProjectileAbilityWrapperGoal(Mob entity, AbilityCore<A> core) { super(entity, core); }

	public ProjectileAbilityWrapperGoal<A> setMinDistance(int distance) { this.minDistance = distance; return this; }

	@Override
	protected boolean canUseWrapper() {
		LivingEntity target = entity.m_5448_();
		if (target == null || !target.m_6084_()) return false;
		double dist = Math.sqrt(entity.m_20280_(target));
		return dist >= minDistance && dist <= Math.max(64, minDistance);
	}

	@Override
	public void m_8056_() {
		entity.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, entity.m_5448_().m_146892_());
		super.m_8056_();
	}
}
