// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class AbilityTooltip {
	private final List<Component> lines = new ArrayList<>();
	private int page, pages = 1;
	private boolean initialised;

	public void add(Component line) { this.lines.add(line); }

	public void clearTooltips() { this.lines.clear(); }

	public int getCurrentPage() { return this.page; }

	public int getPages() { return this.pages; }

	public void setPages(int pages, int current) { this.pages = Math.max(1, pages); this.page = Math.floorMod(current, this.pages); }

	/** Lines are shown as added; nothing to reorder here. */
	public void ignoreOrder() {}

	/** Runs the set-up once, the first time the tooltip is built. */
	public void init(Runnable setup) {
		if (!this.initialised) {
			this.initialised = true;
			setup.run();
		}
	}
}
