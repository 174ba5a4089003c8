// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private static final String KEY = "Enchantments";

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.getTag() == null) return map;
        ListTag list = stack.getTag().m_128437_(KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            Enchantment ench = Enchantments.BY_ID.get(e.getString("id"));
            if (ench != null) map.put(ench, e.m_128451_("lvl"));
        }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        ListTag list = new ListTag();
        map.forEach((ench, lvl) -> {
            // Levels of zero or less are dropped, while Minecraft writes every non-null entry
            // whatever its level.
            if (ench == null || lvl <= 0) return;
            CompoundTag e = new CompoundTag();
            e.putString("id", ench.getId());
            e.m_128405_("lvl", lvl);
            list.add(e);
        });
        if (list.isEmpty()) { if (stack.getTag() != null) stack.getTag().remove(KEY); }
        else stack.getOrCreateTag().m_128365_(KEY, list);
    }
}
