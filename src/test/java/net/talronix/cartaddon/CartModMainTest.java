/*
 * Boots a non-client host once and checks that the addon's content landed. It checks counts of
 * cartaddon-namespaced keys per registry, the devil fruit share of the items, the haki cost
 * component's key and the English lang entries. It also summons a phantom clone to confirm the
 * mob's attributes exist, which needs the attribute-creation event to have run during boot.
 */
package net.talronix.cartaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.talronix.cartaddon.init.CartAbilityComponents;
import net.talronix.cartaddon.init.CartModRegistry;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Launcher;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

// J01: the host constructs CartModMain and the addon registers its content
class CartModMainTest {
    @Test
    void addonLoadsAndRegistersItsContent() {
        Console c = Launcher.boot(false);
        // Gives the expected number of cartaddon keys per registry. Creative mode tabs have no
        // Forge handle here, so they are named by a plain resource location.
        Map<ResourceLocation, Integer> counts = Map.ofEntries(Map.entry(ForgeRegistries.ITEMS.getRegistryName(), 30),
                Map.entry(ForgeRegistries.MOB_EFFECTS.getRegistryName(), 8), Map.entry(ForgeRegistries.ENTITY_TYPES.getRegistryName(), 21),
                Map.entry(ForgeRegistries.PARTICLE_TYPES.getRegistryName(), 26), Map.entry(ModRegistries.PARTICLE_EFFECTS, 15),
                Map.entry(ModRegistries.MORPHS, 11), Map.entry(ModRegistries.RACES, 7), Map.entry(ModRegistries.FIGHTING_STYLES, 2),
                Map.entry(ModRegistries.ABILITIES, 94), Map.entry(ModRegistries.ABILITY_COMPONENTS, 1),
                Map.entry(new ResourceLocation("minecraft", "creative_mode_tab"), 2));
        // Only keys in the cartaddon namespace are counted, so host or base-mod entries never
        // change the totals. The registry name serves as the failure message.
        counts.forEach((registry, n) -> assertEquals((long) n, RegistryManager.get(registry).getKeys().stream().filter(k -> k.getNamespace().equals("cartaddon")).count(), registry.toString()));
        // Of the 30 cartaddon items counted above, exactly 21 must be devil fruit items.
        assertEquals(21, ForgeRegistries.ITEMS.getEntries().stream().filter(e -> e.getKey().getNamespace().equals("cartaddon") && e.getValue() instanceof AkumaNoMiItem).count());
        // Resolves the supplier and looks up its key, which proves the component sits under the
        // expected id and does not merely exist.
        assertEquals(new ResourceLocation("cartaddon", "haki_cost"), RegistryManager.get(ModRegistries.ABILITY_COMPONENTS).getKey(CartAbilityComponents.HAKI_COST.get()));
        assertEquals("Pirate Raid Flag", CartModRegistry.LANG.get("item.cartaddon.pirate_raid_flag"));
        assertEquals("Cart's Devil Fruits", CartModRegistry.LANG.get("itemGroup.cartaddon.carts_devil_fruits"));
        assertEquals("Impact Punch", CartModRegistry.LANG.get("ability.cartaddon.impact_punch"));
        // the lang file holds every registered name with its English text
        CartModRegistry.LANG.forEach((key, text) -> assertEquals(text, Language.m_128107_().m_6834_(key), key));

        // CartMobs' attributes were created on the attribute-creation event
        assertTrue(c.run("summon cartaddon:phantom_clones 2 64 2").startsWith("Summoned cartaddon:phantom_clones (id 2)"));
        // Id 2 comes from the summon reply above; the cast holds because the clone is a living
        // entity.
        LivingEntity clone = (LivingEntity) c.entity("2");
        // The tolerance is tiny, so both attribute values must equal the registered ones exactly.
        assertEquals(0.3, clone.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(3.0, clone.m_21133_(Attributes.f_22281_), 1e-9);
    }
}
