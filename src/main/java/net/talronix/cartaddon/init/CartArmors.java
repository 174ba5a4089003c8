/*
 * Registers three Izou armor items (chest, legs and feet), each a CartArmorItem that shares the
 * "izou" key and differs only in ArmorItem.Type. The suppliers defer building each item until the
 * registry calls them. A nested client-only class holds a per-item model map and hooks for the two
 * renderer events.
 */
package net.talronix.cartaddon.init;

import java.util.HashMap;
import java.util.Map;

import net.talronix.cartaddon.items.CartArmorItem;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;

public class CartArmors {

    public static final RegistryObject<Item> IZOU_CHEST = CartModRegistry.registerItem("Izou Kimono Top", () -> new CartArmorItem("izou", ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> IZOU_LEGS = CartModRegistry.registerItem("Izou Kimono Bottom", () -> new CartArmorItem("izou", ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> IZOU_FEET = CartModRegistry.registerItem("Izou Sandals", () -> new CartArmorItem("izou", ArmorItem.Type.BOOTS));

    public static void init() {

    }

    /**
     * OnlyIn(Dist.CLIENT) makes Forge strip this class from the dedicated server, so server-side
     * code must not reference it.
     */
    @OnlyIn(Dist.CLIENT)
    public static class Client {

        public static final Map<Item, HumanoidModel<LivingEntity>> ARMOR_MODELS = new HashMap<Item, HumanoidModel<LivingEntity>>();

        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

        }

        public static void addLayers(EntityRenderersEvent.AddLayers event, EntityRendererProvider.Context ctx) {

        }
    }
}
