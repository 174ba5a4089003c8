// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    WOOD(59, 2, 0, 0, 15), IRON(250, 6, 2, 2, 14);

    private final int uses, level, enchantmentValue;
    private final float speed, damage;

    Tiers(int uses, float speed, float damage, int level, int enchantmentValue) {
        this.uses = uses; this.speed = speed; this.damage = damage; this.level = level; this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return damage; }
    public int m_6604_() { return level; }
    public int m_6601_() { return enchantmentValue; }
    /**
     * Every tier repairs with the empty ingredient here, unlike Minecraft's planks and iron
     * ingots.
     */
    public Ingredient m_6282_() { return Ingredient.f_43901_; }
}
