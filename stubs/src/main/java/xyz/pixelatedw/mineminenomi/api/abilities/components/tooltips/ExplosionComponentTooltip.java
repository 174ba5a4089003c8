// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;

public class ExplosionComponentTooltip {
	private float damage;

	public void damage(float damage) { this.damage = damage; }

	/** Lets the setup fill in the value, then adds the line to the tooltip. */
	public static void generate(AbilityTooltip tooltip, Consumer<ExplosionComponentTooltip> setup) {
		ExplosionComponentTooltip t = new ExplosionComponentTooltip();
		setup.accept(t);
		tooltip.add(Component.m_237113_("Explosion Damage: " + t.damage));
	}
}
