/*
 * Defines a heavy projectile that passes through blocks and entities and leaves a trail of smoke
 * and explosions behind it. On every tick, onTickEvent spawns a burst of particles. When
 * explosionInterval allows, it also sets off an explosion at the projectile's current position. Up
 * to 51 of the blocks removed by that explosion are turned into falling blocks and flung back over
 * the projectile's path.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.gura;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class ImprovedGekishinProjectile extends NuProjectileEntity {
    /**
     * Kept for the projectile's whole life, so the explosion can be gated across ticks while
     * particles still spawn on every tick.
     */
    private Interval explosionInterval = new Interval(2);

    public ImprovedGekishinProjectile(EntityType<? extends ImprovedGekishinProjectile> type, Level world) {
        super(type, world);
    }

    /**
     * @param player Entity that launched this projectile
     */
    public ImprovedGekishinProjectile(Level world, LivingEntity player, IAbility ability) {
        super(CartProjectiles.GEKISHIN.get(), world, player, ability);
        this.setDamage(70F);
        this.setMaxLife(55);
        this.setEntityCollisionSize(5.0D);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        // Comes after the 5.0 call, so 3.0 is the collision size that remains in effect.
        this.setEntityCollisionSize(3.0D);
        this.setArmorPiercing(0.75f);
        this.addTickEvent(100, this::onTickEvent);
    }

    private void onTickEvent(){
        // Runs 32 iterations, which gives 16 of each kind per tick. Even indices spawn one vanilla
        // particle close to the centre, using a 1.5 scale. Odd indices spawn a large, short-lived
        // moku particle with a 5.0 scale on its offset.
        for (int i = 0; i < 32; i++) {
            if (i % 2 == 0) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123813_,
                this.m_20185_() + WyHelper.randomDouble() * 1.5D,
                this.m_20186_() + WyHelper.randomDouble() * 1.5D,
                this.m_20189_() + WyHelper.randomDouble() * 1.5D, 1, 0, 0, 0, 0);
            } else {
                double offsetX = WyHelper.randomDouble() * 5D;
                double offsetY = WyHelper.randomDouble() * 5D;
                double offsetZ = WyHelper.randomDouble() * 5D;
                // Picks one of the two smoke particle types with roughly equal odds, using the
                // entity's own random source.
                SimpleParticleData data = new SimpleParticleData(this.f_19796_.m_188500_() > 0.5D ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get());
                data.setLife(10);
                data.setSize(10.0F);
                WyHelper.spawnParticles(data, (ServerLevel) this.m_9236_(),
                        this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
            }
        }
        // Returns only after the particle loop, so skipped ticks still show smoke but make no
        // explosion.
        if (!this.explosionInterval.canTick())
            return;
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) -> {
            int launched = 0;
            // The explosion is centred on the projectile itself with power 8 and is attributed to
            // the owner.
            AbilityExplosion expl = comp.createExplosion(this.getOwner(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0F);
            expl.setStaticBlockResistance(1.35F);
            expl.setProtectOwnerFromFalling(true);
            expl.setExplosionSound(false);
            expl.setSmokeParticles(null);
            expl.setStaticDamage(15F);
            // Called before the explosion runs, so the blocks it removes are collected for
            // getBlownStates in the loop below.
            expl.addRemovedBlocksToList();
            expl.m_46061_();
            // Launch the blown blocks as falling blocks, capped in count
            for (AbilityExplosion.RemovedBlock entry : expl.getBlownStates()) {
                FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(this.m_9236_(),
                        entry.pos(), entry.state());
                fallingBlock.f_31943_ = false;
                fallingBlock.f_31942_ = 1;
                // This is the unit direction from the projectile to the block, doubled.
                Vec3 dirVec = fallingBlock.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82542_(2.0D, 2.0D, 2.0D);
                // Negating x and z pulls blocks back toward the projectile's line instead of
                // outward, and adds a 1.5 upward kick. For example, a block 3 east at the same
                // height gives dirVec (2,0,0), so its motion is (-2, 1.5, 0).
                AbilityHelper.setDeltaMovement(fallingBlock, -dirVec.f_82479_, 1.50D + dirVec.f_82480_, -dirVec.f_82481_);
                // The pre-increment is checked after each launch, so the loop stops after the 51st
                // block. Any later blocks stay removed but are not launched.
                if (++launched > 50)
                    break;
            }
        });
    }
}
