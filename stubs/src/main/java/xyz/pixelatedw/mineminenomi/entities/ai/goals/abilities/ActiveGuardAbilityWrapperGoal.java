// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

// Raises a guard when the mob's target is close enough to strike it.
public class ActiveGuardAbilityWrapperGoal<A extends IAbility> extends AbilityWrapperGoal<Mob, A> {
	public ActiveGuardAbilityWrapperGoal(Mob entity, AbilityCore<A> core) { super(entity, core); }

	@Override
	protected boolean canUseWrapper() {
		LivingEntity target = entity.m_5448_();
		return target != null && target.m_6084_() && entity.m_20280_(target) <= 16;
	}
}
