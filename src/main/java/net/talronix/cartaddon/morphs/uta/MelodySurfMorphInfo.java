/*
 * Describes the Melody Surf morph as a partial form, with a fixed texture, a display name read
 * from MelodySurfAbility and a partial flag set to true. Sizes, eye height and render hooks are
 * not overridden, so MorphInfo's own versions apply.
 */
package net.talronix.cartaddon.morphs.uta;

import net.talronix.cartaddon.abilities.uta.MelodySurfAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class MelodySurfMorphInfo extends MorphInfo {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/melody_surf.png");

    public ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    public Component getDisplayName() {
        return MelodySurfAbility.INSTANCE.get().getLocalizedName();
    }

    public boolean isPartial() {
        return true;
    }
}
