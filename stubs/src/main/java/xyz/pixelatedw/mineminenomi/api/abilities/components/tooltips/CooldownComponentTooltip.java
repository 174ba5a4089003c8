// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;

public class CooldownComponentTooltip {
	private float ticks;

	public void cooldown(float ticks) { this.ticks = ticks; }

	/** Lets the setup fill in the value, then adds the line to the tooltip. */
	public static void generate(AbilityTooltip tooltip, Consumer<CooldownComponentTooltip> setup) {
		CooldownComponentTooltip t = new CooldownComponentTooltip();
		setup.accept(t);
		tooltip.add(Component.m_237113_("Cooldown: " + t.ticks / 20 + "s"));
	}
}
