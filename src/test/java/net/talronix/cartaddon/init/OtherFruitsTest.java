/*
 * Gives and eats each of twelve fruits in turn through the console. For every fruit it checks that
 * the give succeeds, that using it empties the hand, and that the fruit defines no abilities.
 * Afterwards, with all twelve eaten, the player must have nothing equipped.
 */
package net.talronix.cartaddon.init;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

// J22: the fruits registered with no abilities
class OtherFruitsTest {
    @Test
    void eachCanBeGivenAndEatenAndGrantsNothing() {
        Console c = Launcher.boot(false);
        List<RegistryObject<AkumaNoMiItem>> fruits = List.of(CartFruits.UO_UO_NO_MI_MODEL_SEIRYU, CartFruits.RYU_RYU_NO_MI_MODEL_SPINOSAURUS,
                CartFruits.RYU_RYU_NO_MI_MODEL_TRICERATOPS, CartFruits.RYU_RYU_NO_MI_MODEL_PACHYCEPHALOSAURUS, CartFruits.NEKO_NEKO_NO_MI_MODEL_SABER_TIGER,
                CartFruits.KUMO_KUMO_NO_MI_MODEL_ROSAMYGALE_GRAUVOGELI, CartFruits.INU_INU_NO_MI_MODEL_OKUCHI_NO_MAKAMI, CartFruits.HITO_HITO_NO_MI_MODEL_ONYUDO,
                CartFruits.MAKI_MAKI_NO_MI, CartFruits.KIBI_KIBI_NO_MI, CartFruits.INU_INU_NO_MI_MODEL_TANUKI, CartFruits.TORI_TORI_NO_MI_MODEL_NUE);
        for (RegistryObject<AkumaNoMiItem> fruit : fruits) {
            String id = ForgeRegistries.ITEMS.getKey(fruit.get()).toString();
            // The reply has to start with the full registry id, so both the key format and the
            // console's wording are checked here.
            assertTrue(c.run("give Player " + id).startsWith("Gave 1 " + id + " to Player"));
            // The id is passed as the failure message, so a failed assertion names the fruit.
            assertTrue(c.run("use Player").contains("SUCCESS; now holds empty"), id);
            assertTrue(fruit.get().getAbilities().isEmpty(), id);
        }
        // This is checked once after all twelve fruits, so any one of them equipping an ability
        // fails it, both in the capability and in the status text.
        assertTrue(AbilityCapability.get(c.player()).get().getEquippedAbilities().isEmpty());
        assertTrue(c.run("status Player").contains("abilities: none"));
    }
}
