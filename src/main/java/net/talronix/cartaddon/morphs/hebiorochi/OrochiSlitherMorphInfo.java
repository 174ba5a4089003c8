/*
 * Describes the slither morph form: its texture, render scale, hitboxes, eye height, shadow and
 * camera distance. Its name is taken from OrochiSlitherPointAbility. It keeps the same 5.0 and 4.6
 * boxes as the heavy form but draws larger, at a 1.8 scale with a wider shadow and a farther
 * camera.
 */
package net.talronix.cartaddon.morphs.hebiorochi;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.talronix.cartaddon.abilities.hebiorochi.OrochiSlitherPointAbility;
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

public class OrochiSlitherMorphInfo extends MorphInfo {
    /**
     * Standing 5.0 square; crouching drops 0.2 in width and 0.4 in height. The eye heights below
     * repeat these heights.
     */
    private static final EntityDimensions STANDING_SIZE = EntityDimensions.m_20395_(5.0f, 5.0f);
    private static final EntityDimensions CROUCHING_SIZE = EntityDimensions.m_20395_(4.8f, 4.6f);
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/models/morphs/orochi_slither_point.png");

    @Nullable
    public ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, LivingEntityRenderer<?, ?> renderer, PoseStack matrixStack, float partialTickTime) {
        // Uniform 1.8 scale on the drawn model only. The hitboxes stay at the sizes above whatever
        // factor is used here.
        matrixStack.m_85841_(1.8f, 1.8f, 1.8f);
    }

    public Component getDisplayName() {
        // Reuses the slither ability's localized name, so renaming the ability renames the morph.
        return OrochiSlitherPointAbility.INSTANCE.get().getLocalizedName();
    }

    public float getEyeHeight(LivingEntity entity) {
        // Picks 4.6 while m_6047_ holds, else 5.0, keeping the eye at the top of the active box.
        return entity.m_6047_() ? 4.6f : 5.0f;
    }

    public float getShadowSize() {
        // Shadow radius 5.0, larger than the heavy form's 3.0 to match the bigger 1.8 render
        // scale.
        return 5.0f;
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) {
        return 8.0D;
    }

    public Map<Pose, EntityDimensions> getSizes() {
        // Fresh immutable map per call, holding only the standing and crouching entries.
        return (new ImmutableMap.Builder<Pose, EntityDimensions>()).put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }
}
