/*
 * Implements a charged empty-hand punch. Use starts a 20-tick charge; the start of the charge
 * blocks the user's movement and plays the punch animation. The end of the charge spawns an
 * air-crack particle effect in front of the user and fires one quake projectile, then stops the
 * animation and starts a 300-tick cooldown. The projectile component builds each shot through
 * createProjectile, tying the projectile to its user and this ability. The core is registered as a
 * Devil Fruit ability with a fist, hardening, shockwave damage source.
 */
package net.talronix.cartaddon.abilities.gura2;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.gura.ImprovedGekishinProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class Gekishin2Ability extends Ability
{
    private static final int COOLDOWN = 300;
    private static final int CHARGE_TIME = 20;

    public static final RegistryObject<AbilityCore<Gekishin2Ability>> INSTANCE = CartModRegistry.registerAbility("gekishin2", "Gekishin",
            (abilityId, registryName) -> new AbilityCore.Builder<Gekishin2Ability>(abilityId, registryName, AbilityCategory.DEVIL_FRUITS, Gekishin2Ability::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                            ImmutablePair.of("The user cracks the air with a charged punch, sending a quake forward that shatters everything in its path.", null)))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setSourceType(SourceType.FIST)
                    .setSourceElement(SourceElement.SHOCKWAVE)
                    .build("cartaddon"));

    /**
     * Only start and end handlers are chained and nothing runs on charge ticks, so the movement
     * block is applied once for the full charge length.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public Gekishin2Ability(AbilityCore<Gekishin2Ability> core) {
        super(core);

        this.addComponents(
                this.chargeComponent,
                this.animationComponent,
                this.projectileComponent,
                this.explosionComponent);

        this.addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
       this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The duration equals CHARGE_TIME, 20 ticks at amplifier 0, so the block lapses as the
        // charge runs out; changing CHARGE_TIME keeps the two in step.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME,0));
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // The particles and the shot happen only when this world check passes. The animation stop
        // and cooldown below run on every call.
        if(!entity.m_9236_().f_46443_){
            // The point lies 1.5 units along the direction vector from the entity's reference
            // position, placing the cracks just ahead of the user.
            Vec3 crack = entity.m_146892_().m_82549_(entity.m_20154_().m_82490_(1.5));
            WyHelper.spawnParticleEffect(CartParticleEffects.AIR_CRACKS.get(), entity, crack.f_82479_, crack.f_82480_, crack.f_82481_);
            // The two numeric arguments go to the projectile component unchanged, while the
            // projectile itself is created by createProjectile.
            this.projectileComponent.shoot(entity, 2, 1);
        }

        this.animationComponent.stop(entity);
        // The cooldown starts after the shot, so it counts from the release rather than from the
        // use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ImprovedGekishinProjectile createProjectile(LivingEntity entity) {
        return new ImprovedGekishinProjectile(entity.m_9236_(), entity, this);
    }
}
