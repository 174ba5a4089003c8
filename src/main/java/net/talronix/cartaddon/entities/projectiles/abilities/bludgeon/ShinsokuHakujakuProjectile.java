/*
 * Fires a short-lived wide projectile with 40 damage, a 20-tick life and a collision size of 3. On
 * hitting a living entity it applies ModEffects.DIZZY for 40 ticks and flings the target along the
 * projectile's heading.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.bludgeon;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ShinsokuHakujakuProjectile extends NuProjectileEntity
{
	public ShinsokuHakujakuProjectile(EntityType<? extends ShinsokuHakujakuProjectile> type, Level world) {
		super(type, world);
	}

	public ShinsokuHakujakuProjectile(Level world, LivingEntity entity, IAbility ability)
	{
		super(CartProjectiles.SHINSOKU_HAKU.get(), world, entity, ability);
		this.setDamage(40);
		this.setMaxLife(20);
		// Unlike the pass-through projectiles, no setPassThroughEntities call is made here.
		this.setEntityCollisionSize(3);
		this.addEntityHitEvent(100, this::entityHitEvent);
	}

	private void entityHitEvent(EntityHitResult result)
	{
		if (result.m_82443_() instanceof LivingEntity target) {
			target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 40, 0));
			// The unit heading times 3 makes the push independent of projectile speed. Heading (1,
			// 0, 0) gives (3, 1, 0) once the fixed upward 1 is set.
			Vec3 knockback = this.m_20184_().m_82541_().m_82490_(3);
			AbilityHelper.setDeltaMovement(target, knockback.f_82479_, 1, knockback.f_82481_);
		}
	}
}
