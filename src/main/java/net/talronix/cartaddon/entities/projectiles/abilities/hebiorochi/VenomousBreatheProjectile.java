/*
 * Defines a short-lived poison breath projectile that passes through entities. It deals light
 * damage and afflicts every living entity it touches with two timed effects. While alive, it
 * spawns its own particle effect from the server side on each tick.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.hebiorochi;

import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class VenomousBreatheProjectile extends NuProjectileEntity {
    public VenomousBreatheProjectile(EntityType<? extends VenomousBreatheProjectile> type, Level world) {
        super(type, world);
    }

    public VenomousBreatheProjectile(Level world, LivingEntity thrower, IAbility ability) {
        super(CartProjectiles.VENOMOUS_BREATHE.get(), world, thrower, ability);
        this.setDamage(5f);
        this.setMaxLife(30);
        this.setPassThroughEntities();
        this.setArmorPiercing(0.75f);
        // The hit handler runs for each entity the projectile passes through, not just the first
        // one.
        this.addEntityHitEvent(100, this::entityImpactEvent);
        this.addTickEvent(100, this::tickEvent);
    }

    private void entityImpactEvent(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity targetLiving) {
            // The effect lasts 100 ticks, which is 5 seconds at the normal 20 ticks per second, at
            // the lowest amplifier. Non-living entities take only the projectile's base damage.
            targetLiving.m_7292_(new MobEffectInstance(ModEffects.DEHYDRATION.get(), 100, 0));
            // The poison lasts 60 ticks, about 3 seconds, so it ends before the dehydration does.
            targetLiving.m_7292_(new MobEffectInstance(CartEffects.HEBI_POISON.get(), 60, 0));
        }
    }


    private void tickEvent(){
        // The particle effect is only triggered on the server, so the client never triggers it
        // directly.
        if(!this.m_9236_().f_46443_){
            WyHelper.spawnParticleEffect(CartParticleEffects.VENOMOUS_BREATHE.get(), this, 
                this.m_20185_(), this.m_20186_(), this.m_20189_());
        }
    }

}
