/*
 * Describes a partial morph for the Inu Kitsune hybrid ability. It gives a fixed texture, takes
 * its display name from KitsuneHybridAbility, and reports itself as partial. Unlike the walk form
 * beside it, it sets no sizes, eye height, zoom or render scaling.
 */
package net.talronix.cartaddon.morphs.inukitsune;

import net.talronix.cartaddon.abilities.inukitsune.KitsuneHybridAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class InuKitsuneHybridMorphInfo extends MorphInfo {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/inu_kitsune_hybrid.png");

    public InuKitsuneHybridMorphInfo() {
    }

    public @Nullable ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    public Component getDisplayName() {
        return KitsuneHybridAbility.INSTANCE.get().getLocalizedName();
    }

    public boolean isPartial() {
        return true;
    }
}
