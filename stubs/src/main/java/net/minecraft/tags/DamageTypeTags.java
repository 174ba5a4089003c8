// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Fire tag members are fixed here, not loaded from data.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = TagKey.create(Registries.f_268580_, new ResourceLocation("minecraft", "is_fire"))
        .add("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");
}
