/*
 * Spins the whole humanoid model backwards through one full turn. A post-angles callback reads the
 * animation's elapsed time and rotates the pose stack about a point one unit above the model
 * origin.
 */
package net.talronix.cartaddon.animations.twinbarrel;

import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ReversePitchSpinAnimation extends Animation<LivingEntity, HumanoidModel<LivingEntity>> {

   public ReversePitchSpinAnimation(AnimationId<ReversePitchSpinAnimation> animId) {
      super(animId);
      this.setAnimationPostAngles((entity, entityModel, matrixStack, buffer, packedLight, partialTicks, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
         // At time 5 the fraction is 0.5, which gives -180 degrees below; at time 10 it is 1,
         // which gives -360 degrees.
         float spin = Mth.m_14036_(this.getTime() / 10F, 0F, 1F); // one full turn over 10 ticks
         // backwards pitch around the middle of the body
         matrixStack.m_85837_(0, 1.0, 0);
         // The order up, rotate, back down puts the pivot one unit above the origin; dropping or
         // swapping a translate moves the pivot.
         matrixStack.m_252781_(Axis.f_252529_.m_252977_(-360F * spin));
         matrixStack.m_85837_(0, -1.0, 0);
      });
   }
}
