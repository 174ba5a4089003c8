// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

/** A devil fruit: eating it grants its ability list (as ModifyDevilFruitEvent left it). */
public class AkumaNoMiItem extends Item {
	private final List<Supplier<? extends AbilityCore<?>>> abilities = new ArrayList<>();

	@SafeVarargs
	public AkumaNoMiItem(int tier, FruitType type, Supplier<? extends AbilityCore<?>>... abilities) {
		super(new Item.Properties());
		this.abilities.addAll(List.of(abilities));
	}

	/** The editable list of the fruit's abilities. */
	public List<Supplier<? extends AbilityCore<?>>> getAbilitySuppliers() { return this.abilities; }

	public List<AbilityCore<?>> getAbilities() { return this.abilities.stream().<AbilityCore<?>>map(Supplier::get).toList(); }

	/** Right click: starts eating; finishing (m_5922_) grants the abilities. */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19090_(player.m_21120_(hand)); }

	public int m_8105_(ItemStack stack) { return 32; }

	public UseAnim m_6164_(ItemStack stack) { return UseAnim.EAT; }

	/** finishUsingItem: the eater gets the fruit and its abilities; one fruit is used up. */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.f_46443_) {
			DevilFruitCapability.get(entity).ifPresent(fruit -> fruit.setDevilFruit(this));
			AbilityCapability.get(entity).ifPresent(data -> getAbilities().forEach(data::addEquippedAbility));
			if (entity instanceof Player player) player.m_213846_(Component.m_237113_("You ate the " + this));
		}
		stack.m_41774_(1);
		return stack;
	}
}
