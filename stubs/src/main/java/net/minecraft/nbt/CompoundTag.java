// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps numbers and strings as plain Java values rather than tag objects, so copy deep-copies only
 * nested tags; getters fall back to 0, an empty string or a new tag on a missing or mismatched
 * key, as Minecraft's do.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v));
        return c;
    }

    public Set<String> getAllKeys() { return map.keySet(); }
    public void remove(String key) { map.remove(key); }
    public boolean m_128441_(String key) { return map.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        int id = Tag.idOf(map.get(key));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public Tag m_128365_(String key, Tag tag) { Object old = map.put(key, tag); return old instanceof Tag t ? t : null; }
    public void m_128344_(String key, byte v) { map.put(key, v); }
    public void m_128405_(String key, int v) { map.put(key, v); }
    public void m_128347_(String key, double v) { map.put(key, v); }
    public void m_128379_(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    public void putString(String key, String v) { map.put(key, v); }

    private Number num(String key) { return map.get(key) instanceof Number n ? n : 0; }
    public byte m_128445_(String key) { return num(key).byteValue(); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int elementType) {
        return map.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType) ? l : new ListTag();
    }

    @Override
    public String toString() { return map.toString(); }
}
