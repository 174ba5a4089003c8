// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.network.chat.Component;

public class AbilityStat {
	private final Component description;

	private AbilityStat(Component description) { this.description = description; }

	public Component getStatDescription() { return this.description; }

	public static class Builder {
		private final Component name;
		private final int min, max;

		public Builder(Component name, int min, int max) { this.name = name; this.min = min; this.max = max; }

		public AbilityStat build() {
			return new AbilityStat(Component.m_237113_(this.name.getString() + ": " + (this.min == this.max ? "" + this.min : this.min + " - " + this.max)));
		}
	}
}
