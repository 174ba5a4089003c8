// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class HitTriggerComponent extends AbilityComponent<IAbility> {
	private final Events<ITryHitEvent> tryHitEvents = new Events<>();
	private final Events<IOnHitEvent> onHitEvents = new Events<>();

	public HitTriggerComponent(IAbility ability) { super(ModAbilityComponents.HIT_TRIGGER.get(), ability); }

	public HitTriggerComponent addTryHitEvent(int priority, ITryHitEvent event) {
		this.tryHitEvents.add(priority, event);
		return this;
	}

	public HitTriggerComponent addOnHitEvent(int priority, IOnHitEvent event) {
		this.onHitEvents.add(priority, event);
		return this;
	}

	/** The owner hits a target: the try-hit callbacks are asked, and if one says HIT the on-hit callbacks fire. */
	public boolean onHit(LivingEntity user, LivingEntity target, DamageSource source) {
		boolean hit = false;
		for (ITryHitEvent event : this.tryHitEvents.get()) hit |= event.tryHit(user, target, source, getAbility()) == HitResult.HIT;
		if (hit) for (IOnHitEvent event : this.onHitEvents.get()) event.onHit(user, target, source, getAbility());
		return hit;
	}

	public enum HitResult { HIT, PASS }

	@FunctionalInterface
	public interface ITryHitEvent {
		HitResult tryHit(LivingEntity user, LivingEntity target, DamageSource source, IAbility ability);
	}

	@FunctionalInterface
	public interface IOnHitEvent {
		boolean onHit(LivingEntity user, LivingEntity target, DamageSource source, IAbility ability);
	}
}
