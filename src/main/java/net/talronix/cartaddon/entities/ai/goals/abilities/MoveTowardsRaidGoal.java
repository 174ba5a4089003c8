/*
 * Sends an OPEntity to the centre of its CartRaid. The goal starts only while the raid is active
 * and the entity is more than 8 blocks away. It paths once to the centre and continues while the
 * raid stays active and the navigation's m_26571_ reports false.
 */
package net.talronix.cartaddon.entities.ai.goals.abilities;

import java.util.EnumSet;

import net.talronix.cartaddon.raid.CartRaid;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Raid mobs spawn away from the raid and walk into it
public class MoveTowardsRaidGoal extends Goal {

    private final OPEntity entity;
    private final CartRaid raid;

    public MoveTowardsRaidGoal(OPEntity entity, CartRaid raid) {
        this.entity = entity;
        this.raid = raid;
        // Claims only the MOVE flag, so goals holding other flags can run alongside it.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Compares a squared distance with 64 to skip a square root. An entity 8 blocks or closer
        // never starts the goal.
        return this.raid.isActive() && this.raid.getCenter().m_123331_(this.entity.m_20183_()) > 8 * 8;
    }

    @Override
    public boolean m_8045_() {
        return this.raid.isActive() && !this.entity.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        BlockPos center = this.raid.getCenter();
        // The 0.5 offsets aim at the middle of the centre block's footprint rather than its
        // corner; the speed factor is 1.0.
        this.entity.m_21573_().m_26519_(center.m_123341_() + 0.5, center.m_123342_(), center.m_123343_() + 0.5, 1.0);
    }
}
