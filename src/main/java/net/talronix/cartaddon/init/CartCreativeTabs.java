/*
 * Defines two creative tabs, one for the addon's devil fruits and one for cosmetics, each with a
 * translated title, an icon item and a list of entries. Both are built inside suppliers passed to
 * CartModRegistry. As a result, get() on each item holder runs only when the supplier runs, not
 * when this class loads.
 */
package net.talronix.cartaddon.init;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.init.ModArmors;

public class CartCreativeTabs {

    /**
     * Declared before the tab field because Java rejects a static initializer, even a lambda
     * inside one, that names a later static field by its simple name.
     */
    private static final Component DEVIL_FRUITS_TAB_TITLE = Component.m_237115_("itemGroup.cartaddon.carts_devil_fruits");
    public static final RegistryObject<CreativeModeTab> DEVIL_FRUITS_TAB = CartModRegistry.registerCreativeTab("Cart's Devil Fruits", () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(CartFruits.MORI_MORI_NO_MI.get())).m_257941_(DEVIL_FRUITS_TAB_TITLE).m_257501_((parameters, output) -> {

            // Entries go to output one by one in this order, nine fruits in all.
            output.m_246326_(CartFruits.HEBI_HEBI_NO_MI_MODEL_YAMATA_NO_OROCHI.get());
            output.m_246326_(CartFruits.MORI_MORI_NO_MI.get());
            output.m_246326_(CartFruits.INU_INU_NO_MI_MODEL_BAKE_DANUKI.get());
            output.m_246326_(CartFruits.INU_INU_NO_MI_MODEL_KYUBI_NO_KITSUNE.get());
            output.m_246326_(CartFruits.UTA_UTA_NO_MI.get());
            output.m_246326_(CartFruits.WAPU_WAPU_NO_MI.get());
            output.m_246326_(CartFruits.JUKU_JUKU_NO_MI.get());
            output.m_246326_(CartFruits.RIKI_RIKI_NO_MI.get());
            output.m_246326_(CartFruits.RAKI_RAKI_NO_MI.get());
        }).m_257652_());

    private static final Component COSMETICS_TAB_TITLE = Component.m_237115_("itemGroup.cartaddon.carts_cosmetics");
    public static final RegistryObject<CreativeModeTab> COSMETICS_TAB = CartModRegistry.registerCreativeTab("Cart's Cosmetics", () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModArmors.CHOPPER_HAT.get())).m_257941_(COSMETICS_TAB_TITLE).m_257501_((parameters, output) -> {

            output.m_246326_(CartArmors.IZOU_CHEST.get());
            output.m_246326_(CartArmors.IZOU_LEGS.get());
            output.m_246326_(CartArmors.IZOU_FEET.get());
        }).m_257652_());

    public static void init() {

    }
}
