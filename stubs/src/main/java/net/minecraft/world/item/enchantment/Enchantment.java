// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final String id;
    private final int maxLevel;
    private final Predicate<Item> category;

    public Enchantment(String id, int maxLevel, Predicate<Item> category) { this.id = id; this.maxLevel = maxLevel; this.category = category; }

    public String getId() { return id; }
    public int m_6586_() { return maxLevel; }
    public boolean m_6081_(ItemStack stack) { return category.test(stack.m_41720_()); }

    @Override
    public String toString() { return id; }
}
