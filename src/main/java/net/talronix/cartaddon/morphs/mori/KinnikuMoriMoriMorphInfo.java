/*
 * Gives the Kinniku Mori Mori morph its look and size: a fixed texture, a name from
 * KinnikuMoriMoriAbility, an eye height, a shadow, a zoom, and a box for standing and for
 * crouching. Unlike the smaller forms, its render callback enlarges the model. Its eye heights
 * also sit exactly at the top of each box.
 */
package net.talronix.cartaddon.morphs.mori;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.talronix.cartaddon.abilities.mori.KinnikuMoriMoriAbility;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class KinnikuMoriMoriMorphInfo extends MorphInfo {
    private static final EntityDimensions STANDING_SIZE = EntityDimensions.m_20395_(6.0F, 6.0F);
    /**
     * Crouching narrows the first value from 6.0 to 5.85 and lowers the second from 6.0 to 5.8.
     */
    private static final EntityDimensions CROUCHING_SIZE = EntityDimensions.m_20395_(5.85F, 5.8F);
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/kinniku_mori_mori.png");

    public KinnikuMoriMoriMorphInfo() {
    }

    public @Nullable ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, LivingEntityRenderer<?, ?> renderer, PoseStack matrixStack, float partialTickTime) {
        // Applies a uniform factor of 1.75 on all three axes before the model is drawn, where the
        // other morphs pass 1.0.
        matrixStack.m_85841_(1.75F, 1.75F, 1.75F);
    }

    public Component getDisplayName() {
        return KinnikuMoriMoriAbility.INSTANCE.get().getLocalizedName();
    }

    public float getEyeHeight(LivingEntity entity) {
        return entity.m_6047_() ? 5.8F : 6.0F;
    }

    public float getShadowSize() {
        return 4.0F;
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) {
        // At 6.0, this is the largest zoom among these forms.
        return 6.0;
    }

    public Map<Pose, EntityDimensions> getSizes() {
        return (new ImmutableMap.Builder()).put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }  
}
