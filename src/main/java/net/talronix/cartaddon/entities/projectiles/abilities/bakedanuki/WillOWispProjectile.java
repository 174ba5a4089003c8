/*
 * Fires a homing projectile with 15 damage and a 60-tick life. Each tick it steers at the closest
 * entity matching its owner's enemy factions within HOMING_RANGE. It calls m_20254_(5) on living
 * entities it hits, and on a block hit it makes a size 2.0 explosion that leaves fire. The three
 * events are independent and all are added in the ability constructor.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.bakedanuki;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class WillOWispProjectile extends NuProjectileEntity {
    private static final double HOMING_RANGE = 16;

    public WillOWispProjectile(EntityType<? extends WillOWispProjectile> type, Level world) {
        super(type, world);
    }

    public WillOWispProjectile(Level world, LivingEntity thrower, IAbility ability) {
        super(CartProjectiles.WILL_O_WISP.get(), world, thrower, ability);
        this.setDamage(15F);
        this.setMaxLife(60);
        this.addTickEvent(100, this::homingEvent);
        this.addEntityHitEvent(100, this::entityHitEvent);
        this.addBlockHitEvent(100, this::blockHitEvent);
    }

    // Turns towards the closest enemy of the owner, keeping its speed
    private void homingEvent() {
        // With no owner there are no enemy factions to filter by, so the projectile keeps its
        // current motion.
        if (this.getOwner() == null)
            return;
        // Uses HOMING_RANGE on all three axes. The match nearest the projectile wins, and nothing
        // changes when there is none.
        WyHelper.getNearbyLiving(this.m_20182_(), this.m_9236_(), HOMING_RANGE, HOMING_RANGE, HOMING_RANGE, ModEntityPredicates.getEnemyFactions(this.getOwner())).stream()
                .min(TargetHelper.closestComparator(this.m_20182_()))
                .ifPresent(target -> {
                    // Aims at the target's mid height, half of m_20206_ above its position, and
                    // normalises the offset to a unit heading.
                    Vec3 dir = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(this.m_20182_()).m_82541_();
                    // The heading is scaled by the current speed, the square root of the squared
                    // length, so homing only turns the projectile. For example, motion (0, 0, 2)
                    // turned towards a target straight along +x becomes (2, 0, 0).
                    this.m_20256_(dir.m_82490_(Math.sqrt(this.m_20184_().m_82556_())));
                });
    }

    private void entityHitEvent(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity livingEntity) {
            livingEntity.m_20254_(5);
        }
    }

    private void blockHitEvent(BlockHitResult result) {
        ExplosionComponent.createExplosion(this.getParent().orElse(null), (comp) -> {
            // Centred on the hit block's integer coordinates.
            AbilityExplosion expl = comp.createExplosion(this, this.getOwner(), result.m_82425_().m_123341_(), result.m_82425_().m_123342_(), result.m_82425_().m_123343_(), 2.0F);
            // With knockback, owner damage and block destruction off, the blast only hurts others
            // and then leaves fire.
            expl.disableExplosionKnockback();
            expl.setDamageOwner(false);
            expl.setDestroyBlocks(false);
            expl.setFireAfterExplosion(true);
            // All settings must come before this call, which is made last.
            expl.m_46061_();
        });
    }
}
