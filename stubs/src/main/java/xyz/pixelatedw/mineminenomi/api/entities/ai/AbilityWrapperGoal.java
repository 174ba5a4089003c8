// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

// Lets a mob use one of its equipped abilities: when it is ready and the wrapper's situation holds, the goal uses it.
public abstract class AbilityWrapperGoal<E extends Mob, A extends IAbility> extends Goal {
	protected final E entity;
	private final AbilityCore<A> core;

	public AbilityWrapperGoal(E entity, AbilityCore<A> core) {
		this.entity = entity;
		this.core = core;
	}

	public A getAbility() { return AbilityCapability.get(entity).map(data -> data.getEquippedAbility(core)).orElse(null); }

	// Whether the situation calls for the ability (e.g. a target in range).
	protected abstract boolean canUseWrapper();

	@Override
	public boolean m_8036_() {
		A ability = getAbility();
		return ability != null && "ready".equals(ability.stateText()) && canUseWrapper();
	}

	@Override
	public boolean m_8045_() { return false; }

	@Override
	public void m_8056_() { getAbility().use(entity); }
}
