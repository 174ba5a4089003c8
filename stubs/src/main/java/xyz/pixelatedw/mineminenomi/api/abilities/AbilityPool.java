// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

/** A named group of abilities that share state, e.g. every guard ability. */
public class AbilityPool {
	private final String name;

	public AbilityPool(String name) { this.name = name; }

	public String toString() { return this.name; }
}
