// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class ContinuousComponent extends AbilityComponent<IAbility> {
	private final Events<BiConsumer<LivingEntity, IAbility>> startEvents = new Events<>(), tickEvents = new Events<>(), endEvents = new Events<>();
	private boolean continuous;
	private float time, threshold;

	public ContinuousComponent(IAbility ability) { super(ModAbilityComponents.CONTINUOUS.get(), ability); }

	public ContinuousComponent(IAbility ability, boolean canStopEarly) { this(ability); }

	public static IDescriptionLine getTooltip() { return AbilityTooltipsHelper.stat("Hold Time", "unlimited"); }

	public static IDescriptionLine getTooltip(float ticks) { return AbilityTooltipsHelper.stat("Hold Time", AbilityTooltipsHelper.seconds(ticks)); }

	public static IDescriptionLine getTooltip(float min, float max) { return AbilityTooltipsHelper.stat("Hold Time", AbilityTooltipsHelper.seconds(min) + " - " + AbilityTooltipsHelper.seconds(max)); }

	public ContinuousComponent addStartEvent(BiConsumer<LivingEntity, IAbility> event) { return addStartEvent(0, event); }

	public ContinuousComponent addStartEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
		this.startEvents.add(priority, event);
		return this;
	}

	public ContinuousComponent addTickEvent(BiConsumer<LivingEntity, IAbility> event) { return addTickEvent(0, event); }

	public ContinuousComponent addTickEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
		this.tickEvents.add(priority, event);
		return this;
	}

	public ContinuousComponent addEndEvent(BiConsumer<LivingEntity, IAbility> event) { return addEndEvent(0, event); }

	public ContinuousComponent addEndEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
		this.endEvents.add(priority, event);
		return this;
	}

	public void startContinuity(LivingEntity entity) { startContinuity(entity, -1); }

	/** Starts (start events fire at once); stops by itself after maxTicks when that is above 0. */
	public void startContinuity(LivingEntity entity, float maxTicks) {
		if (this.continuous) return;
		this.continuous = true;
		this.time = 0;
		this.threshold = maxTicks;
		fire(this.startEvents, entity);
	}

	public void triggerContinuity(LivingEntity entity) { triggerContinuity(entity, -1); }

	public void triggerContinuity(LivingEntity entity, float maxTicks) {
		if (this.continuous) stopContinuity(entity);
		else startContinuity(entity, maxTicks);
	}

	public void stopContinuity(LivingEntity entity) {
		if (!this.continuous) return;
		this.continuous = false;
		fire(this.endEvents, entity);
	}

	public boolean isContinuous() { return this.continuous; }

	public float getContinueTime() { return this.time; }

	public void tick(LivingEntity entity) {
		if (!this.continuous) return;
		if (getAbility() instanceof Ability a && a.getContinueUseChecksStream().anyMatch(c -> c.canUse(entity, a).isFail())) {
			stopContinuity(entity);
			return;
		}
		fire(this.tickEvents, entity);
		if (!this.continuous) return;
		this.time++;
		if (this.threshold > 0 && this.time >= this.threshold) stopContinuity(entity);
	}
}
