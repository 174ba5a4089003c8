// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

import java.util.function.BiPredicate;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class TargetPredicate {
	private BiPredicate<LivingEntity, LivingEntity> test = (user, target) -> target != user && target.m_6084_();

	public TargetPredicate testEnemyFaction() {
		this.test = this.test.and((user, target) -> ModEntityPredicates.getEnemyFactions(user).test(target));
		return this;
	}

	public TargetPredicate testFriendlyFaction() {
		this.test = this.test.and((user, target) -> !ModEntityPredicates.getEnemyFactions(user).test(target));
		return this;
	}

	public boolean test(LivingEntity user, LivingEntity target) { return this.test.test(user, target); }
}
