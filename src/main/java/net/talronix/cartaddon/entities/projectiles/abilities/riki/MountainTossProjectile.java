/*
 * Large, unavoidable ability projectile whose size lives in synced entity data and drives its
 * block-hit explosion: the explosion's size is 0.6 times the size and it deals a static 80 damage.
 * Each tick, while its eye is in water and ServerConfig allows water destruction, it runs a sphere
 * block placer limited by GRIEF_RULE and puts particles at each placed position. Size starts at 0
 * in m_8097_ and is set to 20 by the ability constructor. increaseSize can reset it to a value
 * grown from 1 toward MAX_SIZE by the tick count.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.riki;

import java.util.Iterator;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.blockgen.BlockGenerators;
import xyz.pixelatedw.mineminenomi.api.blockgen.SimpleBlockPlacer;
import xyz.pixelatedw.mineminenomi.api.entities.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.ServerConfig;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class MountainTossProjectile extends NuProjectileEntity implements IFlexibleSizeProjectile
{
    /**
     * Sets no size, so SIZE keeps the 0 from m_8097_ unless set later, and a block hit would then
     * give an explosion of size 0.6 * 0 = 0.
     */
    public MountainTossProjectile(EntityType<? extends MountainTossProjectile> type, Level world)
    {
        super(type, world);
    }

    public MountainTossProjectile(Level world, LivingEntity player, IAbility ability)
    {
        super(CartProjectiles.MOUNTAIN_TOSS.get(), world, player, ability);

        this.setArmorPiercing(0.75F);
        this.setUnavoidable();
        this.setSize(20);
        // Entity collision size 10 is half the size value of 20 set just above.
        this.setEntityCollisionSizeAndUpdate(10);
        // DAMAGE is 80, the same figure as the explosion's static damage in blockHitEvent.
        this.setDamage(DAMAGE);

        this.addBlockHitEvent(100, this::blockHitEvent);
        this.addTickEvent(100, this::tickEvent);
    }

    private void blockHitEvent(BlockHitResult result)
    {
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) ->
        {
            // The centre is the hit block's integer coordinates, and at size 20 the explosion size
            // is 0.6 * 20 = 12.
            AbilityExplosion explosion = comp.createExplosion(this, this.getOwner(), result.m_82425_().m_123341_(), result.m_82425_().m_123342_(), result.m_82425_().m_123343_(), 0.6F * this.getSize());
            explosion.setStaticDamage(80);
            explosion.setFireAfterExplosion(false);
            // The smoke particle details use the same 0.6 * size, so they scale with the
            // explosion.
            explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), new CommonExplosionParticleEffect.Details(0.6F * this.getSize()));
            explosion.m_46061_();
        });
    }

    private void tickEvent()
    {
        // Clears water around the projectile while it is submerged
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) && ServerConfig.getDestroyWater())
        {
            // A size-9 sphere around the projectile's block position; GRIEF_RULE limits which
            // blocks the placer may replace.
            SimpleBlockPlacer placer = (new SimpleBlockPlacer()).setBlock(Blocks.f_50016_.m_49966_()).setRule(GRIEF_RULE).setSize(9);
            placer.generate(this.m_9236_(), this.m_20183_(), BlockGenerators.SPHERE);
            // The loop runs over the placer's placed positions, so the particle count follows how
            // many blocks it placed this tick.
            Iterator iterator = placer.getPlacedPositions().iterator();

            while(iterator.hasNext())
            {
                BlockPos blockPos = (BlockPos)iterator.next();
                // Two particles per position: one from WyHelper at 0.8 above the block, jittered
                // on x and z by WyHelper.randomDouble() / 2, and one unjittered at 1.1 above.
                WyHelper.spawnParticles(ParticleTypes.f_123795_, (ServerLevel)this.m_20193_(), blockPos.m_123341_() + WyHelper.randomDouble() / 2.0, blockPos.m_123342_() + 0.8, blockPos.m_123343_() + WyHelper.randomDouble() / 2.0);
                this.m_20193_().m_7106_(ParticleTypes.f_123762_, blockPos.m_123341_(), blockPos.m_123342_() + 1.1, blockPos.m_123343_(), 0.0, 0.0, 0.0);
            }
        }

    }

    public void m_8097_()
    {
        super.m_8097_();
        // Gives SIZE its starting value of 0 after the parent's entries.
        this.f_19804_.m_135372_(SIZE, 0.0F);
    }

    public void setSize(float size)
    {
        // Both accessors use f_19804_ under the SIZE key, the same value blockHitEvent reads
        // through getSize.
        this.f_19804_.m_135381_(SIZE, size);
    }

    public float getSize()
    {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void increaseSize()
    {
        // Grows linearly with f_19797_ as 1 + t * 19 / 160, capped at MAX_SIZE. For example, t =
        // 80 gives 10.5, and t = 160 or more gives 20. It replaces the current size rather than
        // adding to it, so calling it right after construction drops the size from 20 to about 1.
        this.setSize(Math.min(MAX_SIZE, 1 + this.f_19797_ * (MAX_SIZE - 1) / 160F));
    }

    private static final float MAX_SIZE = 20;
    private static final float DAMAGE = 80;
    private static final EntityDataAccessor<Float> SIZE;
    private static final BlockProtectionRule GRIEF_RULE;
    static
    {
        // The key is created once in this static block and is shared by every instance.
        SIZE = SynchedEntityData.m_135353_(MountainTossProjectile.class, EntityDataSerializers.f_135029_);
        // Approves blocks carrying the liquids and snow protection tags; tickEvent uses this rule
        // for its underwater sphere placer.
        GRIEF_RULE = (new BlockProtectionRule.Builder(new BlockProtectionRule[0])).addApprovedTags(new TagKey[]{ModTags.Blocks.BLOCK_PROT_LIQUIDS, ModTags.Blocks.BLOCK_PROT_SNOW}).build();
    }
}
