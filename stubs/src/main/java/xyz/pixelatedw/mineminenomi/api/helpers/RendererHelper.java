// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class RendererHelper {
    // No drawing: icons and strings are dropped.
    public static void drawIcon(ResourceLocation icon, PoseStack pose, float x, float y, float z, float width, float height) {}

    public static void drawStringWithBorder(Font font, GuiGraphics graphics, String text, int x, int y, int color) {}

    public static void resetModelToDefaultPivots(EntityModel<?> model) {
        if (model.root() != null) model.root().allParts().forEach(ModelPart::m_233569_);
    }
}
