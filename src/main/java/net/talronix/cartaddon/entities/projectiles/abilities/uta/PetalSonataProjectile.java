/*
 * Builds a projectile that deals 40 damage with 0.5 armor piercing, passes through blocks and
 * entities, and lives at most 32. Every explosion goes through explode, which is called from the
 * block-hit hook at the hit coordinates and from the tick hook at the same coordinates the
 * particles use, once the counter field passes 2. The tick hook also scatters two particle clouds
 * around the projectile on each tick.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.uta;

import net.talronix.cartaddon.abilities.uta.UtaHelper;
import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PetalSonataProjectile extends NuProjectileEntity {

	public PetalSonataProjectile(EntityType<? extends PetalSonataProjectile> type, Level world) {
		super(type, world);
	}
	
	public PetalSonataProjectile(Level world, LivingEntity thrower, IAbility ability) {
        super(CartProjectiles.PETAL_SONATA.get(), world, thrower, ability);

        this.setDamage(40F);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.setMaxLife(32);
        this.setArmorPiercing(.5F);

        // Explode on hit
        this.addBlockHitEvent(100, this::blockHitEvent);
        // Both hooks exist only on projectiles fired from an ability, not on those made with the
        // type-only constructor.
        this.addTickEvent(100, this::tickEvent);
    }

	private void blockHitEvent(BlockHitResult res) {
		explode(res.m_82425_().m_123341_(), res.m_82425_().m_123342_(), res.m_82425_().m_123343_());
    }
	
	private void tickEvent() {

		// This check sits outside the flag guard below, so explode runs on every tick past 2, and
		// each call creates a separate explosion.
		if (super.f_19797_ > 2) { explode(super.m_20185_(), super.m_20186_(), super.m_20189_()); }
		
		if (!super.m_9236_().f_46443_) {
			// The outer cloud has 20 particles with life 30 and size 3, and each axis offset is a
			// random value doubled.
			for (int i = 0; i < 20; i++) {
				double motX = WyHelper.randomDouble() * 2;
				double motY = WyHelper.randomDouble() * 2;
				double motZ = WyHelper.randomDouble() * 2;
				
	            SimpleParticleData particle = new SimpleParticleData(UtaHelper.randomParticle(super.m_9236_().f_46441_));
	            particle.setLife(30);
	            particle.setSize(3f);
	            WyHelper.spawnParticles(particle, (ServerLevel) super.m_9236_(), super.m_20185_() + motX, super.m_20186_() + motY, super.m_20189_() + motZ);
            }
			
			// The inner cloud has 10 smaller particles with life 7, and their offsets are halved.
			// Both clouds draw from the same random source, so these offsets are a quarter the
			// scale of the outer ones.
			for (int i = 0; i < 10; i++) {
				double motX = WyHelper.randomDouble() / 2;
				double motY = WyHelper.randomDouble() / 2;
				double motZ = WyHelper.randomDouble() / 2;

	            SimpleParticleData particle = new SimpleParticleData(UtaHelper.randomParticle(super.m_9236_().f_46441_));
	            particle.setLife(7);
	            particle.setSize(1.2f);
	            WyHelper.spawnParticles(particle, (ServerLevel) super.m_9236_(), super.m_20185_() + motX, super.m_20186_() + motY, super.m_20189_() + motZ);
            }
        }
    }
	
	/**
	 * Builds the explosion at the given point with 4 as its last creation argument, 25 static
	 * damage, no knockback, no sound, owner damage turned off and EXPLOSION2 smoke. Unlike
	 * Crescendo Volley, it leaves the block-destruction setting at its default.
	 */
	private void explode(double blockX, double blockY, double blockZ) {
		ExplosionComponent.createExplosion(getParent().orElse(null), (comp) -> {
			AbilityExplosion explosion = comp.createExplosion(this, this.getOwner(), blockX, blockY, blockZ, 4);
			explosion.setStaticDamage(25F);
			explosion.disableExplosionKnockback();
			explosion.setDamageOwner(false);
			explosion.setExplosionSound(false);
			explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
			explosion.m_46061_();
		});
	}
	
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder().addApprovedTags(ModTags.Blocks.BLOCK_PROT_LIQUIDS, ModTags.Blocks.BLOCK_PROT_SNOW).build();
}
