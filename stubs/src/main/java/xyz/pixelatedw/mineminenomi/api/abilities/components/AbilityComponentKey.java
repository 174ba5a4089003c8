// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.resources.ResourceLocation;

/** Identifies one kind of component; IAbility.getComponent looks components up by it. */
public class AbilityComponentKey<C> {
	private final ResourceLocation id;

	public AbilityComponentKey(ResourceLocation id) { this.id = id; }

	public ResourceLocation getId() { return this.id; }

	public String toString() { return String.valueOf(this.id); }
}
