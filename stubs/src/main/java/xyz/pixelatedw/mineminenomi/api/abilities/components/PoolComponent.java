// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class PoolComponent extends AbilityComponent<IAbility> {
	private final List<AbilityPool> pools = new ArrayList<>();

	public PoolComponent(IAbility ability, Supplier<AbilityPool> pool, AbilityPool... more) {
		super(ModAbilityComponents.POOL.get(), ability);
		this.pools.add(pool.get());
		this.pools.addAll(List.of(more));
	}

	public boolean containsPool(Supplier<AbilityPool> pool) { return this.pools.contains(pool.get()); }
}
