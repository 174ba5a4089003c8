// Stand-in for Minecraft.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * Unlike Minecraft's defaultDurability, this overwrites any durability already set on the
     * properties.
     */
    public TieredItem(Tier tier, Properties p) { super(p.durability(tier.m_6609_())); }
}
