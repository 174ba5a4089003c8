// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.TargetPredicate;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class RangeComponent extends AbilityComponent<IAbility> {
	public RangeComponent(IAbility ability) { super(ModAbilityComponents.RANGE.get(), ability); }

	public static IDescriptionLine getTooltip(float range, RangeType type) { return AbilityTooltipsHelper.stat("Range", range + " blocks" + (type == RangeType.LINE ? " (line)" : " (area)")); }

	public static IDescriptionLine getTooltip(Function<LivingEntity, Float> range, RangeType type) {
		return (entity, ability) -> getTooltip(entity == null ? 0 : range.apply(entity), type).create(entity, ability);
	}

	/** The living entities within radius of the user, the user left out; a new mutable list. */
	public List<LivingEntity> getTargetsInArea(LivingEntity user, float radius) { return getTargetsInArea(user, radius, null); }

	public List<LivingEntity> getTargetsInArea(LivingEntity user, float radius, TargetPredicate predicate) {
		List<LivingEntity> list = AbilityHelper.getLivingInRange(user.m_9236_(), user.m_20182_(), radius);
		list.removeIf(e -> e == user || predicate != null && !predicate.test(user, e));
		return list;
	}

	public List<LivingEntity> getTargetsInArea(LivingEntity user, BlockPos center, float radius) {
		List<LivingEntity> list = AbilityHelper.getLivingInRange(user.m_9236_(), new Vec3(center.m_123341_() + 0.5, center.m_123342_(), center.m_123343_() + 0.5), radius);
		list.remove(user);
		return list;
	}

	/** The living entities whose middle lies within width of the user's line of sight, up to range blocks ahead. */
	public List<LivingEntity> getTargetsInLine(LivingEntity user, float range, float width) {
		Vec3 eye = new Vec3(user.m_20185_(), user.m_20188_(), user.m_20189_()), look = user.m_20154_();
		List<LivingEntity> list = AbilityHelper.getLivingInRange(user.m_9236_(), eye.m_82549_(look.m_82490_(range / 2.0)), range / 2.0 + width + 2);
		list.removeIf(e -> {
			Vec3 d = new Vec3(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_()).m_82546_(eye);
			double t = d.f_82479_ * look.f_82479_ + d.f_82480_ * look.f_82480_ + d.f_82481_ * look.f_82481_;
			double reach = width + e.getBbWidth() / 2;
			return e == user || t < -e.getBbWidth() / 2 || t > range || d.m_82556_() - t * t > reach * reach;
		});
		return list;
	}

	public enum RangeType { AOE, LINE }
}
