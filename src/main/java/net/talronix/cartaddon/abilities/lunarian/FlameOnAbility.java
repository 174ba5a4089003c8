/*
 * Implements a toggled Lunarian racial buff. While it is active, it applies five flat attribute
 * modifiers (one of them negative), keeps a mob effect refreshed, spawns particles, and sets
 * struck targets on fire. Using it triggers the continuous component: its start event applies the
 * modifiers, and its end event removes them, starts the cooldown and restores the stacks. A
 * 12-stack StackComponent acts as a budget against heavy hits, with each hit of 15 or more damage
 * costing one stack and being cut by 10%. The effect stops once the user is no longer dry or the
 * stacks run out, and the public reduceUsage method can drain stacks directly.
 */
package net.talronix.cartaddon.abilities.lunarian;

import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.CombatHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class FlameOnAbility extends Ability {
  private static final int DORIKI = 500;
  private static final float HOLD_TIME = 500.0f;
  /**
   * Cooldown in ticks, started when the continuity ends and shown in the tooltip.
   */
  private static final float COOLDOWN = 240.0f;
  /**
   * Starting and default stack count, restored by revertStacksToDefault when the effect ends.
   */
  private static final int STACKS = 12;
  
  /**
   * Registers under the "flame_on" id in the cartaddon namespace, with createNode as the node
   * factory.
   */
  public static final RegistryObject<AbilityCore<FlameOnAbility>> INSTANCE = CartModRegistry.registerAbility("flame_on", "Flame On",
        (id, name) -> new AbilityCore.Builder(
        id, 
        name, 
        AbilityCategory.RACIAL, 
        FlameOnAbility::new)
       .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user turns their flames on, increasing damage and defense.", null)))
       .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
          AbilityDescriptionLine.NEW_LINE,
          CooldownComponent.getTooltip(COOLDOWN),
          ChangeStatsComponent.getTooltip()
        })
        .setNodeFactories(FlameOnAbility::createNode)
       .build("cartaddon")
      );

  
 /**
  * Each modifier has a fixed UUID, so the same instance can be applied at start and found again
  * for removal at the end. All five use ADDITION, so their amounts are added flat to the
  * attribute's value.
  */
 private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0d93bd7f-ef9e-4a28-93dd-dff2e4b34459"), 
 INSTANCE, "Flame On Armor Modifier", 30, AttributeModifier.Operation.ADDITION);
  
 private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("be569657-d112-48cf-a973-262523621c9c"), 
 INSTANCE, "Flame On Armor Toughness Modifier", 6, AttributeModifier.Operation.ADDITION);
  
 private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("e7a13c8c-991f-4752-a795-efb12899fe60"),
 INSTANCE, "Flame On Toughness Modifier", 6, AttributeModifier.Operation.ADDITION);
  
 private static final AbilityAttributeModifier ATTACK_DAMAGE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("ae379ae3-f1fa-4207-854a-2505e4fdb08e"),
 INSTANCE, "Flame On Attack Damage Modifier", 3, AttributeModifier.Operation.ADDITION);
 
 /**
  * The negative amount makes this the one modifier that lowers its attribute, by 0.0175, while the
  * effect lasts.
  */
 private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0fbf0167-fe75-42d6-9804-35065865b84a"),
 INSTANCE, "Flame On Movement Speed Modifier", -0.0175, AttributeModifier.Operation.ADDITION);

  /**
   * Built in a field initializer, so it already exists when the constructor body adds it to the
   * component list and when its start, tick and end events are registered.
   */
  private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
      .addStartEvent(this::startContinuityEvent)
      .addTickEvent(this::duringContinuityEvent)
      .addEndEvent(this::endContinuityEvent);
  
  private final HitTriggerComponent hitTriggerComponent;
  private final ChangeStatsComponent changeStatsComponent;
  private final StackComponent stackComponent;
  protected final DamageTakenComponent damageTakenComponent;


  public FlameOnAbility(AbilityCore<FlameOnAbility> core) {
      super(core);
      // tryHitEvent decides whether a hit counts, and onHitEvent then applies the burn.
      this.hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(200, this::tryHitEvent).addOnHitEvent(200, this::onHitEvent);
      this.changeStatsComponent = new ChangeStatsComponent(this);
      this.stackComponent = new StackComponent(this, STACKS);
      // Lets damageTakenEvent rewrite incoming damage while the ability is held by this entity.
      this.damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::damageTakenEvent);
      
      this.addComponents(this.hitTriggerComponent, this.continuousComponent, this.changeStatsComponent, this.stackComponent, this.damageTakenComponent);

      this.changeStatsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER);
      this.changeStatsComponent.addAttributeModifier(Attributes.f_22285_, ARMOR_TOUGHNESS_MODIFIER);
      this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
      this.changeStatsComponent.addAttributeModifier(Attributes.f_22281_, ATTACK_DAMAGE_MODIFIER);
      // All five modifiers are registered once here, and are then applied and removed together by
      // applyModifiers and removeModifiers.
      this.changeStatsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER);

      this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser);
      this.addUseEvent(this::useEvent);

  }

  /**
   * Each use toggles the continuous state through the component, which then runs the start or end
   * events.
   */
  private void useEvent(LivingEntity entity, IAbility ability) {
      this.continuousComponent.triggerContinuity(entity);
  }

  private void startContinuityEvent(LivingEntity entity, IAbility ability) {
      this.changeStatsComponent.applyModifiers(entity);
  }

  private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
    // Reapplied every tick for only 2 ticks at amplifier 0, with ambient, visible and icon all
    // off. The effect therefore lasts only as long as the continuity and shows no particles or
    // icon of its own.
    entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2, 0, false, false, false));

    // Particles
    HitResult hit = WyHelper.rayTraceBlocksAndEntities(entity, -0.75D);
    double px = hit.m_82450_().f_82479_;
    double py = hit.m_82450_().f_82480_;
    double pz = hit.m_82450_().f_82481_;
    WyHelper.spawnParticleEffect(CartParticleEffects.FLAME_ON.get(), entity, px, py, pz);

      // Stops when the user is not dry on either side. Running out of stacks ends the effect only
      // when m_9236_().f_46443_ is false.
      if (!CartAbilityUseConditions.isDry(entity, this) || !entity.m_9236_().f_46443_ && this.stackComponent.getStacks() <= 0)
      {
       this.continuousComponent.stopContinuity(entity);
      }
  }

  private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      // Removing the modifiers first means the stat changes end even when the effect was stopped
      // by damage or wetness rather than by the user.
      this.changeStatsComponent.removeModifiers(entity);
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
      // Resets the stack budget to 12 for the next activation.
      this.stackComponent.revertStacksToDefault(entity, this);
  }

  private boolean onHitEvent(LivingEntity entity, LivingEntity target, DamageSource source, IAbility ability) {
    // Sets the target on fire for 5 seconds, with the wielder credited as the cause.
    AbilityHelper.setSecondsOnFireBy(target, 5, entity);
    return true;
  }

  /**
   * Only counts while the effect is active. The hit counts if none of the continue-use checks
   * fail, or if the damage came directly from a fist-type projectile owned by the wielder.
   * Otherwise the result is PASS.
   */
  private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, DamageSource source, IAbility ability) {
      if (this.continuousComponent.isContinuous()) {
          boolean canUse = !this.getContinueUseChecksStream().anyMatch(check -> check.canUse(entity, ability).isFail());
          IDamageSourceHandler sourceHandler = IDamageSourceHandler.getHandler(source);
          Entity directEntity = source.m_7640_();
          // Fist projectiles fired by the user also count as a hit
          canUse |= directEntity instanceof Projectile proj && entity.equals(proj.m_19749_()) && sourceHandler.hasType(SourceType.FIST);
          if (canUse) {
              return HitTriggerComponent.HitResult.HIT;
          }
      }
      return HitTriggerComponent.HitResult.PASS;
  }

  private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
      // A dodge returns the damage unchanged and costs no stack.
      if(CombatHelper.isDodging(entity))
        return damage;

      // Only hits of 15 or more count, so a 14.9 hit passes untouched. With stacks left, a 20 hit
      // costs one stack and returns 20 × 0.90 = 18.
      if(this.continuousComponent.isContinuous() && damage >= 15.0F) {
          if(this.stackComponent.getStacks() > 0) {
              this.stackComponent.addStacks(entity, ability, -1);
              return damage * 0.90F;
          } else {
              // With no stacks left, the effect ends and the hit lands in full. The end event then
              // restores the stacks and starts the cooldown.
              this.continuousComponent.stopContinuity(entity);
              return damage;
          }
      }

      return damage;
  }

  /**
   * Only applies when m_9236_().f_46443_ is false. The new count is the current count minus
   * number, so 12 stacks with number 3 leaves 9.
   */
  public void reduceUsage(LivingEntity entity, int number) {
      if (!entity.m_9236_().f_46443_) {
          int newStacks = this.stackComponent.getStacks() - number;
          this.stackComponent.setStacks(entity, this, newStacks);
      }
  }

  /**
   * Builds the tree node at position (28, 8) with no prerequisite nodes.
   */
  private static AbilityNode createNode(LivingEntity entity) {
    AbilityNode flameOn = new AbilityNode(FlameOnAbility.INSTANCE.get().getLocalizedName(), FlameOnAbility.INSTANCE.get().getIcon(), new AbilityNode.NodePos(28.0f, 8.0f));
    
    NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get())
                        .and(DorikiUnlockCondition.atLeast(DORIKI));
    // Requires 3 martial-arts points, the Lunarian race and 500 doriki, and unlocking spends those
    // same 3 points before granting the ability.
    final NodeUnlockCondition unlockCondition = isLunarian.and(TrainingPointsUnlockCondition.martialArts(3.0f));
    final NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(3.0f).andThen(UnlockAbilityAction.unlock(INSTANCE));
    flameOn.setUnlockRule(unlockCondition, unlockAction);

    return flameOn;
  }
}
