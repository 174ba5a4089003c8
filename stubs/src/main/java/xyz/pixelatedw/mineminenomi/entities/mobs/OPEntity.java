// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;

// A One Piece NPC with a faction: it hunts players and NPCs of other factions nearby and fights them in melee.
public class OPEntity extends PathfinderMob {
	/**
	 * Fixed for every instance, so these NPCs never fight each other, unlike the mod's marines and
	 * pirates.
	 */
	private final String faction = "pirate";

	public OPEntity(EntityType<? extends OPEntity> type, Level level) { super(type, level); }

	public boolean isEnemy(LivingEntity e) {
		return ModEntityPredicates.getEnemyFactions(this).test(e) && (e instanceof Player || e instanceof OPEntity op && !faction.equals(op.faction));
	}

	@Override
	protected void m_8099_() { this.f_21345_.m_25352_(1, new FightGoal()); }

	private class FightGoal extends Goal {
		private int cooldown;

		FightGoal() { this.m_7021_(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK)); }

		@Override
		public boolean m_8036_() {
			if (m_5448_() == null || !isEnemy(m_5448_()))
				m_6710_(WyHelper.getNearbyLiving(m_20182_(), m_9236_(), 16, 8, 16, e -> isEnemy((LivingEntity) e)).stream().min(TargetHelper.closestComparator(m_20182_())).orElse(null));
			return m_5448_() != null;
		}

		@Override
		public void m_8041_() { m_21573_().m_26573_(); }

		@Override
		public void m_8037_() {
			LivingEntity target = m_5448_();
			if (target == null) return;
			m_21573_().m_5624_(target, 1.0);
			double reach = m_20205_() + target.m_20205_() + 1;
			if (--cooldown <= 0 && m_20280_(target) <= reach * reach) {
				m_7327_(target);
				cooldown = 20;
			}
		}
	}
}
