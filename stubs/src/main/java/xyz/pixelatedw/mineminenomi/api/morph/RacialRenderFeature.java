// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.morph;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;

public class RacialRenderFeature {
    public final EntityModel<?> model;
    public final ResourceLocation texture;

    public RacialRenderFeature(EntityModel<?> model, ResourceLocation texture) {
        this.model = model;
        this.texture = texture;
    }
}
