// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.apache.commons.lang3.tuple.Pair;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class AbilityHelper {
	/** Stops the matching abilities of the entity and keeps them on cooldown for at least ticks. */
	public static void disableAbilities(LivingEntity entity, int ticks, Predicate<IAbility> filter) {
		AbilityCapability.get(entity).ifPresent(data -> data.getEquippedAbilities().stream().filter(filter).forEach(ability -> {
			ability.getComponent(ModAbilityComponents.CHARGE.get()).ifPresent(c -> c.stopCharging(entity));
			ability.getComponent(ModAbilityComponents.CONTINUOUS.get()).ifPresent(c -> c.stopContinuity(entity));
			ability.getComponent(ModAbilityComponents.COOLDOWN.get()).ifPresent(c -> c.setCooldown(Math.max(c.getCooldown(), ticks)));
		}));
	}

	/** Blocks between the entity's feet and the ground below. */
	public static double getDifferenceToFloor(Entity entity) {
		return entity.m_20186_() - entity.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, entity.m_146903_(), entity.m_146907_());
	}

	/** One component per line, the text formatted with the pair's right side when there is one. */
	@SafeVarargs
	public static Component[] registerDescriptionText(String modId, String abilityId, Pair<String, ?>... lines) {
		Component[] texts = new Component[lines.length];
		for (int i = 0; i < lines.length; i++) {
			Object args = lines[i].getRight();
			texts[i] = Component.m_237113_(args == null ? lines[i].getLeft() : String.format(lines[i].getLeft(), args instanceof Object[] a ? a : new Object[] { args }));
		}
		return texts;
	}

	/** Sets the velocity and marks it for the client. */
	public static void setDeltaMovement(Entity entity, Vec3 motion) { setDeltaMovement(entity, motion, true); }

	public static void setDeltaMovement(Entity entity, Vec3 motion, boolean markForClient) {
		entity.m_20256_(motion);
		entity.f_19812_ |= markForClient;
	}

	public static void setDeltaMovement(Entity entity, double x, double y, double z) { setDeltaMovement(entity, new Vec3(x, y, z)); }

	public static void setSecondsOnFireBy(LivingEntity target, int seconds, LivingEntity attacker) { target.m_20254_(seconds); }

	/** Halves a downward speed and forgives the fall so far. */
	public static void slowEntityFall(LivingEntity entity) {
		Vec3 motion = entity.m_20184_();
		if (motion.f_82480_ < 0) setDeltaMovement(entity, motion.f_82479_, motion.f_82480_ * 0.5, motion.f_82481_);
		entity.f_19789_ = 0;
	}

	/** The living entities whose position lies within radius of center, as a new mutable list. */
	public static List<LivingEntity> getLivingInRange(Level level, Vec3 center, double radius) {
		List<LivingEntity> list = new ArrayList<>();
		AABB box = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius, center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
		for (Entity e : level.m_6249_(null, box, e -> e instanceof LivingEntity)) if (e.m_20182_().m_82546_(center).m_82556_() <= radius * radius) list.add((LivingEntity) e);
		return list;
	}
}
