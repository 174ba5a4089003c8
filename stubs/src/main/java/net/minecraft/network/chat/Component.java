// Stand-in for Minecraft.
package net.minecraft.network.chat;

/**
 * Offers only literal and translatable components, with no sibling parts.
 */
public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
}
