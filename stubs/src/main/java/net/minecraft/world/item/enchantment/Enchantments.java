// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public final class Enchantments {
    /**
     * Holds only the enchantments registered below; Minecraft's binding and vanishing curses have
     * no entry, so their ids read from NBT are skipped.
     */
    static final Map<String, Enchantment> BY_ID = new HashMap<>();
    private static final Predicate<Item> ARMOR = i -> i instanceof ArmorItem, NONE = i -> false,
        WEAPON = i -> i instanceof SwordItem, DAMAGE = WEAPON.or(i -> i instanceof AxeItem), DIGGER = i -> i instanceof DiggerItem,
        BREAKABLE = i -> i.getMaxDamage() > 0, HEAD = armor(ArmorItem.Type.HELMET), LEGS = armor(ArmorItem.Type.LEGGINGS),
        FEET = armor(ArmorItem.Type.BOOTS);

    public static final Enchantment f_44965_ = reg("protection", 4, ARMOR);
    public static final Enchantment f_44966_ = reg("fire_protection", 4, ARMOR);
    public static final Enchantment f_44967_ = reg("feather_falling", 4, FEET);
    public static final Enchantment f_44968_ = reg("blast_protection", 4, ARMOR);
    public static final Enchantment f_44969_ = reg("projectile_protection", 4, ARMOR);
    public static final Enchantment f_44970_ = reg("respiration", 3, HEAD);
    public static final Enchantment f_44971_ = reg("aqua_affinity", 1, HEAD);
    public static final Enchantment f_44972_ = reg("thorns", 3, ARMOR);
    public static final Enchantment f_44973_ = reg("depth_strider", 3, FEET);
    public static final Enchantment f_44974_ = reg("frost_walker", 2, FEET);
    public static final Enchantment f_44976_ = reg("soul_speed", 3, FEET);
    public static final Enchantment f_220304_ = reg("swift_sneak", 3, LEGS);
    public static final Enchantment f_44977_ = reg("sharpness", 5, DAMAGE);
    public static final Enchantment f_44978_ = reg("smite", 5, DAMAGE);
    public static final Enchantment f_44979_ = reg("bane_of_arthropods", 5, DAMAGE);
    public static final Enchantment f_44980_ = reg("knockback", 2, WEAPON);
    public static final Enchantment f_44981_ = reg("fire_aspect", 2, WEAPON);
    public static final Enchantment f_44982_ = reg("looting", 3, WEAPON);
    public static final Enchantment f_44983_ = reg("sweeping", 3, WEAPON);
    public static final Enchantment f_44984_ = reg("efficiency", 5, DIGGER);
    public static final Enchantment f_44985_ = reg("silk_touch", 1, DIGGER);
    public static final Enchantment f_44986_ = reg("unbreaking", 3, BREAKABLE);
    public static final Enchantment f_44987_ = reg("fortune", 3, DIGGER);
    /**
     * Bow, crossbow, trident and fishing-rod enchantments accept no item here, whereas Minecraft
     * applies each to its own kind of item.
     */
    public static final Enchantment f_44988_ = reg("power", 5, NONE);
    public static final Enchantment f_44989_ = reg("punch", 2, NONE);
    public static final Enchantment f_44990_ = reg("flame", 1, NONE);
    public static final Enchantment f_44952_ = reg("infinity", 1, NONE);
    public static final Enchantment f_44953_ = reg("luck_of_the_sea", 3, NONE);
    public static final Enchantment f_44954_ = reg("lure", 3, NONE);
    public static final Enchantment f_44955_ = reg("loyalty", 3, NONE);
    public static final Enchantment f_44956_ = reg("impaling", 5, NONE);
    public static final Enchantment f_44957_ = reg("riptide", 3, NONE);
    public static final Enchantment f_44958_ = reg("channeling", 1, NONE);
    public static final Enchantment f_44959_ = reg("multishot", 1, NONE);
    public static final Enchantment f_44960_ = reg("quick_charge", 3, NONE);
    public static final Enchantment f_44961_ = reg("piercing", 4, NONE);
    public static final Enchantment f_44962_ = reg("mending", 1, BREAKABLE);

    private static Predicate<Item> armor(ArmorItem.Type t) { return i -> i instanceof ArmorItem a && a.getType() == t; }

    private static Enchantment reg(String id, int max, Predicate<Item> category) {
        Enchantment e = new Enchantment("minecraft:" + id, max, category);
        BY_ID.put(e.getId(), e);
        return e;
    }
}
