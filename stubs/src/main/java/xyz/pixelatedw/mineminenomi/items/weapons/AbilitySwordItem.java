// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

// A sword made by an ability, gone from the inventory once that ability no longer holds it; when poisonous, its hits poison the target for that many ticks (see ModAttributes' hurt listener).
public class AbilitySwordItem<A extends IAbility> extends SwordItem {
	private final Supplier<? extends AbilityCore<A>> core;
	private int poisonTicks;

	public AbilitySwordItem(Tier tier, Supplier<? extends AbilityCore<A>> core, int damage, float speed) {
		super(tier, damage, speed, new Properties());
		this.core = core;
	}

	public AbilitySwordItem<A> setIsPoisonous(int ticks) { this.poisonTicks = ticks; return this; }

	public int getPoisonTicks() { return poisonTicks; }

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		if (!(entity instanceof Player player) || level.f_46443_ || core == null) return;
		boolean held = AbilityCapability.get(player).map(data -> data.getEquippedAbilities().stream().anyMatch(a -> a.getCore() == core.get()
				&& a.getComponent(ModAbilityComponents.ITEM_SPAWN.get()).map(c -> c.isActive()).orElse(false))).orElse(false);
		if (!held) player.m_150109_().m_36057_(stack);
	}
}
