// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T get();

    ResourceKey<T> key();

    default boolean m_203565_(ResourceKey<T> k) { return key() == k; }

    default boolean is(TagKey<T> tag) { return tag.contains(key().location()); }

    default boolean m_203656_(TagKey<T> tag) { return is(tag); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public T get() { return value; }
        public ResourceKey<T> key() { return key; }
    }
}
