// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    private static final Map<String, Item> ALL = new LinkedHashMap<>();
    public static final Item AIR = reg("air", new Item(new Item.Properties()));
    public static final Item STONE = reg("stone", new Item(new Item.Properties()));
    public static final Item DIRT = reg("dirt", new Item(new Item.Properties()));
    public static final Item STICK = reg("stick", new Item(new Item.Properties()));
    public static final Item WOODEN_SWORD = reg("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties()));
    public static final Item IRON_SWORD = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item COOKED_BEEF = reg("cooked_beef", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38767_())));

    static { // what Harmonic Dreams may hand out
        // These items carry no food properties and cannot be eaten, unlike Minecraft's porkchops,
        // apples, beef, fish and golden apples.
        for (String id : "porkchop apple beef salmon cod iron_ingot lapis_lazuli gold_ingot diamond emerald cooked_salmon golden_apple enchanted_golden_apple".split(" "))
            reg(id, new Item(new Item.Properties()));
    }

    private static Item reg(String id, Item item) { ALL.put(id, item); return item; }

    public static void bootstrap() {
        ALL.forEach((id, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item));
    }
}
