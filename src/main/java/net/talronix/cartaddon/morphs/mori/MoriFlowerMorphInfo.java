/*
 * Describes a partial morph form. It returns a fixed texture, takes its display name from
 * FlowerFlightAbility's localized name, and answers true to isPartial. It overrides no sizes or
 * eye height.
 */
package net.talronix.cartaddon.morphs.mori;

import net.talronix.cartaddon.abilities.mori.FlowerFlightAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class MoriFlowerMorphInfo extends MorphInfo {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/mori_flower.png");

    public MoriFlowerMorphInfo() {
    }

    public @Nullable ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    public Component getDisplayName() {
        // The name comes from the ability's registry entry, so renaming that ability also renames
        // this form.
        return FlowerFlightAbility.INSTANCE.get().getLocalizedName();
    }

    public boolean isPartial() {
        return true;
    }
}
