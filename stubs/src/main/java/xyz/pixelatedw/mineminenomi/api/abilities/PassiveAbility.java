// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.util.Result;

/** Works every tick while equipped; using it pauses or resumes it. */
public class PassiveAbility extends Ability {
	private final List<Consumer<LivingEntity>> duringPassiveEvents = new ArrayList<>();
	private boolean paused;

	public PassiveAbility(AbilityCore<?> core) { super(core); }

	public void addDuringPassiveEvent(Consumer<LivingEntity> event) { this.duringPassiveEvents.add(event); }

	/** Ability instances live once, on the logical server. */
	public boolean isClientSide() { return false; }

	public boolean isPaused() { return this.paused; }

	public Result use(LivingEntity entity) {
		this.paused = !this.paused;
		return Result.success();
	}

	/** True when the during-passive events run this tick: not paused and every can-use check passes. */
	public boolean isActive(LivingEntity entity) { return !this.paused && canUse(entity).isSuccess(); }

	public void tick(LivingEntity entity) {
		super.tick(entity);
		if (isActive(entity)) for (Consumer<LivingEntity> event : List.copyOf(this.duringPassiveEvents)) event.accept(entity);
	}

	public String stateText() { return this.paused ? "paused" : "passive"; }
}
