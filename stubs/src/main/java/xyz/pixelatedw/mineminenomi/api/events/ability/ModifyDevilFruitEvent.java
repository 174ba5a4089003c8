// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import java.util.List;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** Posted once per fruit when loading completes; listeners edit the fruit's ability list. */
public class ModifyDevilFruitEvent extends Event {
	private final Supplier<AkumaNoMiItem> fruit;

	public ModifyDevilFruitEvent(Supplier<AkumaNoMiItem> fruit) { this.fruit = fruit; }

	/** The fruit's registry object (ModFruits' own for the Mine Mine no Mi fruits). */
	public Supplier<AkumaNoMiItem> getFruitItem() { return this.fruit; }

	public void addAbilityCore(Supplier<? extends AbilityCore<?>> core) { abilities().add(core); }

	public void removeAbilityCore(Supplier<? extends AbilityCore<?>> core) { abilities().removeIf(s -> s.get() == core.get()); }

	public void removeAbilityCore(Class<?> abilityClass) { abilities().removeIf(s -> s.get().getAbilityClass() == abilityClass); }

	private List<Supplier<? extends AbilityCore<?>>> abilities() { return this.fruit.get().getAbilitySuppliers(); }
}
