/*
 * Supplies the walk point form of the Bake Danuki morph: a fixed texture, a name taken from
 * BakeDanukiWalkPoint, an eye height, a shadow size, a camera zoom and a size for each pose. Its
 * numbers differ from the brain point form only in the box heights and the texture. The methods
 * keep no state, and only the eye height reads the entity.
 */
package net.talronix.cartaddon.morphs.inubakedanuki;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.talronix.cartaddon.abilities.inubakedanuki.BakeDanukiWalkPoint;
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

public class BakeDanukiWalkMorphInfo extends MorphInfo {
    private static final EntityDimensions STANDING_SIZE = EntityDimensions.m_20395_(0.65F, 0.75F);
    /**
     * Crouching trims the second value from 0.75 to 0.6, while the first stays at 0.65.
     */
    private static final EntityDimensions CROUCHING_SIZE = EntityDimensions.m_20395_(0.65F, 0.6F);
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/models/morphs/danuki_walk_point.png");

    public BakeDanukiWalkMorphInfo() {
    }

    public @Nullable ResourceLocation getTexture(LivingEntity entity) {
        return TEXTURE;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, LivingEntityRenderer<?, ?> renderer, PoseStack matrixStack, float partialTickTime) {
        matrixStack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    public Component getDisplayName() {
        return BakeDanukiWalkPoint.INSTANCE.get().getLocalizedName();
    }

    public float getEyeHeight(LivingEntity entity) {
        // This picks 0.7 when m_6047_ is true and 0.8 otherwise. These values are set here
        // directly and are not computed from the boxes above.
        return entity.m_6047_() ? 0.7F : 0.8F;
    }

    public float getShadowSize() {
        return 0.25F;
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) {
        return 2.0;
    }

    public Map<Pose, EntityDimensions> getSizes() {
        // Poses other than STANDING and CROUCHING have no entry in the returned map.
        return (new ImmutableMap.Builder()).put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }
    
}
