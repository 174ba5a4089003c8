// Stand-in for Minecraft.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties p) {
        super(tier, p);
        this.attackDamage = attackDamage + tier.m_6631_();
    }
}
