// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.CombatHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WyHelper {
	// Seedable source of the helpers' jitter, so runs can be repeated.
	public static final Random RANDOM = new Random();

	public static double randomDouble() { return RANDOM.nextDouble() * 2 - 1; }

	public static int randomWithRange(int min, int max) { return min + RANDOM.nextInt(Math.max(1, max - min + 1)); }

	public static float colorTolerance(float base) { return Math.max(0, Math.min(1, base + (float) randomDouble() * 0.1f)); }

	public static boolean isInCombat(LivingEntity entity) { return CombatHelper.isInCombat(entity); }

	// Entities of the given classes (any entity if none given) whose box meets the box pos +- (dx, dy, dz).
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public static <E extends Entity> List<E> getNearbyEntities(Vec3 pos, Level level, double dx, double dy, double dz, @Nullable Predicate<Entity> filter, Class<? extends E>... types) {
		List<E> list = new ArrayList<>();
		AABB box = new AABB(pos.f_82479_ - dx, pos.f_82480_ - dy, pos.f_82481_ - dz, pos.f_82479_ + dx, pos.f_82480_ + dy, pos.f_82481_ + dz);
		for (Entity e : level.entityList())
			if (e.m_6084_() && isOfType(e, types) && (filter == null || filter.test(e)) && e.m_20191_().intersects(box)) list.add((E) e);
		return list;
	}

	private static boolean isOfType(Entity e, Class<?>[] types) {
		if (types.length == 0) return true;
		for (Class<?> c : types) if (c.isInstance(e)) return true;
		return false;
	}

	public static List<LivingEntity> getNearbyLiving(Vec3 pos, Level level, double dx, double dy, double dz, @Nullable Predicate<Entity> filter) {
		return getNearbyEntities(pos, level, dx, dy, dz, filter, LivingEntity.class);
	}

	// First entity or solid block along the look vector within dist (negative: behind); a miss at the end point otherwise.
	public static HitResult rayTraceBlocksAndEntities(LivingEntity entity, double dist) {
		Vec3 start = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
		Vec3 end = start.m_82549_(entity.m_20154_().m_82490_(dist));
		HitResult hit = NuProjectileEntity.traceBlocks(entity.m_9236_(), start, end);
		double best = hit == null ? 1 : NuProjectileEntity.fraction(start, end, hit.m_82450_());
		Entity target = null;
		for (Entity e : entity.m_9236_().entityList()) {
			if (e == entity || !(e instanceof LivingEntity) || !e.m_6084_()) continue;
			double t = NuProjectileEntity.sweep(start, end, e, null);
			if (t >= 0 && t < best) { best = t; target = e; }
		}
		if (target != null) return new EntityHitResult(target, start.m_82549_(end.m_82546_(start).m_82490_(best)));
		return hit != null ? hit : BlockHitResult.miss(end, entity.m_6350_(), BlockPos.m_274561_(end.f_82479_, end.f_82480_, end.f_82481_));
	}

	// The last open position along the look vector before a solid block, within dist.
	public static BlockPos rayTraceBlockSafe(LivingEntity entity, float dist) {
		Vec3 start = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
		Vec3 end = start.m_82549_(entity.m_20154_().m_82490_(dist));
		HitResult hit = NuProjectileEntity.traceBlocks(entity.m_9236_(), start, end);
		if (hit == null) return BlockPos.m_274561_(end.f_82479_, end.f_82480_, end.f_82481_);
		Vec3 back = hit.m_82450_().m_82546_(end.m_82546_(start).m_82541_().m_82490_(0.5));
		return BlockPos.m_274561_(back.f_82479_, back.f_82480_, back.f_82481_);
	}

	public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double x, double y, double z) {
		spawnParticleEffect(effect, entity, x, y, z, null);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void spawnParticleEffect(ParticleEffect effect, Entity entity, double x, double y, double z, Object details) {
		if (effect != null) effect.spawn(entity, entity.m_9236_(), x, y, z, details);
	}

	public static void spawnParticles(ParticleOptions particle, ServerLevel level, double x, double y, double z) {
		level.m_8767_(particle, x, y, z, 1, 0, 0, 0, 0);
	}
}
