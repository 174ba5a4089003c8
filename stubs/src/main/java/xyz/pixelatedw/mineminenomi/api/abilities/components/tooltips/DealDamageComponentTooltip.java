// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;

public class DealDamageComponentTooltip {
	private float damage;

	public void damage(float damage) { this.damage = damage; }

	/** Lets the setup fill in the value, then adds the line to the tooltip. */
	public static void generate(AbilityTooltip tooltip, Consumer<DealDamageComponentTooltip> setup) {
		DealDamageComponentTooltip t = new DealDamageComponentTooltip();
		setup.accept(t);
		tooltip.add(Component.m_237113_("Damage: " + t.damage));
	}
}
