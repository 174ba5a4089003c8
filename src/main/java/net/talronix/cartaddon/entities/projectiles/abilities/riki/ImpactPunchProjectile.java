/*
 * Short-lived ability projectile (max life 5, damage 10, 0.75 armor piercing) set to pass through
 * blocks and entities. It trails particles each tick and, on a block hit, sets off an explosion of
 * size 7 at its own position. The constructor registers both handlers. tickEvent only emits
 * particles when the level's f_46443_ flag is false, and blockHitEvent builds the explosion
 * through the parent ability's ExplosionComponent.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.riki;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.core.particles.ParticleTypes;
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

public class ImpactPunchProjectile extends NuProjectileEntity
{
    /**
     * Takes only the type and level and sets none of the stats or handlers in the other
     * constructor.
     */
    public ImpactPunchProjectile(EntityType<? extends ImpactPunchProjectile> type, Level world) {
        super(type, world);
    }

    public ImpactPunchProjectile(Level world, LivingEntity entity, IAbility ability)
    {
        super(CartProjectiles.IMPACT_PUNCH.get(), world, entity, ability);

        this.setMaxLife(5);
        this.setDamage(10);
        this.setArmorPiercing(0.75f);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();

        this.addBlockHitEvent(100, this::blockHitEvent);
        this.addTickEvent(100, this::tickEvent);
    }

    private void blockHitEvent(BlockHitResult result)
    {
        // getParent returns an Optional; when no parent ability is present, null is passed on to
        // ExplosionComponent.createExplosion.
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) ->
        {
            // The centre is the projectile's own coordinates at hit time, not the hit block's, and
            // the size argument is a fixed 7.
            AbilityExplosion explosion = comp.createExplosion(this, this.getOwner(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 7f);
            explosion.setExplosionSound(true);
            // The owner is spared and no fire follows the blast.
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setDamageEntities(true);
            explosion.setFireAfterExplosion(false);
            explosion.setDamageEntities(false);
            explosion.m_46061_();
        });
    }

    private void tickEvent()
    {
        // The ServerLevel casts below only run when this flag is false.
        if (!this.m_9236_().f_46443_)
        {
            double xx;
            double yy;
            double zz;
            // Twenty passes per tick, each picking one random offset from the projectile. Both
            // particle types are emitted at that same point and differ only in their last
            // argument, -0.1 versus 0.1.
            for (int i = 0; i < 20; i++)
            {
                xx = WyHelper.randomDouble() / 1.25;
                yy = WyHelper.randomDouble() / 1.25;
                zz = WyHelper.randomDouble() / 1.25;
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_() + xx, this.m_20186_() + yy, this.m_20189_() + zz, 1, 0, 0, 0, -0.1);
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123762_, this.m_20185_() + xx, this.m_20186_() + yy, this.m_20189_() + zz, 1, 0, 0, 0, 0.1);
            }
        }
    }
}
