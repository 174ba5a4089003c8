// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions;

import java.util.function.Supplier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

public class UnlockAbilityAction {
	/** Grants the ability. */
	public static NodeUnlockAction unlock(Supplier<? extends AbilityCore<?>> core) { return entity -> AbilityCapability.get(entity).ifPresent(d -> d.addEquippedAbility(core.get())); }
}
