/*
 * Declares a projectile that passes through entities, with 30 damage and a 40-tick life. It uses
 * the KUNDALI_DRAGON_SWARM type from CartEntities and adds no hit events.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.bludgeon;

import net.talronix.cartaddon.init.CartEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class KundaliDragonSwarmProjectile extends NuProjectileEntity
{
	/**
	 * Sets no damage or life; those come only from the ability constructor.
	 */
	public KundaliDragonSwarmProjectile(EntityType<? extends KundaliDragonSwarmProjectile> type, Level world) {
		super(type, world);
	}

	public KundaliDragonSwarmProjectile(Level world, LivingEntity entity, IAbility ability)
	{
		super(CartEntities.KUNDALI_DRAGON_SWARM.get(), world, entity, ability);
		this.setDamage(30);
		this.setMaxLife(40);
		this.setPassThroughEntities();
	}
}
