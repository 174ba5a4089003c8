// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class SwingTriggerComponent extends AbilityComponent<IAbility> {
	private final Events<BiConsumer<LivingEntity, IAbility>> swingEvents = new Events<>();
	private boolean wasSwinging;

	public SwingTriggerComponent(IAbility ability) { super(ModAbilityComponents.SWING_TRIGGER.get(), ability); }

	public SwingTriggerComponent addSwingEvent(BiConsumer<LivingEntity, IAbility> event) {
		this.swingEvents.add(0, event);
		return this;
	}

	/** Fires once each time the owner starts swinging an arm, whether or not it hits anything. */
	public void tick(LivingEntity entity) {
		boolean swinging = entity.f_20911_;
		if (swinging && !this.wasSwinging) fire(this.swingEvents, entity);
		this.wasSwinging = swinging;
	}
}
