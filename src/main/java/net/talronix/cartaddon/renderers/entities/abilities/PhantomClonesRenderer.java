/*
 * Renders phantom clone entities as living entities with the player model and one fixed skin,
 * whatever the entity's state. The nested provider lets renderer registration build one renderer
 * from the render context.
 */
package net.talronix.cartaddon.renderers.entities.abilities;

import net.talronix.cartaddon.entities.mobs.abilities.PhantomClonesEntity;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

// The phantom clones look like a player
public class PhantomClonesRenderer extends LivingEntityRenderer<PhantomClonesEntity, PlayerModel<PhantomClonesEntity>> {
    /**
     * The vanilla wide-arm player skin is shared by every clone.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png");

    public PhantomClonesRenderer(EntityRendererProvider.Context ctx) {
        // Passing false picks the wide-arm player model, which matches the wide skin above, and
        // 0.5F is the shadow radius.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    /**
     * Ignores the entity and returns the shared texture, so clones never show a skin of their own.
     */
    @Override
    public ResourceLocation m_5478_(PhantomClonesEntity entity) {
        return TEXTURE;
    }

    /**
     * Each call builds a fresh renderer from the given context.
     */
    public static class Factory implements EntityRendererProvider<PhantomClonesEntity> {
        @Override
        public EntityRenderer<PhantomClonesEntity> m_174009_(EntityRendererProvider.Context ctx) {
            return new PhantomClonesRenderer(ctx);
        }
    }
}
