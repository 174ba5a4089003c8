/*
 * Fires a projectile with 100 damage and a 20-tick life that passes through entities. It throws
 * each entity it hits along its own heading on the first and third axes, with a fixed lift of 0.5.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.advanced;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class DivineDepartureProjectile extends NuProjectileEntity {
    /**
     * Scales the unit heading for the push. A heading of (0.6, 0, 0.8) gives the hit entity (3.6,
     * 0.5, 4.8).
     */
    private static final double KNOCKBACK = 6.0D;

    public DivineDepartureProjectile(EntityType<? extends DivineDepartureProjectile> type, Level world) {
        super(type, world);
    }

    public DivineDepartureProjectile(Level world, LivingEntity thrower, IAbility ability) {
        super(CartProjectiles.DIVINE_DEPARTURE.get(), world, thrower, ability);
        this.setDamage(100F);
        this.setMaxLife(20);
        this.setPassThroughEntities();
        this.addEntityHitEvent(100, this::entityHitEvent);
    }

    // Throws every target hit far away along the slash's path
    private void entityHitEvent(EntityHitResult result) {
        // Normalising makes the push independent of projectile speed. The second heading component
        // is ignored in favour of the fixed 0.5.
        Vec3 dir = this.m_20184_().m_82541_();
        AbilityHelper.setDeltaMovement(result.m_82443_(), dir.f_82479_ * KNOCKBACK, 0.5D, dir.f_82481_ * KNOCKBACK);
    }
}
