// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Supplier;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

// A sword made by an ability; when poisonous, its hits poison the target for that many ticks (see ModAttributes' hurt listener).
public class AbilitySwordItem<A extends IAbility> extends SwordItem {
	private final Supplier<? extends AbilityCore<A>> core;
	private int poisonTicks;

	public AbilitySwordItem(Tier tier, Supplier<? extends AbilityCore<A>> core, int damage, float speed) {
		super(tier, damage, speed, new Properties());
		this.core = core;
	}

	public AbilitySwordItem<A> setIsPoisonous(int ticks) { this.poisonTicks = ticks; return this; }

	public int getPoisonTicks() { return poisonTicks; }
}
