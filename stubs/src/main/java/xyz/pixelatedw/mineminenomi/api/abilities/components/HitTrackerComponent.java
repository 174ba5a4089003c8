// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.entity.Entity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class HitTrackerComponent extends AbilityComponent<IAbility> {
	private final Set<Entity> hits = new HashSet<>();

	public HitTrackerComponent(IAbility ability) { super(ModAbilityComponents.HIT_TRACKER.get(), ability); }

	/** True the first time an entity is asked about since the last clearHits(). */
	public boolean canHit(Entity entity) { return this.hits.add(entity); }

	public void clearHits() { this.hits.clear(); }
}
