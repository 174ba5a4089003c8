// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class GaugeComponent extends AbilityComponent<IAbility> {
	private final IGaugeRenderer renderer;

	public GaugeComponent(IAbility ability, IGaugeRenderer renderer) {
		super(ModAbilityComponents.GAUGE.get(), ability);
		this.renderer = renderer;
	}

	/** Called when the HUD draws the gauge. */
	public void renderGauge(Player player, GuiGraphics graphics, int x, int y) { this.renderer.render(player, graphics, x, y, getAbility()); }

	@FunctionalInterface
	public interface IGaugeRenderer {
		void render(Player player, GuiGraphics graphics, int x, int y, IAbility ability);
	}
}
