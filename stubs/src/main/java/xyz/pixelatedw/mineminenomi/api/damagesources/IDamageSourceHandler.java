// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.damagesource.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public interface IDamageSourceHandler {
	Map<DamageSource, Handler> VANILLA = Collections.synchronizedMap(new WeakHashMap<>());

	static IDamageSourceHandler getHandler(DamageSource source) {
		return source instanceof AbilityDamageSource a ? a.handler : VANILLA.computeIfAbsent(source, s -> new Handler());
	}

	void addAbilityPiercing(float piercing, AbilityCore<?> core);

	boolean hasElement(SourceElement element);

	boolean hasType(SourceType type);

	void setUnavoidable();

	boolean isUnavoidable();

	float getPiercing();

	/** A plain physical hit: no element, no haki, avoidable. */
	boolean isPhysical();

	class Handler implements IDamageSourceHandler {
		final EnumSet<SourceType> types = EnumSet.noneOf(SourceType.class);
		final EnumSet<SourceElement> elements = EnumSet.noneOf(SourceElement.class);
		SourceHakiNature nature = SourceHakiNature.NONE;
		boolean unavoidable;
		float piercing;

		public void addAbilityPiercing(float piercing, AbilityCore<?> core) { this.piercing = Math.max(this.piercing, piercing); }

		public boolean hasElement(SourceElement element) { return this.elements.contains(element); }

		public boolean hasType(SourceType type) { return this.types.contains(type); }

		public void setUnavoidable() { this.unavoidable = true; }

		public boolean isUnavoidable() { return this.unavoidable; }

		public float getPiercing() { return this.piercing; }

		public boolean isPhysical() { return !this.unavoidable && this.nature == SourceHakiNature.NONE && this.elements.isEmpty(); }
	}
}
