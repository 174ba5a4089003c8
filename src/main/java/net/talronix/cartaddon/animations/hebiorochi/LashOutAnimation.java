package net.talronix.cartaddon.animations.hebiorochi;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsPassiveAbility;
import net.talronix.cartaddon.models.morphs.OrochiSlitherModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Poses the heads of the Orochi morph in a looping side-to-side wave and tilts the body forward.
 */
public class LashOutAnimation extends Animation<LivingEntity, HumanoidModel<LivingEntity>> {

   public LashOutAnimation(AnimationId<LashOutAnimation> animId) {
      super(animId);
      this.setAnimationPostAngles((entity, entityModel, matrixStack, buffer, packedLight, partialTicks, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.setup(entity,
              entityModel, matrixStack, buffer, packedLight, partialTicks, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
      
      this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity,
              model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
   }

   private void angles(LivingEntity entity, HumanoidModel<LivingEntity> model, float limbSwing, float limbSwingAmount,
                       float ageInTicks, float netHeadYaw, float headPitch) {

      // Only if you're in Hebi Orochi morph
      if (!(model instanceof OrochiSlitherModel<?> orochi)) return;

      // Normalize to [0..1)
      float cycleLength = 20f;
      // The wave repeats every 20 ticks of ageInTicks, independent of the animation's own time.
      // progress stays in [0, 1).
      float cycleTime   = ageInTicks % cycleLength;
      float progress    = cycleTime / cycleLength;

      // Fixed downward pitch for every head
      float slamDown = -0.8f;

      // Animate each head segment: base pitch + wave with progressive lag
      for (int i = 0; i < EightHeadsPassiveAbility.MAX_HEADS; i++) {
         // headByIndex must return a part for every index below MAX_HEADS.
         ModelPart neck = orochi.headByIndex(i);

         // phase lag increases along the spine so you see a wave moving up
         float lag = 0.35f * i; // radians per segment

         neck.f_104203_ = slamDown;


         // Yaw: S-wave sweeping side to side
         neck.f_104204_ = Mth.m_14031_(progress * (float)Math.PI * 2f - lag) * 0.90f;
         // Roll: none
         neck.f_104205_ = 0f;
      }
   }

   private void setup(LivingEntity entity, EntityModel<LivingEntity> entityModel, PoseStack matrixStack, MultiBufferSource buffer, int packedLight, float partialTicks, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // tilt the whole body forward
      matrixStack.m_252781_(Axis.f_252529_.m_252977_(15F));
   }
}
