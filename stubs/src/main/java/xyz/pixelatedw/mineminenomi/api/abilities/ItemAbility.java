// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;

/** Using it toggles the spawned item: given to the user on start, taken back from the inventory on end. */
public class ItemAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	private final ItemSpawnComponent itemSpawnComponent = new ItemSpawnComponent(this);
	private Item spawned;

	public ItemAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.itemSpawnComponent);
		this.continuousComponent.addStartEvent((entity, ability) -> {
			ItemStack stack = createItemStack(entity);
			this.spawned = stack.m_41720_();
			if (entity instanceof Player player) player.m_36356_(stack);
		}).addEndEvent((entity, ability) -> {
			if (!(entity instanceof Player player)) return;
			Inventory inventory = player.m_150109_();
			for (int i = 0; i < inventory.m_6643_(); i++) {
				if (inventory.m_8020_(i).m_41720_() == this.spawned) {
					inventory.m_6836_(i, ItemStack.f_41583_);
					break;
				}
			}
		});
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
	}

	public ItemStack createItemStack(LivingEntity entity) { return ItemStack.f_41583_; }
}
