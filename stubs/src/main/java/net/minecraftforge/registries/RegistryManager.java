// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge, whose registries assign numeric ids and are frozen after loading, get here makes
 * an empty registry for any unknown name, and these registries hold no ids and never freeze.
 */
public class RegistryManager {
    private static final Map<ResourceLocation, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> get(ResourceLocation registryName) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(registryName, Registry::new);
    }

    // every registry made so far, in the order they were first asked for
    public static synchronized List<IForgeRegistry<?>> registries() {
        return new ArrayList<>(REGISTRIES.values());
    }

    private static final class Registry<V> implements IForgeRegistry<V> {
        private final ResourceLocation name;
        private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

        Registry(ResourceLocation name) {
            this.name = name;
        }

        public ResourceLocation getRegistryName() {
            return name;
        }

        public synchronized void register(ResourceLocation key, V value) {
            V old = byKey.get(key);
            if (old == value) return;
            if (old != null) throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
            byKey.put(key, value);
            keys.putIfAbsent(value, key);
        }

        public V getValue(ResourceLocation key) {
            return byKey.get(key);
        }

        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }

        public boolean containsKey(ResourceLocation key) {
            return byKey.containsKey(key);
        }

        public Collection<V> getValues() {
            return Collections.unmodifiableCollection(byKey.values());
        }

        public Set<ResourceLocation> getKeys() {
            return Collections.unmodifiableSet(byKey.keySet());
        }

        public Set<Map.Entry<ResourceLocation, V>> getEntries() {
            return Collections.unmodifiableSet(byKey.entrySet());
        }

        public Iterator<V> iterator() {
            return getValues().iterator();
        }

        public String toString() {
            return "Registry[" + name + "]";
        }
    }
}
