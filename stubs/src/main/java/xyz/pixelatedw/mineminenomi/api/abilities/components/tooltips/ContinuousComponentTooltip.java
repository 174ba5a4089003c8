// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;

public class ContinuousComponentTooltip {
	private float ticks;

	public void holdTime(float ticks) { this.ticks = ticks; }

	/** Lets the setup fill in the value, then adds the line to the tooltip. */
	public static void generate(AbilityTooltip tooltip, Consumer<ContinuousComponentTooltip> setup) {
		ContinuousComponentTooltip t = new ContinuousComponentTooltip();
		setup.accept(t);
		tooltip.add(Component.m_237113_("Hold Time: " + (t.ticks < 0 ? "unlimited" : t.ticks / 20 + "s")));
	}
}
