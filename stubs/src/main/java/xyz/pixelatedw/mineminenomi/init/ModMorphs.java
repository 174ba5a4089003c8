// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.RacialRenderFeature;

public class ModMorphs {
    public static class Client {
        public static final Map<MorphInfo, EntityRenderer<?>> MORPH_RENDERERS = new HashMap<>();
        public static final Map<MorphInfo, EntityModel<?>> PARTIAL_MORPHS_RENDERERS = new HashMap<>();
        public static final Map<Race, RacialRenderFeature> RACIAL_RENDERERS = new HashMap<>();
    }
}
