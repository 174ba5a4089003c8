/*
 * Registers five leaf-tier tools, a sword plus an axe, hoe, pickaxe and shovel, each bound to
 * LeafOfManyFormsAbility.INSTANCE and CartItemTier.LEAF through CartModRegistry.registerItem with
 * a supplier; the empty init forces class initialization so these registrations run.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.abilities.inubakedanuki.LeafOfManyFormsAbility;
import net.talronix.cartaddon.api.abilities.components.CartItemTier;
import net.talronix.cartaddon.items.CartAxeItem;
import net.talronix.cartaddon.items.CartHoeItem;
import net.talronix.cartaddon.items.CartPickaxeItem;
import net.talronix.cartaddon.items.CartShovelItem;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;

public class CartWeapons
{
    /**
     * setIsPoisonous(100) is chained on the new sword inside the supplier, and the result is cast
     * back to AbilitySwordItem for the field's type.
     */
    public static final RegistryObject<AbilitySwordItem<LeafOfManyFormsAbility>> LEAF_SWORD = CartModRegistry.registerItem("Leaf Sword", () -> (AbilitySwordItem) new AbilitySwordItem(CartItemTier.LEAF, LeafOfManyFormsAbility.INSTANCE, 10, -2.4f).setIsPoisonous(100));
    /**
     * Tool constructors take the ability before the tier, the reverse of the AbilitySwordItem
     * constructor above, so argument order differs between the two.
     */
    public static final RegistryObject<CartAxeItem> LEAF_AXE = CartModRegistry.registerItem("Leaf Axe", () -> new CartAxeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 5, 5.0F));
    public static final RegistryObject<CartHoeItem> LEAF_HOE = CartModRegistry.registerItem("Leaf Hoe", () -> new CartHoeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 1, 5.0F));
    public static final RegistryObject<CartPickaxeItem> LEAF_PICKAXE = CartModRegistry.registerItem("Leaf Pickaxe", () -> new CartPickaxeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 0, 5.0F));
    public static final RegistryObject<CartShovelItem> LEAF_SHOVEL = CartModRegistry.registerItem("Leaf Shovel", () -> new CartShovelItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 1, 5.0F));


    public static void init()
    {
    }
}
