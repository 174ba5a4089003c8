// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;

public class ModResources {
	public static final ResourceLocation MINK1 = tex("mink1"), MINK2 = tex("mink2"), PERK_ICON = tex("perk_icon");

	private static ResourceLocation tex(String name) { return ResourceLocation.fromNamespaceAndPath("mineminenomi", "textures/gui/" + name + ".png"); }
}
