// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxStackSize, maxDamage;
    private final FoodProperties food;
    protected float attackDamage;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; food = p.food; }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    public float getAttackDamage() { return attackDamage; }

    public boolean m_41472_() { return food != null; }
    public FoodProperties m_41473_() { return food; }

    // food is eaten over m_8105_ ticks, then m_5922_ fills the eater
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Food is consumed at once, with no can-eat check and no item use started, unlike
        // Minecraft.
        return m_41472_() ? InteractionResultHolder.m_19090_(player.m_21120_(hand)) : InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (m_41472_()) {
            // Only fills hunger: unlike Minecraft, no food effects apply, and the stack shrinks
            // even for creative players.
            if (entity instanceof Player player) player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
            stack.m_41774_(1);
        }
        return stack;
    }

    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    /**
     * Always NONE, where Minecraft gives EAT for food.
     */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }

    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) { return false; }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id != null ? id.getPath() : super.toString();
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;

        public Properties stacksTo(int n) { maxStackSize = n; return this; }
        public Properties durability(int n) { maxDamage = n; maxStackSize = 1; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
    }
}
