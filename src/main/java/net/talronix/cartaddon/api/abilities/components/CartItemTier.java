package net.talronix.cartaddon.api.abilities.components;

import net.minecraft.world.item.Tier;

public enum CartItemTier implements Tier {
    LEAF(59, 0.0F);

    private final int uses;
    private final float damage;

    CartItemTier(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }
}
