/*
 * Supplies the values of a tool tier, and each Tier getter returns one stored field unchanged. The
 * only constant, LEAF, gives 59 uses, speed 2.0, damage 0.0, level 0, enchantment value 15 and
 * Ingredient.f_43901_ as repair.
 */
package net.talronix.cartaddon.api.abilities.components;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum CartItemTier implements Tier {
    LEAF(59, 2.0F, 0.0F, 0, 15, Ingredient.f_43901_);

    private final int uses;
    private final float speed;
    private final float damage;
    private final int level;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;

    /**
     * Uses and level are both ints, and speed and damage are both floats, so a constant that swaps
     * them still compiles. Arguments must follow the field order exactly.
     */
    CartItemTier(int uses, float speed, float damage, int level, int enchantmentValue, Ingredient repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.level = level;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return this.repairIngredient;
    }
}
