/*
 * Builds a projectile that deals 4 damage with 0.75 armor piercing, leaves one particle per tick
 * as a trail, and sets off a non-destructive explosion when it hits a block. Both behaviours are
 * hooks registered at priority 100 in the ability constructor, so an instance made through the
 * type-only constructor carries neither of them.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.uta;

import net.talronix.cartaddon.abilities.uta.UtaHelper;
import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.joml.Vector3f;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class CrescendoVolleyProjectile extends NuProjectileEntity {

	public CrescendoVolleyProjectile(EntityType<? extends CrescendoVolleyProjectile> type, Level world) {
		super(type, world);
	}
	
	public CrescendoVolleyProjectile(Level world, LivingEntity player, IAbility ability) {
        super(CartProjectiles.CRESCENDO_VOLLEY.get(), world, player, ability);

        this.setDamage(4.0F);
        this.setArmorPiercing(.75F);

        // Explode on hit
        this.addBlockHitEvent(100, this::onBlockImpactEvent);
        this.addTickEvent(100, this::onTickEvent);
    }

    private void onBlockImpactEvent(BlockHitResult res) {
		// The parent ability, or null when the projectile has none, is passed to the explosion
		// component, and the lambda configures the explosion built from the component it receives.
		ExplosionComponent.createExplosion(getParent().orElse(null), (comp) -> {
			AbilityExplosion explosion = comp.createExplosion(this, this.getOwner(), res.m_82425_().m_123341_(), res.m_82425_().m_123342_(), res.m_82425_().m_123343_(), 3);
			explosion.setStaticDamage(4.0f);
	        explosion.setDestroyBlocks(false);
	        explosion.disableExplosionKnockback();
	        explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION4);
			// All the settings above are applied before this final call on the explosion.
			explosion.m_46061_();
		}); 
    }
	
	private void onTickEvent() {
        // The body casts the level to ServerLevel, so it may run only when this flag is false.
        if (!super.m_9236_().f_46443_) {
            // UtaHelper picks the particle at random using the level's random source, and each
            // particle has life 30, size 2.5 and rotation vector (0, 1, 0).
            SimpleParticleData particle = new SimpleParticleData(UtaHelper.randomParticle(super.m_9236_().f_46441_));
            particle.setLife(30);
            particle.setSize(2.5f);
            particle.setRotation(new Vector3f(0.0f, 1.0f, 0.0f));
            WyHelper.spawnParticles(particle, (ServerLevel) super.m_9236_(), super.m_20185_(), super.m_20186_(), super.m_20189_());
        }
    }
}
