// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.abilities.gura.GekishinAbility;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Only the Gura Gura no Mi is registered here, whereas the mod itself registers a large roster of
 * devil fruits.
 */
public class ModFruits {
	private static final DeferredRegister<Item> FRUITS = DeferredRegister.create(ForgeRegistries.ITEMS, "mineminenomi");

	public static final RegistryObject<AkumaNoMiItem> GURA_GURA_NO_MI = FRUITS.register("gura_gura_no_mi", () -> new AkumaNoMiItem(4, FruitType.PARAMECIA, GekishinAbility.INSTANCE));

	public static void register(IEventBus bus) { FRUITS.register(bus); }

	/** The fruit's own registry object when it is one of these, else a supplier of it. */
	@SuppressWarnings("unchecked")
	public static Supplier<AkumaNoMiItem> holderOf(AkumaNoMiItem fruit) {
		for (RegistryObject<Item> entry : FRUITS.getEntries()) if (entry.get() == fruit) return (Supplier<AkumaNoMiItem>) (Supplier<?>) entry;
		return () -> fruit;
	}
}
