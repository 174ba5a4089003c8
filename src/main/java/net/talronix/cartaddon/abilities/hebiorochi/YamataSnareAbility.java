/*
 * Implements a grab ability that holds several nearby enemies, drags them toward the user, and
 * periodically damages and poisons them for up to 80 ticks. Using it disables the user's hands and
 * starts timed continuity. On the server, each continuity tick tops up a list of grabbed targets,
 * capped by which Orochi morph is active, then pulls every held target. That grabbedEntities list
 * is instance state shared by the start, tick and end events. The start event clears it, the tick
 * event fills and prunes it, and the end event releases every listed target before clearing it and
 * starting the cooldown.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import java.util.ArrayList;
import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class YamataSnareAbility extends Ability {
   /**
    * The times are in ticks: a 400-tick cooldown is twenty seconds and an 80-tick hold is four
    * seconds. RANGE is also passed to the grab component and used for the search box.
    */
   private static final int COOLDOWN = 400;
   private static final int HOLD_TIME = 80;
   private static final float RANGE = 4.0F;

   public static final RegistryObject<AbilityCore<YamataSnareAbility>> INSTANCE = CartModRegistry.registerAbility("yamata_snare", "Yamata Snare",
         (abilityId, name) -> {
               Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, 
             ImmutablePair.of("The user grabs multiple targets using their extra heads.", null));
         return new AbilityCore.Builder<YamataSnareAbility>(abilityId, name, AbilityCategory.DEVIL_FRUITS, YamataSnareAbility::new)
               .addDescriptionLine(desc)
               .addDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                     AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.OROCHI_SLITHER, CartMorphs.OROCHI_HEAVY))
               .setSourceHakiNature(SourceHakiNature.HARDENING)
               .setSourceType(SourceType.FIST)
               .build("cartaddon");
   });

   private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
         .addStartEvent(this::onContinuityStart)
         .addTickEvent(this::onContinuityTick)
         .addEndEvent(this::onContinuityEnd);
   private final RangeComponent rangeComponent = new RangeComponent(this);
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   /**
    * Places the ability in the library's grab-ability pool.
    */
   private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool[0]);
   private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, false, true, RANGE);
   /**
    * Holds the targets currently held by this ability instance. It is only modified on the server,
    * because every event that changes it returns early or skips its work on the client.
    */
   private final List<LivingEntity> grabbedEntities = new ArrayList<>();

      public YamataSnareAbility(AbilityCore<YamataSnareAbility> core) {
      super(core);
      super.addComponents(
            poolComponent,
            dealDamageComponent,
            continuousComponent,
            rangeComponent,
            grabEntityComponent
      );
      super.addUseEvent(this::onUseEvent);
      this.addCanUseCheck(OrochiHelper::requiresEitherPoint);
   }

   private void onUseEvent(LivingEntity entity, IAbility ability) {
      // NO_HANDS is given 5 ticks more than the hold so it does not lapse before continuity ends.
      // The end event removes it explicitly anyway.
      entity.m_7292_(new MobEffectInstance(ModEffects.NO_HANDS.get(), HOLD_TIME + 5, 0, false, false, true));
      continuousComponent.startContinuity(entity, HOLD_TIME);
   }

   private void onContinuityStart(LivingEntity entity, IAbility ability) {
      // Clearing here drops any targets left from a previous use before new ones are collected.
      grabbedEntities.clear();
      if (!entity.m_9236_().f_46443_) {
         entity.m_7292_(new MobEffectInstance(ModEffects.NO_HANDS.get(), HOLD_TIME + 5, 0, false, false, true));
      }
   }

   private void onContinuityTick(LivingEntity entity, IAbility ability) {
      if (entity.m_9236_().f_46443_) {
         return;
      }

      // A short 10-tick NO_HANDS is reapplied every tick, so the effect keeps running for the
      // whole hold, even if the hold is cut short.
      entity.m_7292_(new MobEffectInstance(ModEffects.NO_HANDS.get(), 10, 0, false, false, true));

      // The slither form can hold more targets at once than the heavy form
      boolean isSlither = CartMorphs.OROCHI_SLITHER.get().isActive(entity);
      boolean isHeavy = CartMorphs.OROCHI_HEAVY.get().isActive(entity);
      // If neither morph is active, the cap falls back to a single target.
      int maxGrab = isSlither ? 5 : (isHeavy ? 2 : 1);

      // Targets that died are pruned before counting, which frees their slots for new grabs on
      // this same tick.
      grabbedEntities.removeIf(target -> target == null || !target.m_6084_());

      if (grabbedEntities.size() < maxGrab) {
         // Searches a box of RANGE, 2.0 and RANGE around the user's position. It keeps only living
         // entities other than the user that the enemy-faction predicate accepts.
         List<LivingEntity> nearby = WyHelper.getNearbyLiving(
               entity.m_20182_(),
               entity.m_9236_(),
               RANGE,
               2.0D,
               RANGE,
               target -> target != entity && target.m_6084_() && ModEntityPredicates.getEnemyFactions(entity).test(target)
         );

         for (LivingEntity target : nearby) {
            if (grabbedEntities.size() >= maxGrab) {
               break;
            }
            // Skipping targets already in the list prevents both duplicate entries and reapplying
            // GRABBED.
            if (grabbedEntities.contains(target)) {
               continue;
            }
            // GRABBED is given Integer.MAX_VALUE duration, so it never expires on its own. Only
            // the end event's removal releases the target.
            target.m_7292_(new MobEffectInstance(ModEffects.GRABBED.get(), Integer.MAX_VALUE, 0, false, false));
            grabbedEntities.add(target);
         }
      }

      for (LivingEntity target : grabbedEntities) {
         if (target == null || !target.m_6084_()) {
            continue;
         }
         // The pull direction is the user's position minus the target's, normalised to length 1
         // and scaled to 0.25. A target 3 blocks due east is therefore moved 0.25 blocks west per
         // tick.
         Vec3 pullVec = entity.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.25D);
         AbilityHelper.setDeltaMovement(target, pullVec, true);
         target.f_19812_ = false;
      }

      // Damage and effects land only when the continue time is a multiple of 10, such as 10, 20 or
      // 30. This gives 2 damage, 80 ticks of HEBI_POISON and 20 ticks of DIZZY at each such tick.
      if ((continuousComponent.getContinueTime() % 10.0F) == 0.0F) {
         for (LivingEntity target : grabbedEntities) {
            dealDamageComponent.hurtTarget(entity, target, 2.0F);
            target.m_7292_(new MobEffectInstance(CartEffects.HEBI_POISON.get(), 80, 0));
            target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 20, 0));
         }
      }

      // If nothing was caught, or every target died, the ability ends early. Ending early still
      // triggers the end event and the full cooldown.
      if (grabbedEntities.isEmpty()) {
         continuousComponent.stopContinuity(entity);
      }
   }

   private void onContinuityEnd(LivingEntity entity, IAbility ability) {
      if (!entity.m_9236_().f_46443_) {
         entity.m_21195_(ModEffects.NO_HANDS.get());

         // Removing GRABBED here is what frees targets from the unlimited-duration effect applied
         // when they were caught.
         for (LivingEntity target : grabbedEntities) {
            target.m_21195_(ModEffects.GRABBED.get());
         }

         grabbedEntities.clear();
         this.cooldownComponent.startCooldown(entity, COOLDOWN);
      }
   }
}
