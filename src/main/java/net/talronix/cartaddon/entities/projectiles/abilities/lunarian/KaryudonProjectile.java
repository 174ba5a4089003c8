/*
 * Defines a thin horizontal lightning beam that passes through entities. It deals direct damage to
 * entities along its path. Each time it hits a block, it sets off a fiery explosion centred on
 * that block. Ticking and beam drawing are inherited from NuHorizontalLightningEntity.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.lunarian;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuHorizontalLightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class KaryudonProjectile extends NuHorizontalLightningEntity {
    public KaryudonProjectile(EntityType<? extends KaryudonProjectile> type, Level world) {
        super(type, world);
    }

    public KaryudonProjectile(Level world, LivingEntity player, Ability ability) {
        // The level is not passed in here. The super constructor is given the player, the two
        // numeric beam parameters and the ability.
        super(CartProjectiles.KARYUDON.get(), player, 128.0F, 12.0F, ability);
        this.setDamage(55.0F);
        this.setMaxLife(35);
        // The beam is kept very thin and drawn as a single segment.
        this.setSize(0.1f);
        this.setSegments(1);
        this.setPassThroughEntities();
        // Only block hits have a custom handler. Entity damage comes from setDamage through the
        // base class.
        this.addBlockHitEvent(100, this::blockHitEvent);
    }

    private void blockHitEvent(BlockHitResult result) {
        // Explodes at the integer coordinates of the struck block.
        this.explode(result.m_82425_().m_123341_(), result.m_82425_().m_123342_(), result.m_82425_().m_123343_());
    }

    /**
     * Spares the owner and applies no knockback. Unlike AndonProjectile, the explosion plays its
     * sound. Power 4 with 25 static damage is less than the beam's own 55 damage.
     */
    private void explode(double x, double y, double z) {
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) -> {
            AbilityExplosion expl = comp.createExplosion(this, this.getOwner(), x, y, z, 4.0F);
            expl.setStaticDamage(25F);
            expl.disableExplosionKnockback();
            expl.setDamageOwner(false);
            expl.setFireAfterExplosion(true);
            expl.setExplosionSound(true);
            expl.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
            expl.m_46061_();
        });
    }
}
