/*
 * Shovel kept alive by an ability. On each server-side inventory tick the player's equipped
 * abilities are checked for an active item-spawn component tied to the supplied core; without one
 * the stack is removed from the inventory. A dropped shovel is discarded on its first update, and
 * it cannot be enchanted.
 */
package net.talronix.cartaddon.items;

import java.util.Optional;
import java.util.function.Supplier;

import net.talronix.cartaddon.api.abilities.components.CartItemTier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class CartShovelItem extends ShovelItem {

    /**
     * Supplier of the ability core that must be spawning this shovel, read anew at each check;
     * null means no removal.
     */
    private final Supplier<? extends AbilityCore<?>> coreSupplier;

    public CartShovelItem(Supplier<? extends AbilityCore<?>> core, CartItemTier tier, int attackDamage, float attackSpeed) {
        super(tier, attackDamage, attackSpeed, new Item.Properties());
        this.coreSupplier = core;
    }
    
    @Override
    public void m_6883_(ItemStack itemStack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        super.m_6883_(itemStack, world, entity, itemSlot, isSelected);

        // Only players on the server side are checked.
        if (entity instanceof Player && !entity.m_9236_().f_46443_ && this.coreSupplier != null) {
            IAbilityData abilityData = AbilityCapability.get((Player) entity).orElse(null);

            if (abilityData == null)
                return;

            // Removal is the default; a single matching active component anywhere in the list is
            // enough to keep the shovel.
            boolean deleteItem = true;
            for (IAbility ability : abilityData.getEquippedAbilities()) {
                if (ability != null) {
                    Optional<ItemSpawnComponent> itemSpawnComponent = ability.getComponent(ModAbilityComponents.ITEM_SPAWN.get());
                    // Requires equal cores and an active component together; an inactive component
                    // of the same core still lets the shovel be removed.
                    boolean hasItemSpawnActive = itemSpawnComponent.map(comp -> comp.getAbility().getCore().equals(coreSupplier.get()) && comp.isActive()).orElse(false);
                    if (hasItemSpawnActive)
                        deleteItem = false;
                }
            }
            if (deleteItem)
                ((Player) entity).m_150109_().m_36057_(itemStack);
        }
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack itemStack, ItemEntity entityItem) {
        // A live dropped shovel is discarded, and true skips the rest of the default dropped-item
        // update.
        if (entityItem.m_6084_())
            entityItem.m_142687_(Entity.RemovalReason.DISCARDED);
        return true;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
}
