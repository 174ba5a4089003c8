/*
 * Defines a Twin Barrel style ability that fires bullet projectiles which explode on impact,
 * drawing ammunition from the user's inventory. A continuous component drives a repeater. Starting
 * continuity starts the repeater, wears both held items and plays an arm animation. Each repeater
 * trigger shoots one projectile. The repeater's stop callback ends continuity, and the end
 * callback then stops the animation and repeater and starts the cooldown. The bulletStack field is
 * shared between the callbacks: the tick callback refills it from the inventory, createProjectile
 * reads it to choose the bullet type, and the trigger consumes from it.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class DangiriganAbility extends Ability {
    
    /**
     * Started in endContinuityEvent, so the 200 cooldown runs from when firing stops, not from
     * when the ability is used.
     */
    private static final int COOLDOWN = 200;

    public static final RegistryObject<AbilityCore<DangiriganAbility>> INSTANCE = CartModRegistry.registerAbility("dangirigan", "Dangirigan",
            (id, name) -> new AbilityCore.Builder<DangiriganAbility>(id, name, AbilityCategory.STYLE, DangiriganAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, Pair.of("The user fires two powerful shots, which count as slash attacks.", null)))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                    .setNodeFactories(DangiriganAbility::createNode)
                    .build("cartaddon"));

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Its stop event closes continuity, which is how the ability ends once the repeater finishes.
     * The trigger event is what fires each shot.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
		.addTriggerEvent(this::triggerRepeaterEvent)
        .addStopEvent(this::stopRepeaterEvent);

	/**
	 * The projectile component calls createProjectile for every shot, so the bullet type follows
	 * whatever bulletStack holds at that moment.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    private final AnimationComponent animationComponent;

    /**
     * Kept between uses and only replaced after the tick callback finds it failing the m_41619_
     * test. A stack found during one use can therefore still be in place the next time.
     */
    private ItemStack bulletStack = ItemStack.f_41583_;

    private final ExplosionComponent explosionComponent;

    public DangiriganAbility(AbilityCore<DangiriganAbility> core) {
        super(core);

        this.animationComponent = new AnimationComponent(this);
        this.explosionComponent = new ExplosionComponent(this);

        // Unlike the explosion and animation components, the continuous, repeater and projectile
        // components come from field initializers. All five are registered together here.
        this.addComponents(this.animationComponent, this.continuousComponent, this.repeaterComponent, this.projectileComponent, this.explosionComponent);

        // Holding the twin barrel weapon is the only use check; there is no momentum or fruitless
        // condition.
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // No duration is given here. The code in this file ends continuity through stopContinuity,
        // either from the repeater's stop event or from the checks in the tick callback.
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.repeaterComponent.start(entity, 2, 4);
        // The main-hand stack and then the off-hand stack each get m_41622_ with amount 1. Each
        // callback passes its own equipment slot.
        ItemStack stack = entity.m_21205_();
        
        stack.m_41622_(1, entity, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
        stack = entity.m_21206_();
        stack.m_41622_(1, entity, (user) -> {
            user.m_21166_(EquipmentSlot.OFFHAND);
        });
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
    	// There is no return after stopping, so the ammunition check below still runs on the same
    	// tick.
    	if (!CartAbilityUseConditions.usingTwinBarrel(entity)) {
    		this.continuousComponent.stopContinuity(entity);
    	}
        // A new stack is only searched for when the current one fails the m_41619_ test.
        if (bulletStack.m_41619_()) {
            findNewStack(entity);
            // Only players stop for lack of ammunition. Other entities keep firing with
            // bulletStack as it stands.
            if (entity instanceof Player && bulletStack.m_41619_()) {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
		this.repeaterComponent.stop(entity);

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		// One projectile is fired per trigger, with 5 and 0 passed to shoot.
		this.projectileComponent.shoot(entity, 5, 0);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.PISTOL_SHOOT.get(), SoundSource.PLAYERS, 2.0F, 0.25f + (entity.m_217043_().m_188501_() / 5));
        // Players have a 30% chance to use up a bullet per shot
        if (entity instanceof Player) {
            // Math.random returns a value in [0, 1), so ran falls in [0, 100). Other entities
            // never reduce the stack.
            double ran = Math.random() * 100;
            if (ran < 30) {
                bulletStack.m_41774_(1);
            }
        }
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
    	// Ending continuity here also runs endContinuityEvent, which stops the animation and
    	// starts the cooldown.
    	this.continuousComponent.stopContinuity(entity);
    }

    private NuProjectileEntity createProjectile(LivingEntity entity)
    {
        NuProjectileEntity proj;

        // Only an exact match with the Kairoseki bullet item selects the Kairoseki projectile. Any
        // other item goes to the normal bullet branch.
        if (this.bulletStack.m_41720_() == ModItems.KAIROSEKI_BULLET.get()) {
            proj = new KairosekiBulletProjectile(entity.m_9236_(), entity);
            // Both branches set damage 50, identical hit events and life 80; only the projectile
            // class differs.
            proj.setDamage(50.0F);

            // The hit events are registered with priority 100. The explosion fires only once the
            // projectile's f_19797_ value has reached 2.
            proj.addBlockHitEvent(100, (hit) -> {
				if (proj.f_19797_ >= 2) {
					// For a block hit, the explosion is centred on the three coordinates of the
					// hit block position.
					AbilityExplosion explosion = explosionComponent.createExplosion(proj, proj.getOwner(), hit.m_82425_().m_123341_(), hit.m_82425_().m_123342_(), hit.m_82425_().m_123343_(), 1F);
					explosion.setStaticDamage(5F);
					// Power 1 with a fixed 5 damage, and blocks are left intact.
					explosion.setDestroyBlocks(false);
					explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
					explosion.m_46061_();
				}
			});
            proj.addEntityHitEvent(100, (hit) -> {
				if (proj.f_19797_ >= 2) {
					// For an entity hit, the explosion is centred on the struck entity's position
					// rather than on the exact impact point.
					AbilityExplosion explosion = explosionComponent.createExplosion(proj, proj.getOwner(), hit.m_82443_().m_20185_(), hit.m_82443_().m_20186_(), hit.m_82443_().m_20189_(), 1F);
					explosion.setStaticDamage(5F);
					explosion.setDestroyBlocks(false);
					explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
					explosion.m_46061_();
				}
            });
            
            // Sets the projectile's life to 80.
            proj.setLife(80);
        } else {
            // Reached both for ordinary ammunition and for a stack that fails every test.
            proj = new NormalBulletProjectile(entity.m_9236_(), entity);
            proj.setDamage(50.0F);
    
            proj.addBlockHitEvent(100, (hit) -> {
				// Same f_19797_ threshold of 2 as in the Kairoseki branch.
				if (proj.f_19797_ >= 2) {
					AbilityExplosion explosion = explosionComponent.createExplosion(proj, proj.getOwner(), hit.m_82425_().m_123341_(), hit.m_82425_().m_123342_(), hit.m_82425_().m_123343_(), 1F);
					explosion.setStaticDamage(5F);
					explosion.setDestroyBlocks(false);
					explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
					explosion.m_46061_();
				}
			});
            proj.addEntityHitEvent(100, (hit) -> {
				if (proj.f_19797_ >= 2) {
					AbilityExplosion explosion = explosionComponent.createExplosion(proj, proj.getOwner(), hit.m_82443_().m_20185_(), hit.m_82443_().m_20186_(), hit.m_82443_().m_20189_(), 1F);
					explosion.setStaticDamage(5F);
					explosion.setDestroyBlocks(false);
					explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
					explosion.m_46061_();
				}
            });
    
            proj.setLife(80);
        }

        return proj;
    }

    private void findNewStack(LivingEntity entity) {
        // Scans everything ItemsHelper reports for the entity, in list order.
        List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stack = inventory.get(i);
            // The first stack that is non-null, passes m_41619_ negated, matches GUN_AMMO and has
            // an m_41613_ value of at least 4 is taken. For example, a stack showing 3 is skipped
            // in favour of a later one showing 4. If nothing matches, bulletStack keeps its
            // previous value.
            if (stack != null && !stack.m_41619_() && ModGunItem.GUN_AMMO.test(stack) && stack.m_41613_() >= 4) {
                bulletStack = stack;
                break;
            }
        }
    }

    /**
     * Places the node at (27, 0), behind Double Shots. It uses the same style requirement and 3
     * accuracy point cost as Bullet Rush.
     */
    private static AbilityNode createNode(LivingEntity entity) {
		AbilityNode dangirigan = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(27, 0));

        dangirigan.addPrerequisites(DoubleShotsAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
		NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(3));
		NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(3).andThen(UnlockAbilityAction.unlock(INSTANCE));
    	dangirigan.setUnlockRule(unlockCondition, unlockAction);

		return dangirigan;
	}

}
