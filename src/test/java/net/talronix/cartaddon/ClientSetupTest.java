/*
 * Boots the client dist and checks that client setup attached something to each kind of addon
 * content. It checks a particle provider for every cartaddon particle type, a renderer for each of
 * the 21 entity types, 21 baked layers, morph and racial renderers, and three animations that can
 * be created.
 */
package net.talronix.cartaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.talronix.cartaddon.init.CartMobs;
import net.talronix.cartaddon.init.CartRaces;
import net.talronix.cartaddon.renderers.entities.abilities.PhantomClonesRenderer;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.Loader;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

// J02: client setup on the client dist
class ClientSetupTest {
    @Test
    void clientSetupRegistersProvidersRenderersLayersAndAnimations() {
        // The flag true boots the client dist, whose loader maps the checks below read.
        Launcher.boot(true);
        // The forward check: every cartaddon particle type must have a provider.
        ForgeRegistries.PARTICLE_TYPES.getEntries().stream().filter(e -> e.getKey().getNamespace().equals("cartaddon"))
                .forEach(e -> assertNotNull(Loader.PARTICLE_PROVIDERS.get(e.getValue()), "provider for " + e.getKey()));
        // The reverse check: exactly 26 providers belong to cartaddon types, the same number the
        // registry test counts.
        assertEquals(26, Loader.PARTICLE_PROVIDERS.keySet().stream().filter(t -> ForgeRegistries.PARTICLE_TYPES.getKey(t).getNamespace().equals("cartaddon")).count());
        List<ResourceLocation> types = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.getNamespace().equals("cartaddon")).toList();
        assertEquals(21, types.size());
        // A null renderer for any of the 21 types fails the test with that type's key.
        types.forEach(k -> assertNotNull(Loader.RENDERERS.get(ForgeRegistries.ENTITY_TYPES.getValue(k)), "renderer for " + k));
        // Beyond being present, the clone's renderer must be the player-model one.
        assertInstanceOf(PhantomClonesRenderer.class, Loader.RENDERERS.get(CartMobs.PHANTOM_CLONES.get()));
        // every layer baked; the models found their parts when the renderers and morph layers were made
        assertEquals(21, Loader.BAKED_LAYERS.keySet().stream().filter(l -> l.toString().startsWith("cartaddon:")).count());
        // These sizes are of the whole maps, with no namespace filter.
        assertEquals(7, ModMorphs.Client.MORPH_RENDERERS.size());
        assertEquals(4, ModMorphs.Client.PARTIAL_MORPHS_RENDERERS.size());
        for (var race : List.of(CartRaces.ONI_WHITE, CartRaces.ONI_RED, CartRaces.ONI_BLACK, CartRaces.LUNARIAN_CLOSED_WINGS, CartRaces.LUNARIAN_LARGE_WINGS))
            assertNotNull(ModMorphs.Client.RACIAL_RENDERERS.get(race.get()), race.getId().toString());
        // Calling create() on each id shows it is both registered and able to build an animation.
        for (String id : List.of("conqueror_of_three_worlds", "reverse_pitch_spin", "lashout"))
            assertNotNull(AnimationId.REGISTRY.get(new ResourceLocation("cartaddon", id)).create(), id);
    }
}
