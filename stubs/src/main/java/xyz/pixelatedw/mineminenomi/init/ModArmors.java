// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModArmors {
	private static final DeferredRegister<Item> ARMORS = DeferredRegister.create(ForgeRegistries.ITEMS, "mineminenomi");

	public static final RegistryObject<Item> CHOPPER_HAT = ARMORS.register("chopper_hat", () -> new Item(new Item.Properties().stacksTo(1)));

	public static void register(IEventBus bus) { ARMORS.register(bus); }
}
