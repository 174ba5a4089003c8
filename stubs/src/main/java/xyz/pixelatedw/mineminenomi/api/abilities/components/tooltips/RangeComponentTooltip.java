// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent.RangeType;

public class RangeComponentTooltip {
	private float range;
	private RangeType type;

	public void range(float range, RangeType type) { this.range = range; this.type = type; }

	/** Lets the setup fill in the value, then adds the line to the tooltip. */
	public static void generate(AbilityTooltip tooltip, Consumer<RangeComponentTooltip> setup) {
		RangeComponentTooltip t = new RangeComponentTooltip();
		setup.accept(t);
		tooltip.add(Component.m_237113_("Range: " + t.range + " blocks " + t.type));
	}
}
