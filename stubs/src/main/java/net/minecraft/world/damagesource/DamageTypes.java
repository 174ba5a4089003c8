// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    static final Map<ResourceKey<DamageType>, Holder<DamageType>> HOLDERS = new LinkedHashMap<>();
    public static final ResourceKey<DamageType> f_268631_ = add("in_fire", "inFire");
    public static final ResourceKey<DamageType> f_268468_ = add("on_fire", "onFire");
    public static final ResourceKey<DamageType> f_268546_ = add("lava", "lava");
    public static final ResourceKey<DamageType> f_268671_ = add("fall", "fall");
    public static final ResourceKey<DamageType> f_268433_ = add("generic", "generic");
    public static final ResourceKey<DamageType> f_268515_ = add("magic", "magic");
    public static final ResourceKey<DamageType> f_268526_ = add("wither", "wither");
    public static final ResourceKey<DamageType> f_268566_ = add("mob_attack", "mob");
    public static final ResourceKey<DamageType> f_268464_ = add("player_attack", "player");
    public static final ResourceKey<DamageType> f_268565_ = add("explosion", "explosion");

    private static ResourceKey<DamageType> add(String id, String msgId) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.f_268580_, new ResourceLocation("minecraft", id));
        // Every damage type gets exhaustion 0.1 here; in Minecraft each type sets its own, and
        // fall, magic and generic use 0.0.
        HOLDERS.put(key, new Holder.Reference<>(key, new DamageType(msgId, 0.1f)));
        return key;
    }

    public static Holder<DamageType> holder(ResourceKey<DamageType> key) { return HOLDERS.get(key); }
}
