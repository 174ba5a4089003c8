/*
 * Defines a Lunarian racial punch ability that launches a flame projectile. The constructor wires
 * a ProjectileComponent that builds a fresh AndonProjectile for every shot, an ExplosionComponent,
 * and a tick event on the inherited continuous component. A shot is fired when the punch lands
 * (onHitEffect) or from the tick event. The tick path also starts the cooldown and ends the
 * continuity. Use requires a dry user, and createNode builds the skill-tree node that gates
 * unlocking by race, doriki and martial-arts points.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.AndonProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPBossEntity;

public class AndonAbility extends PunchAbility {
  /**
   * Minimum doriki checked by the unlock condition in createNode.
   */
  private static final int DORIKI = 2000;
  /**
   * Cooldown in ticks, shared by the tooltip, the tick-event cooldown start and getPunchCooldown.
   */
  private static final int COOLDOWN = 300;

  /**
   * Registers under the "andon" id in the cartaddon namespace, tagging damage from this ability as
   * fist-type, fire-element and hardening-natured, with createNode as the node factory.
   */
  public static final RegistryObject<AbilityCore<AndonAbility>> INSTANCE = CartModRegistry.registerAbility("andon", "Andon",
       (id, name) -> new AbilityCore.Builder<AndonAbility>(
        id, 
        name, 
        AbilityCategory.RACIAL, 
        AndonAbility::new)
       .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user generates flames into their hand, and launches it.", null)))
       .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { 
          AbilityDescriptionLine.NEW_LINE,
          CooldownComponent.getTooltip(COOLDOWN),
        })
       .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(new SourceType[] { SourceType.FIST })
        .setSourceElement(SourceElement.FIRE)
        .setNodeFactories(AndonAbility::createNode)
       .build("cartaddon")
      );

  private final ProjectileComponent projectileComponent;
  private final ExplosionComponent explosionComponent;

  public AndonAbility(AbilityCore<? extends PunchAbility> core) {
    super(core);
    // The factory is called for each shot, so every shot gets a new projectile bound to the
    // shooting entity and to this ability.
    this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
    this.explosionComponent = new ExplosionComponent(this);

    this.addComponents(this.projectileComponent, this.explosionComponent);
    // Runs while the punch is being held, letting the projectile fire without waiting for a hit.
    this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
    this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser);
  }

  private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
    // Because && binds tighter than ||, this fires when m_9236_().f_46443_ is false and f_20911_
    // is true, or for any OPBossEntity regardless of either flag.
    if (!entity.m_9236_().f_46443_ && entity.f_20911_ || entity instanceof OPBossEntity) {
      // Speed is 2.0, multiplied by LunarianHelper.SPEED_AMP when LunarianHelper.isSpeed reports
      // the entity in that state, with 0.0 as the last argument.
      this.projectileComponent.shoot(entity,  LunarianHelper.isSpeed(entity) ? 2.0F * LunarianHelper.SPEED_AMP : 2.0F, 0.0F);
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
      // The cooldown is started before continuity stops, so the ability is already cooling down
      // when the hold ends.
      this.continuousComponent.stopContinuity(entity);
    }

  }

  private AndonProjectile createProjectile(LivingEntity entity) {
    return new AndonProjectile(entity.m_9236_(), 
    entity,
    this);
  }

  /**
   * Reports the same 300-tick value as a float, 300.0.
   */
  public float getPunchCooldown() {
    return COOLDOWN;
  }

  /**
   * A landed punch also launches a projectile at the same speed as the tick path, then returns
   * true.
   */
  public boolean onHitEffect(LivingEntity entity, LivingEntity target, DamageSource damageSource) {

    this.projectileComponent.shoot(entity,
    LunarianHelper.isSpeed(entity) ? 2.0F * LunarianHelper.SPEED_AMP : 2.0F, 0.0F); 

    return true;
  }

  public boolean isParallel() {
    return true;
  }

  public int getUseLimit() {
    return 1;
  }
  
  /**
   * Builds the tree node at position (30, 6), linked to the Lunarian mode node and unlocked by
   * race, doriki and points.
   */
  private static AbilityNode createNode(final LivingEntity entity) {
    AbilityNode andon = new AbilityNode( AndonAbility.INSTANCE.get().getLocalizedName(), AndonAbility.INSTANCE.get().getIcon(), new AbilityNode.NodePos(30.0f,6.0f));
	// Takes the LunarianModeHandlerAbility node for the same entity as a prerequisite.
	andon.addPrerequisites(new AbilityNode[] {LunarianModeHandlerAbility.INSTANCE.get().getNode(entity)});
    NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get())
                        .and(DorikiUnlockCondition.atLeast(DORIKI));
    // Requires 5 martial-arts training points on top of the race and doriki checks.
    final NodeUnlockCondition unlockCondition = isLunarian.and(TrainingPointsUnlockCondition.martialArts(5.0f));
    // Unlocking spends the same 5 points, then grants the ability.
    final NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(5.0f).andThen(UnlockAbilityAction.unlock(INSTANCE));
    andon.setUnlockRule(unlockCondition, unlockAction);
    return andon;
  }
}
