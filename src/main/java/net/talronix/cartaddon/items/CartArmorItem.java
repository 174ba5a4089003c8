package net.talronix.cartaddon.items;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public class CartArmorItem extends ArmorItem {

    // Cosmetic set: a material named after the set (its textures), no protection
    public CartArmorItem(String name, ArmorItem.Type type) {
        super(() -> "cartaddon:" + name, type, new Item.Properties());
    }
}
