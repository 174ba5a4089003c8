/*
 * Ability projectile with 75 damage and 0.85 armor piercing that is set to pass through entities.
 * Each living entity it hits gets bleeding and dehydration for 300 ticks and rooted for 100, all
 * at level I. Unlike the spear and rampage projectiles, it sets no max life, no block pass-through
 * and no custom collision size.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.mori;

import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SkewerProjectile extends NuProjectileEntity
{
	/**
	 * Takes only the type and level and sets none of the stats in the other constructor.
	 */
	public SkewerProjectile(EntityType<? extends SkewerProjectile> type, Level world) {
		super(type, world);
	}

	public SkewerProjectile(Level world, LivingEntity entity, IAbility ability)
	{
		super(CartProjectiles.MORI_SKEWER.get(), world, entity, ability);
		this.setDamage(75);
		this.setArmorPiercing(0.85F);
		this.setPassThroughEntities();
		this.addEntityHitEvent(100, this::entityHitEvent);
	}

	private void entityHitEvent(EntityHitResult result)
	{
		Entity entity = result.m_82443_();

		if (entity instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) entity;
			// Bleeding here lasts 300 ticks (15 s), three times the spear's 100.
			target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 300, 0));
			target.m_7292_(new MobEffectInstance(ModEffects.DEHYDRATION.get(), 300, 0));
			target.m_7292_(new MobEffectInstance(CartEffects.ROOTED.get(), 100, 0));
		}
	}
}
