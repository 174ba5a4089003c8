/*
 * Uses the same pass-through, tall-column projectile setup as the spears but is weaker, with 50
 * damage and 0.65 armor piercing. On a living hit it applies rooted and dehydration at level II
 * and no bleeding.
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

public class RootRampageProjectile extends NuProjectileEntity
{
	/**
	 * Takes only the type and level and sets none of the stats in the other constructor.
	 */
	public RootRampageProjectile(EntityType<? extends RootRampageProjectile> type, Level world)
	{
		super(type, world);
	}

	public RootRampageProjectile(Level world, LivingEntity entity, IAbility ability)
	{
		super(CartProjectiles.ROOT_RAMPAGE.get(), world, entity, ability);
		this.setDamage(50);
		this.setArmorPiercing(0.65F);
		this.setMaxLife(10);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();
		this.setEntityCollisionSize(1.75, 5, 1.75);
		this.addEntityHitEvent(100, this::entityHitEvent);
	}

	private void entityHitEvent(EntityHitResult result)
	{
		Entity hit = result.m_82443_();
		// Entities that are not a LivingEntity get no effects from this handler.
		if(hit instanceof LivingEntity)
		{
			LivingEntity target = (LivingEntity)hit;
			// Amplifier 1 means level II. Rooted lasts 100 ticks (5 s) and dehydration 200 ticks
			// (10 s).
			target.m_7292_(new MobEffectInstance(CartEffects.ROOTED.get(), 100, 1));
			target.m_7292_(new MobEffectInstance(ModEffects.DEHYDRATION.get(), 200, 1));
		}
	}
}
