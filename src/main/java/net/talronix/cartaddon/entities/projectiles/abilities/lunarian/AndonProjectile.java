/*
 * Defines a short-range fire projectile that passes through blocks and entities. It explodes where
 * it strikes a block and also on every tick after its first few. Entities it touches are set
 * alight. While its eyes are under water and the server config permits it, it clears nearby liquid
 * and snow blocks in a small sphere. On the server, it spawns a cloud of fire particles on each
 * tick.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.lunarian;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.blockgen.BlockGenerators;
import xyz.pixelatedw.mineminenomi.api.blockgen.SimpleBlockPlacer;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.ServerConfig;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class AndonProjectile extends NuProjectileEntity{
    public AndonProjectile(EntityType<? extends AndonProjectile> type, Level world) {
        super(type, world);
    }

    /**
     * @param thrower  Entity that threw this projectile
     * @param ability Ability that created this projectile
     */
    public AndonProjectile(Level world, LivingEntity thrower, IAbility ability) {
        super(CartProjectiles.ANDON.get(), world, thrower, ability);
        this.setDamage(45F);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        // With a 16-tick life and explosions starting after tick 2, the projectile sets off
        // roughly a dozen explosions along its path.
        this.setMaxLife(16);
        this.setArmorPiercing(0.65f);
        this.addBlockHitEvent(100, this::blockHitEvent);
        this.addTickEvent(100, this::tickEvent);
        // The three handlers are registered separately. A block hit explodes at the block, while
        // the tick handler explodes at the projectile's own position.
        this.addEntityHitEvent(100, this::entityHitEvent);
    }

    private void entityHitEvent(EntityHitResult entityHitResult) {
        if (entityHitResult.m_82443_() instanceof LivingEntity livingEntity) {
            // Sets the living entity on fire for 5 seconds, on top of the projectile's base
            // damage.
            livingEntity.m_20254_(5);
        }
    }

    private void blockHitEvent(BlockHitResult result){
        // Uses the hit block's integer coordinates, which are its corner and not its centre, as
        // the explosion point.
        this.explode(result.m_82425_().m_123341_(), result.m_82425_().m_123342_(), result.m_82425_().m_123343_());
    }

    private void tickEvent(){
        // Once the tick count passes 2, an explosion follows the projectile on every tick until
        // its life ends.
        if(this.f_19797_>2){
            this.explode(this.m_20185_(), this.m_20186_(), this.m_20189_());
        }
        // Evaporate surrounding water while submerged
        if(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) && ServerConfig.getDestroyWater()){
            // Writes air into a radius-2 sphere. GRIEF_RULE approves only the liquid and snow
            // block tags, so other blocks are left in place.
            SimpleBlockPlacer placer = new SimpleBlockPlacer()
                .setBlock(Blocks.f_50016_.m_49966_())
                .setRule(GRIEF_RULE)
                .setSize(2);

            placer.generate(this.m_9236_(), this.m_20183_(), BlockGenerators.SPHERE);
            // Only positions the placer actually changed get steam particles, so dry surroundings
            // produce none.
            for (BlockPos blockPos : placer.getPlacedPositions()) {
                WyHelper.spawnParticles(ParticleTypes.f_123795_, (ServerLevel) this.m_20193_(), blockPos.m_123341_() + (WyHelper.randomDouble() / 2), blockPos.m_123342_() + 0.80D, blockPos.m_123343_() + (WyHelper.randomDouble() / 2));
                this.m_20193_().m_7106_(ParticleTypes.f_123762_, blockPos.m_123341_(), blockPos.m_123342_() + 1.1, blockPos.m_123343_(), 0.0, 0.0, 0.0);
            }
        }
        // Fire particles are spawned only on the server, which sends them out through WyHelper.
        if(!super.m_9236_().f_46443_){
            // Spawns 35 MERA particles per tick, each offset from the centre by random values
            // scaled by 2.5.
            for (int i = 0; i < 35; i++) {
                double offsetX = WyHelper.randomDouble()*2.5D;
                double offsetY = WyHelper.randomDouble()*2.5D;
                double offsetZ = WyHelper.randomDouble()*2.5D;
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                data.setLife(9);
                data.setSize(9.0F);
                WyHelper.spawnParticles(data, (ServerLevel) this.m_9236_(), 
                    super.m_20185_()+offsetX, super.m_20186_()+offsetY, super.m_20189_()+offsetZ);
            }
        }

    }


    /**
     * Shared by the block hit and the tick handler. The explosion has power 4 and 25 static
     * damage, with no knockback. It spares the owner, leaves fire behind and makes no sound.
     */
    private void explode(double x, double y, double z) {
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) -> {
            AbilityExplosion expl = comp.createExplosion(this, this.getOwner(), x, y, z, 4.0F);
            expl.setStaticDamage(25F);
            expl.disableExplosionKnockback();
            expl.setDamageOwner(false);
            expl.setFireAfterExplosion(true);
            expl.setExplosionSound(false);
            expl.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
            expl.m_46061_();
        });
    }

    /**
     * Restricts the water-clearing sphere in tickEvent to blocks tagged as liquids or snow.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder()
        .addApprovedTags(ModTags.Blocks.BLOCK_PROT_LIQUIDS, ModTags.Blocks.BLOCK_PROT_SNOW)
        .build();
}
