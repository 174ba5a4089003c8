// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.items.SakeBottleItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

/**
 * Six items are registered here, far fewer than the mod's own item registry.
 */
public class ModItems {
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mineminenomi");

	public static final RegistryObject<Item> BULLET = ITEMS.register("bullet", () -> new Item(new Item.Properties())),
		KAIROSEKI_BULLET = ITEMS.register("kairoseki_bullet", () -> new Item(new Item.Properties())),
		FLINTLOCK = ITEMS.register("flintlock", ModGunItem::new),
		SAKE_BOTTLE = ITEMS.register("sake_bottle", SakeBottleItem::new),
		KEY = ITEMS.register("key", () -> new Item(new Item.Properties())),
		COOKED_SEA_KING_MEAT = ITEMS.register("cooked_sea_king_meat", () -> new Item(new Item.Properties()));

	public static void register(IEventBus bus) { ITEMS.register(bus); }
}
