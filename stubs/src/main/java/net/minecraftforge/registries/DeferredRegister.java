// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return create(key.location(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) {
        return new DeferredRegister<>(RegistryManager.get(registryName), modid);
    }

    // entries added after this register's RegisterEvent (a class loaded late) go into the registry at once
    @SuppressWarnings("unchecked")
    public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name), supplier);
        entries.add((RegistryObject<T>) entry);
        // Forge throws on a repeated name and on any entry added after its RegisterEvent; this
        // stub checks neither and registers late entries directly.
        if (registered) registry.register(entry.getId(), entry.get());
        return entry;
    }

    public void register(IEventBus modBus) {
        // Forge refuses a second bus; here each call adds another listener.
        modBus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
            if (e.getForgeRegistry() != registry) return;
            List<RegistryObject<T>> todo;
            synchronized (this) {
                registered = true;
                todo = new ArrayList<>(entries);
            }
            for (RegistryObject<T> entry : todo) registry.register(entry.getId(), entry.get());
        });
    }

    public synchronized Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableList(new ArrayList<>(entries));
    }
}
