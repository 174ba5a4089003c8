// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.List;
import java.util.function.Supplier;

public class AbilitySet {
	private final List<Supplier<? extends AbilityCore<?>>> cores;

	@SafeVarargs
	public AbilitySet(Supplier<? extends AbilityCore<?>>... cores) { this.cores = List.of(cores); }

	public List<AbilityCore<?>> getCores() { return this.cores.stream().<AbilityCore<?>>map(Supplier::get).toList(); }
}
