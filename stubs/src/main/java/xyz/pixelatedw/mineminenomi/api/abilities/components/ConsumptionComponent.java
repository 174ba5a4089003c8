// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class ConsumptionComponent extends AbilityComponent<IAbility> {
	private final List<IConsumptionEvent> events = new ArrayList<>();

	public ConsumptionComponent(IAbility ability) { super(ModAbilityComponents.CONSUMPTION.get(), ability); }

	public ConsumptionComponent addConsumptionEvent(IConsumptionEvent event) {
		this.events.add(event);
		return this;
	}

	/** The owner ate food worth nutrition and saturationModifier. */
	public void consume(LivingEntity entity, int nutrition, float saturationModifier) {
		for (IConsumptionEvent event : List.copyOf(this.events)) event.onConsumption(entity, getAbility(), nutrition, saturationModifier);
	}

	@FunctionalInterface
	public interface IConsumptionEvent {
		boolean onConsumption(LivingEntity entity, IAbility ability, int nutrition, float saturationModifier);
	}
}
