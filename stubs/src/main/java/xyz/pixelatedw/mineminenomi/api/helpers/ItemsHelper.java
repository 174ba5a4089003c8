// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemsHelper {
	// Every stack the entity carries: a player's whole inventory, otherwise its hands and armour.
	public static List<ItemStack> getAllInventoryItems(LivingEntity entity) {
		List<ItemStack> list = new ArrayList<>();
		if (entity instanceof Player player) {
			Inventory inv = player.m_150109_();
			for (int i = 0; i < inv.m_6643_(); i++) list.add(inv.m_8020_(i));
		} else for (EquipmentSlot slot : EquipmentSlot.values()) list.add(entity.m_6844_(slot));
		return list;
	}
}
