// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(material.m_266425_(type) > 0 ? p.durability(material.m_266425_(type)) : p.stacksTo(1));
        this.type = type;
    }

    public Type getType() { return type; }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
