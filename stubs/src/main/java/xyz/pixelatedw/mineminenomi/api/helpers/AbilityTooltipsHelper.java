// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class AbilityTooltipsHelper {
	public static final Component NEW_LINE = Component.m_237113_("");

	@SafeVarargs
	public static IDescriptionLine getRequiredMorphTooltip(Supplier<? extends MorphInfo>... morphs) {
		return (entity, ability) -> Component.m_237113_("Requires: " + Stream.of(morphs).map(m -> m.get().getDisplayName().getString()).collect(Collectors.joining(" or ")));
	}

	/** "name: value" */
	public static IDescriptionLine stat(String name, String value) { return IDescriptionLine.of(Component.m_237113_(name + ": " + value)); }

	public static String seconds(float ticks) { return ticks / 20 + "s"; }
}
