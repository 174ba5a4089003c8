/*
 * Describes a partial morph form. It returns a fixed texture, takes its display name from
 * AriaKnightFormAbility's localized name, and answers true to isPartial. It overrides no sizes,
 * eye height or camera settings.
 */
package net.talronix.cartaddon.morphs.uta;

import net.talronix.cartaddon.abilities.uta.AriaKnightFormAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class AriaKnightMorphInfo extends MorphInfo {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/aria_knight.png");

    public ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    public Component getDisplayName() {
        return AriaKnightFormAbility.INSTANCE.get().getLocalizedName();
    }

    public boolean isPartial() {
        return true;
    }
}
