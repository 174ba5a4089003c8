// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.animations;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class AnimationId<A extends Animation<?, ?>> {
    // Every animation id made so far, by id.
    public static final Map<ResourceLocation, AnimationId<?>> REGISTRY = new HashMap<>();
    private final ResourceLocation id;
    private final IAnimationFactory<A> factory;

    public AnimationId(ResourceLocation id, IAnimationFactory<A> factory) {
        this.id = id;
        this.factory = factory;
        REGISTRY.put(id, this);
    }

    public ResourceLocation getId() { return id; }

    public A create() { return factory.create(this); }

    @FunctionalInterface
    public interface IAnimationFactory<A extends Animation<?, ?>> {
        A create(AnimationId<A> id);
    }
}
