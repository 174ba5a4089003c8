/*
 * Checks the display names of both creative tabs, the exact items each tab shows and their order,
 * and that the fruit tab's icon is the Mori fruit.
 */
package net.talronix.cartaddon.init;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// J25: the creative tabs list their items
class CartCreativeTabsTest {
    /**
     * Turns each displayed stack into its item's registry path, without the namespace, and keeps
     * the tab's order, so the List.of comparisons check order as well as which items appear.
     */
    private static List<String> items(net.minecraft.world.item.CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList();
    }

    @Test
    void tabsListTheFruitsAndTheIzouSet() {
        Launcher.boot(false);
        assertEquals("Cart's Devil Fruits", CartCreativeTabs.DEVIL_FRUITS_TAB.get().getDisplayName().getString());
        assertEquals("Cart's Cosmetics", CartCreativeTabs.COSMETICS_TAB.get().getDisplayName().getString());
        // The comparison depends on order, so a fruit added to this tab must also be added here in
        // the same position among the nine.
        assertEquals(List.of("hebi_hebi_no_mi_model_yamata_no_orochi", "mori_mori_no_mi", "inu_inu_no_mi_model_bake_danuki", "inu_inu_no_mi_model_kyubi_no_kitsune",
                "uta_uta_no_mi", "wapu_wapu_no_mi", "juku_juku_no_mi", "riki_riki_no_mi", "raki_raki_no_mi"), items(CartCreativeTabs.DEVIL_FRUITS_TAB.get()));
        assertEquals(List.of("izou_kimono_top", "izou_kimono_bottom", "izou_sandals"), items(CartCreativeTabs.COSMETICS_TAB.get()));
        assertEquals("mori_mori_no_mi", ForgeRegistries.ITEMS.getKey(CartCreativeTabs.DEVIL_FRUITS_TAB.get().getIconItem().m_41720_()).getPath());
    }
}
