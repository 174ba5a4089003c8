// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(59, 0), IRON(250, 2);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) { this.uses = uses; this.damage = damage; }

    public int m_6609_() { return uses; }
    public float m_6631_() { return damage; }
}
