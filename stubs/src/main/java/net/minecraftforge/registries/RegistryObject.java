// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    // made on first use and kept, so it is the one instance whether asked before or after registration
    public synchronized T get() {
        // Forge binds the registered value instead and throws while it is absent.
        if (value == null) {
            value = supplier.get();
            if (value == null) throw new NullPointerException("Registry object " + id + " supplied null");
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    public synchronized boolean isPresent() {
        return value != null;
    }

    public String toString() {
        return "RegistryObject{" + id + "}";
    }
}
