// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;

public class ModAbilityPools {
	private static final DeferredRegister<AbilityPool> POOLS = DeferredRegister.create(ModRegistries.ABILITY_POOLS, "mineminenomi");

	public static final RegistryObject<AbilityPool> GEPPO_LIKE = pool("geppo_like"), GRAB_ABILITY = pool("grab_ability"), GUARD_ABILITY = pool("guard_ability");

	private static RegistryObject<AbilityPool> pool(String id) { return POOLS.register(id, () -> new AbilityPool(id)); }

	public static void register(IEventBus bus) { POOLS.register(bus); }
}
