// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class ChargeComponent extends AbilityComponent<IAbility> {
	private final Events<BiConsumer<LivingEntity, IAbility>> startEvents = new Events<>(), tickEvents = new Events<>(), endEvents = new Events<>();
	private boolean charging;
	private float time, maxTime;

	public ChargeComponent(IAbility ability) { super(ModAbilityComponents.CHARGE.get(), ability); }

	public ChargeComponent(IAbility ability, boolean canStopEarly) { this(ability); }

	public static IDescriptionLine getTooltip(float ticks) { return AbilityTooltipsHelper.stat("Charge Time", AbilityTooltipsHelper.seconds(ticks)); }

	public ChargeComponent addStartEvent(BiConsumer<LivingEntity, IAbility> event) {
		this.startEvents.add(0, event);
		return this;
	}

	public ChargeComponent addTickEvent(BiConsumer<LivingEntity, IAbility> event) {
		this.tickEvents.add(0, event);
		return this;
	}

	public ChargeComponent addEndEvent(BiConsumer<LivingEntity, IAbility> event) {
		this.endEvents.add(0, event);
		return this;
	}

	/** Start events fire at once; the end events fire by themselves after the given ticks. */
	public void startCharging(LivingEntity entity, float ticks) {
		if (this.charging) return;
		this.charging = true;
		this.time = 0;
		this.maxTime = ticks;
		fire(this.startEvents, entity);
	}

	public void stopCharging(LivingEntity entity) {
		if (!this.charging) return;
		this.charging = false;
		fire(this.endEvents, entity);
	}

	public boolean isCharging() { return this.charging; }

	public float getChargeTime() { return this.time; }

	public void tick(LivingEntity entity) {
		if (!this.charging) return;
		fire(this.tickEvents, entity);
		if (!this.charging) return;
		this.time++;
		if (this.time >= this.maxTime) stopCharging(entity);
	}
}
