// Stand-in for Minecraft.
package net.minecraft.nbt;

/**
 * idOf maps plain Java values to tag type ids, and anything else to 0.
 */
public interface Tag {
    byte getId();

    Tag copy();

    static int idOf(Object v) {
        return v instanceof Tag t ? t.getId() : v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3
            : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : 0;
    }
}
