// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class RepeaterComponent extends AbilityComponent<IAbility> {
	private final Events<BiConsumer<LivingEntity, IAbility>> triggerEvents = new Events<>(), stopEvents = new Events<>();
	private boolean running;
	private int triggersLeft, interval, ticks;

	public RepeaterComponent(IAbility ability) { super(ModAbilityComponents.REPEATER.get(), ability); }

	public RepeaterComponent addTriggerEvent(BiConsumer<LivingEntity, IAbility> event) { return addTriggerEvent(0, event); }

	public RepeaterComponent addTriggerEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
		this.triggerEvents.add(priority, event);
		return this;
	}

	public RepeaterComponent addStopEvent(BiConsumer<LivingEntity, IAbility> event) { return addStopEvent(0, event); }

	public RepeaterComponent addStopEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
		this.stopEvents.add(priority, event);
		return this;
	}

	/** Fires the trigger events every interval ticks, maxTriggers times, from the next tick on; then the stop events. */
	public void start(LivingEntity entity, int maxTriggers, int interval) {
		this.running = true;
		this.triggersLeft = maxTriggers;
		this.interval = Math.max(1, interval);
		this.ticks = 0;
	}

	public void stop(LivingEntity entity) {
		if (!this.running) return;
		this.running = false;
		fire(this.stopEvents, entity);
	}

	public void tick(LivingEntity entity) {
		if (!this.running || this.ticks++ % this.interval != 0) return;
		this.triggersLeft--;
		fire(this.triggerEvents, entity);
		if (this.running && this.triggersLeft <= 0) stop(entity);
	}
}
