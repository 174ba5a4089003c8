// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.animations;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class Animation<E extends LivingEntity, M extends EntityModel<E>> {
    private final AnimationId<?> id;
    private float time;
    private IAngles<E, M> angles;
    private IPostAngles<E, M> postAngles;
    private IHeldItem<E> heldItem;

    public Animation(AnimationId<?> id) { this.id = id; }

    public AnimationId<?> getId() { return id; }

    public float getTime() { return time; }

    public void setAnimationAngles(IAngles<E, M> angles) { this.angles = angles; }

    public void setAnimationPostAngles(IPostAngles<E, M> postAngles) { this.postAngles = postAngles; }

    public void setAnimationHeldItem(IHeldItem<E> heldItem) { this.heldItem = heldItem; }

    @FunctionalInterface
    public interface IAngles<E extends LivingEntity, M extends EntityModel<E>> {
        void apply(E entity, M model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    }

    @FunctionalInterface
    public interface IPostAngles<E extends LivingEntity, M extends EntityModel<E>> {
        void apply(E entity, M model, PoseStack pose, MultiBufferSource buffers, int light, float partialTicks, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    }

    @FunctionalInterface
    public interface IHeldItem<E extends LivingEntity> {
        void apply(E entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm, PoseStack pose, MultiBufferSource buffers, int light);
    }
}
