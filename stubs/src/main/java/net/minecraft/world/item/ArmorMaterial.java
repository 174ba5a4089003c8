// Stand-in for Minecraft.
package net.minecraft.world.item;

public interface ArmorMaterial {
    String m_6082_();

    default int m_266425_(ArmorItem.Type type) { return 0; }
}
