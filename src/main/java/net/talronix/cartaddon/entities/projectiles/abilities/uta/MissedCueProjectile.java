/*
 * Defines a projectile that deals 25 damage with 0.25 armor piercing and a max life of 40, and
 * adds no hit behaviour of its own.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.uta;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class MissedCueProjectile extends NuProjectileEntity {

	public MissedCueProjectile(EntityType<? extends MissedCueProjectile> type, Level world) {
		super(type, world);
		// Only this constructor registers the tick hook, because the ability constructor calls the
		// superclass directly and never reaches this line.
		this.addTickEvent(100, this::onTickEvent);
	}

	public MissedCueProjectile(Level world, LivingEntity player, Ability ability) {
        super(CartProjectiles.MISSED_CUE.get(), world, player, ability);

        this.setDamage(25F);
        this.setMaxLife(40);
        this.setArmorPiercing(.25F);
    }

    private void onTickEvent() {
        if (!super.m_9236_().f_46443_) {
        }
    }
}
