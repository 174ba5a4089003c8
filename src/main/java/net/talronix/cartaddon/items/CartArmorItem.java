/*
 * Builds armor pieces that carry only a set name: each item gets its own material whose numeric
 * values are all zero, and whose name is the mod namespace joined to the given set name.
 */
package net.talronix.cartaddon.items;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class CartArmorItem extends ArmorItem {

    // Cosmetic set: a material named after the set (its textures), no protection
    public CartArmorItem(String name, ArmorItem.Type type) {
        // For example, the name "robe" gives a material named "cartaddon:robe". A new record is
        // created per item, so pieces of one set share an equal name but not one instance.
        super(new CosmeticMaterial("cartaddon:" + name), type, new Item.Properties());
    }

    /**
     * Every numeric member returns zero for any armor type. The name string is the only data that
     * differs between sets, and m_6082_ hands it back unchanged.
     */
    private record CosmeticMaterial(String name) implements ArmorMaterial {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            return 0;
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            return 0;
        }

        @Override
        public int m_6646_() {
            return 0;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11678_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.f_43901_;
        }

        @Override
        public String m_6082_() {
            return this.name;
        }

        @Override
        public float m_6651_() {
            return 0.0F;
        }

        @Override
        public float m_6649_() {
            return 0.0F;
        }
    }
}
