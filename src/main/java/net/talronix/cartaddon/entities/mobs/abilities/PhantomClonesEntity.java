/*
 * Defines a summoned mob that fights for an owning entity. Only the two-argument constructor sets
 * the owner; an instance from the entity type factory has a null owner, so its single goal never
 * starts. Each tick, the goal picks a foe from the owner's combat records, chases it and strikes
 * in reach at most once per 20 ticks, or else follows the owner once it drifts away.
 */
package net.talronix.cartaddon.entities.mobs.abilities;

import java.util.EnumSet;

import net.talronix.cartaddon.init.CartMobs;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class PhantomClonesEntity extends PathfinderMob {
    private LivingEntity owner;

    public PhantomClonesEntity(EntityType<? extends PhantomClonesEntity> type, Level world) {
        super(type, world);
    }

    public PhantomClonesEntity(Level world, LivingEntity owner) {
        this(CartMobs.PHANTOM_CLONES.get(), world);
        this.owner = owner;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builds on the base mob attributes with f_22279_ at 0.3 and f_22281_ at 3.0; CartMobs
        // stores this builder for the PHANTOM_CLONES type.
        return m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FightForOwnerGoal());
    }

    // Fights whoever last hurt the owner or was last hurt by them, otherwise keeps close to the owner
    private class FightForOwnerGoal extends Goal {
        private int attackCooldown;

        FightForOwnerGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return owner != null && owner.m_6084_();
        }

        @Override
        public void m_8037_() {
            // The owner's m_21188_ entity is preferred and m_21214_ is the fallback; either is
            // skipped when isFoe rejects it.
            LivingEntity foe = isFoe(owner.m_21188_()) ? owner.m_21188_() : isFoe(owner.m_21214_()) ? owner.m_21214_() : null;
            if (foe == null) {
                // m_20280_ is compared as a square, like reach * reach below, so 16 means the
                // clone follows only beyond 4 blocks.
                if (m_20280_(owner) > 16)
                    m_21573_().m_5624_(owner, 1.0D);
                return;
            }
            m_21573_().m_5624_(foe, 1.0D);
            // Reach adds both m_20205_ values and 1. With 0.6 for each it is 2.2, so the squared
            // check passes at 4.84 or less.
            double reach = m_20205_() + foe.m_20205_() + 1;
            // The cooldown drops only on ticks with a foe and can go below zero while out of
            // reach, so the first hit in reach lands at once. After a hit, the next waits 20 such
            // ticks.
            if (--this.attackCooldown <= 0 && m_20280_(foe) <= reach * reach) {
                m_7327_(foe);
                this.attackCooldown = 20;
            }
        }

        private boolean isFoe(LivingEntity target) {
            // Rejects the owner and every clone of the same owner, so clones never pick each other
            // even when they trade hits.
            return target != null && target.m_6084_() && target != owner && !(target instanceof PhantomClonesEntity clone && clone.owner == owner);
        }
    }
}
