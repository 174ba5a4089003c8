// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AbilityComponent<A extends IAbility> {
	private final AbilityComponentKey<?> key;
	private final A ability;

	/** Only stores its arguments: abilities pass themselves from field initialisers. */
	public AbilityComponent(AbilityComponentKey<?> key, A ability) {
		this.key = key;
		this.ability = ability;
	}

	public AbilityComponentKey<?> getKey() { return this.key; }

	public A getAbility() { return this.ability; }

	/** Called every tick while the owning ability is equipped and this component is registered. */
	public void tick(LivingEntity entity) {}

	protected void fire(Events<BiConsumer<LivingEntity, IAbility>> events, LivingEntity entity) {
		for (BiConsumer<LivingEntity, IAbility> event : events.get()) event.accept(entity, this.ability);
	}

	/** Callbacks kept in ascending priority order, equal priorities in registration order. */
	public static class Events<T> {
		private final List<Integer> priorities = new ArrayList<>();
		private final List<T> events = new ArrayList<>();

		public void add(int priority, T event) {
			int i = 0;
			while (i < this.priorities.size() && this.priorities.get(i) <= priority) i++;
			this.priorities.add(i, priority);
			this.events.add(i, event);
		}

		public List<T> get() { return List.copyOf(this.events); }
	}
}
