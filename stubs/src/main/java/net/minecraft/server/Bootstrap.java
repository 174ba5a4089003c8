// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Items.bootstrap();
        ParticleTypes.bootstrap();
        Blocks.BY_NAME.forEach((n, b) -> ForgeRegistries.BLOCKS.register(id(n), b));
        MobEffects.BY_NAME.forEach((n, e) -> ForgeRegistries.MOB_EFFECTS.register(id(n), e));
        Attributes.BY_NAME.forEach((n, a) -> ForgeRegistries.ATTRIBUTES.register(id(n), a));
        // Registers only these four entity types, while Minecraft registers every vanilla type.
        ForgeRegistries.ENTITY_TYPES.register(id("player"), EntityType.f_20532_);
        ForgeRegistries.ENTITY_TYPES.register(id("zombie"), EntityType.f_20501_);
        ForgeRegistries.ENTITY_TYPES.register(id("item"), EntityType.f_20461_);
        ForgeRegistries.ENTITY_TYPES.register(id("falling_block"), EntityType.f_20450_);
    }

    private static ResourceLocation id(String path) { return new ResourceLocation("minecraft", path); }
}
