package net.talronix.cartaddon.animations.bludgeon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Three phases share the same boundaries in setup, angles and heldItem: windup before 6, spin from
 * 6 to 28, slam from 28 on. Changing one boundary means changing all three methods.
 */
public class ConquerorOfThreeWorldsAnimation extends Animation<LivingEntity, HumanoidModel<LivingEntity>> {

   public ConquerorOfThreeWorldsAnimation(AnimationId<ConquerorOfThreeWorldsAnimation> animId) {
      super(animId);
      this.setAnimationPostAngles((entity, entityModel, matrixStack, buffer, packedLight, partialTicks, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.setup(entity,
            entityModel, matrixStack, buffer, packedLight, partialTicks, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
      this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity,
            model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
      this.setAnimationHeldItem(this::heldItem);
   }

   /**
    * Moves the whole pose stack after the limb angles are set: a lift during the spin, then a
    * pitch once the slam starts.
    */
   public void setup(LivingEntity entity, EntityModel<LivingEntity> entityModel, PoseStack matrixStack, MultiBufferSource buffer, int packedLight, float partialTicks, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      float time    = this.getTime();
      float ascendStart = 6F;
      float slamStart   = 28F; // hold until then

      // Gentle vertical “lift” during raise (sin curve)
      if (time >= ascendStart && time < slamStart) {
         // At time 17, t = (17 - 6) / 22 = 0.5, the middle of the lift window.
         float t = (time - ascendStart) / (slamStart - ascendStart); // 0..1
         t = Mth.m_14036_(t, 0F, 1F);
         float lift = Mth.m_14031_(t * 3.1415927F) * 0.22F; // rise up to ~0.22 blocks then back toward 0
         matrixStack.m_85837_(0, lift, 0);
      }

      // Quick downward “smash” nudge right when we hit the slam window
      if (time >= slamStart) {
         // slamT reaches 1 at time 34 and stays there for the rest of the slam.
         float slamT = Mth.m_14036_((time - slamStart) / 6F, 0F, 1F); // 0..1 over 6 ticks
         // start tilted back, then snap forward and settle
         int animTime = (int)(slamT * 50f) - 20;              // -20..30
         animTime = Mth.m_14045_(animTime, -20, 30);          // clamp
         matrixStack.m_252781_(Axis.f_252529_.m_252977_(animTime)); // smash pitch
      }
   }

   /**
    * Sets the limb angles for the current phase. Before any branch runs, only the arm yaw and roll
    * are reset. Every other angle keeps its last written value until a branch assigns it again.
    */
   private void angles(LivingEntity entity, HumanoidModel<LivingEntity> model, float limbSwing, float limbSwingAmount,
                       float ageInTicks, float netHeadYaw, float headPitch) {
      float time     = this.getTime();
      float windupEnd   = 6f;   // grip, stance, crouch, start raising the arms
      float spinEnd     = 28f;  // vortex spin until here
      // after spinEnd we begin slam (coil at apex, slam down)

      // neutralize unused axes and keep a clean base each frame
      model.f_102811_.f_104205_ = 0F;
      model.f_102812_.f_104205_ = 0F;

      // default base resets
      model.f_102811_.f_104204_ = 0F;
      model.f_102812_.f_104204_ = 0F;

      // -------- Windup --------
      if (time < windupEnd) {
         float t = time / windupEnd; // 0..1
         // spine & grip
         model.f_102810_.f_104203_ = Mth.m_14179_(t, 0f, 0.12f);
         model.f_102811_.f_104203_ = Mth.m_14179_(t, (float)Math.toRadians(-20), (float)Math.toRadians(-85));
         model.f_102812_.f_104203_ = Mth.m_14179_(t, (float)Math.toRadians(-20), (float)Math.toRadians(-85));

         // slight outward fan then inward grip
         model.f_102811_.f_104204_ = Mth.m_14179_(t, (float)Math.toRadians(10),  (float)Math.toRadians(18));   // “palm open”
         model.f_102812_.f_104204_ = Mth.m_14179_(t, (float)Math.toRadians(-10), (float)Math.toRadians(-18));  // grip “close”
         model.f_102811_.f_104205_ = Mth.m_14179_(t, 0f, (float)Math.toRadians(6));
         model.f_102812_.f_104205_ = Mth.m_14179_(t, 0f, (float)Math.toRadians(-6));
         // light crouch: bend knees a bit
         model.f_102813_.f_104203_ = Mth.m_14179_(t, 0f,  0.35f);
         model.f_102814_.f_104203_ = Mth.m_14179_(t, 0f,  0.35f);

      } else if (time < spinEnd) {
         // -------- Vortex spin --------
         float t = (time - windupEnd) / (spinEnd - windupEnd); // 0..1 progress of spin
         t = Mth.m_14036_(t, 0f, 1f);
         float spinT = time - windupEnd; // counts while spinning
         // whole body “engine hum” to feel like a field
         model.f_102810_.f_104203_ = 0.14f + Mth.m_14031_(time * 0.25f) * 0.02f;
         model.f_102810_.f_104204_ = Mth.m_14031_(spinT * 0.25f) * 0.03f;

         // Big raise of the arms, sword lifted high overhead
         float raise = Mth.m_14179_(t, (float)Math.toRadians(-85), (float)Math.toRadians(-175));
         model.f_102811_.f_104203_ = raise + Mth.m_14031_(time * 0.35f) * 0.05f;
         model.f_102812_.f_104203_ = raise + Mth.m_14031_(time * 0.35f) * 0.05f;

         // Strong inward grip to keep the handles aligned
         float close = Mth.m_14179_(t, (float)Math.toRadians(22), (float)Math.toRadians(4));
         model.f_102811_.f_104204_ = close + Mth.m_14031_(time * 0.4f) * 0.03f;
         // The negation makes the second arm mirror the first.
         model.f_102812_.f_104204_ = -close - Mth.m_14031_(time * 0.4f) * 0.03f;

         // Arms roll with the spin (cosmetic wobble)
         float roll = Mth.m_14031_(spinT * 0.6f) * 0.10f;
         model.f_102811_.f_104205_ = (float)Math.toRadians(10) + roll;
         model.f_102812_.f_104205_ = (float)Math.toRadians(-10) - roll;

         // Knees settle into a wide, stable stance during spin
         model.f_102813_.f_104203_ = 0.55f;
         model.f_102814_.f_104203_ = 0.55f;

      } else {
         // -------- Slam phase --------
         double groundDistance = AbilityHelper.getDifferenceToFloor(entity);

         // Which slam pose is used depends on height above the floor, not on time. An entity still
         // on the ground at time 28 goes straight to the strike pose. heldItem uses the same 2.0
         // threshold, and the two must match.
         if (groundDistance > 2.0) {
            // Apex coil: shoulders lock overhead, sword points straight up
            model.f_102811_.f_104203_ = (float)Math.toRadians(150);
            model.f_102812_.f_104203_ = (float)Math.toRadians(150);

            // Align hands for handle-forward-down presentation (palms in, handles aim down)
            model.f_102811_.f_104205_ = (float)Math.toRadians(20);
            model.f_102812_.f_104205_ = (float)Math.toRadians(-20);
            model.f_102811_.f_104204_ = (float)Math.toRadians(6);
            model.f_102812_.f_104204_ = (float)Math.toRadians(-6);

            // Deep crouch coil
            model.f_102813_.f_104203_ = 1.2F;
            model.f_102813_.f_104204_ = -0.1F;
            model.f_102813_.f_104202_ = -1F;
            model.f_102814_.f_104203_ = 1.2F;
            model.f_102814_.f_104204_ = 0.1F;
            model.f_102814_.f_104202_ = -1F;

            model.f_102810_.f_104203_ = 0.10f;   // spine stays upright/engaged

         } else {
            // Slam strike: sword snaps down (“knife hanging down”)
            model.f_102811_.f_104203_ = (float)Math.toRadians(-50);
            model.f_102812_.f_104203_ = (float)Math.toRadians(-50);

            model.f_102811_.f_104205_ = (float)Math.toRadians(-20);
            model.f_102812_.f_104205_ = (float)Math.toRadians(20);
            model.f_102811_.f_104204_ = (float)Math.toRadians(10);
            model.f_102812_.f_104204_ = (float)Math.toRadians(-10);

            // legs drive through the ground
            model.f_102813_.f_104203_ = -1.2F;
            model.f_102813_.f_104204_ = 0.3F;
            model.f_102813_.f_104202_ = 1F;
            model.f_102814_.f_104203_ = -1.2F;
            model.f_102814_.f_104204_ = -0.3F;
            model.f_102814_.f_104202_ = 1F;

            model.f_102810_.f_104203_ = (float)Math.toRadians(20); // forward lean into the slam
         }
      }
   }

   /**
    * Transforms the held item for each phase. Translations and rotations compose in call order, so
    * each step acts in the frame left by the step before it.
    */
   public void heldItem(LivingEntity entity, ItemStack stack, ItemDisplayContext transformType, HumanoidArm handSide,
                        PoseStack matrixStack, MultiBufferSource renderBuffer, int packedLight) {
      float time = this.getTime();
      double groundDist = AbilityHelper.getDifferenceToFloor(entity);

      float windupEnd   = 6f;
      float spinEnd     = 28f;
      float slamStart   = spinEnd;

      boolean inSpin   = time >= windupEnd && time < spinEnd;
      // slamStart equals spinEnd, so the two flags never overlap. Any time below 6 falls to the
      // last branch.
      boolean inSlam   = time >= slamStart;

      if (inSpin) {
         // Handles point down; rotate sword around its long axis like a drill.
         float spinT = time - windupEnd;
         // offset: handle-forward-down baseline
         matrixStack.m_85837_(0.00, -0.02, 0.22);
         // point blade straight down (oppose upright)
         matrixStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
         // continuous spin around local Z
         float yaw = spinT * 85f;                       // main vortex spin rate
         // This rotation is applied after the -90 pitch, so it spins around the already pitched
         // axis. Over the 22-tick spin it adds up to 22 * 85 = 1870.
         matrixStack.m_252781_(Axis.f_252403_.m_252977_(yaw));
         // fantail micro-roll
         matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(spinT * 0.35f) * 8f));
         // slight bob to highlight “winding”
         float bob = Mth.m_14031_(spinT * 0.5f) * 0.05f;
         matrixStack.m_85837_(0, bob, 0);

      } else if (inSlam) {
         if (groundDist > 2.0) {
            // Apex coil: handle still points straight down the whole window
            matrixStack.m_85837_(-0.15, -0.2, -0.2);
            // Both slam poses use the same offset and differ only in pitch, -55 here and -75
            // below.
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(-55f));         // keep blade facing overhead→down
         } else {
            // Slam: snap blade to point down; we settled in angles already
            matrixStack.m_85837_(-0.15, -0.2, -0.2);
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(-75f));         // steeper to sell the hit

         }
         // These two rotations apply to both slam poses.
         matrixStack.m_252781_(Axis.f_252436_.m_252977_(-20f));
         matrixStack.m_252781_(Axis.f_252403_.m_252977_(-7f));
      } else {
         // Raise windup → gently lower base so item rides along
         float t = Mth.m_14036_(time / windupEnd, 0f, 1f);
         matrixStack.m_85837_(0, Mth.m_14179_(t, 0f, -0.1f), 0);
      }
   }
}
