// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

/** Items the ability spawned stay only while it is active (continuous). */
public class ItemSpawnComponent extends AbilityComponent<IAbility> {
	public ItemSpawnComponent(IAbility ability) { super(ModAbilityComponents.ITEM_SPAWN.get(), ability); }

	public boolean isActive() { return getAbility() instanceof Ability a && a.isContinuous(); }
}
