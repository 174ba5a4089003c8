// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/** Drinking it makes the drinker Drunk. */
public class SakeBottleItem extends Item {
	public SakeBottleItem() { super(new Item.Properties().stacksTo(16)); }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19090_(player.m_21120_(hand)); }

	public int m_8105_(ItemStack stack) { return 32; }

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.f_46443_) entity.m_7292_(new MobEffectInstance(ModEffects.DRUNK.get(), 1200, 0));
		stack.m_41774_(1);
		return stack;
	}
}
