// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * No use action here; the mod's guns shoot.
 */
public class ModGunItem extends Item {
	public static final Predicate<ItemStack> GUN_AMMO = stack -> !stack.m_41619_()
		&& (stack.m_41720_() == ModItems.BULLET.get() || stack.m_41720_() == ModItems.KAIROSEKI_BULLET.get());

	public ModGunItem() { super(new Properties().stacksTo(1)); }
}
