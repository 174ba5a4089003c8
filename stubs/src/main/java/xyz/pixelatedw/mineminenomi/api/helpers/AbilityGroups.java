// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;

public class AbilityGroups {
	private static final Map<ResourceLocation, AbilitySet> GROUPS = new LinkedHashMap<>();

	public static void addStandaloneGroup(ResourceLocation id, AbilitySet set) { GROUPS.put(id, set); }

	/** The group registered under id, or null. */
	public static AbilitySet getGroup(ResourceLocation id) { return GROUPS.get(id); }
}
