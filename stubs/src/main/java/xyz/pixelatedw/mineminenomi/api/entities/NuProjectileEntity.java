// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;

// An ability projectile: each tick runs its tick events, flies by its velocity (no gravity), hits living entities
// (not its owner) whose box meets its path and solid blocks, and counts its life down to despawn.
public class NuProjectileEntity extends Projectile {
	private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.m_135353_(NuProjectileEntity.class, EntityDataSerializers.f_135029_);

	private LivingEntity owner;
	private IAbility parent;
	private int life = 64, maxLife = 64;
	private float armorPiercing;
	private boolean passBlocks, passEntities, unavoidable;
	private double collX = 1, collY = 1, collZ = 1;
	private final List<Event<Runnable>> tickEvents = new ArrayList<>();
	private final List<Event<Consumer<EntityHitResult>>> entityHitEvents = new ArrayList<>();
	private final List<Event<Consumer<BlockHitResult>>> blockHitEvents = new ArrayList<>();
	private final Set<Entity> hitEntities = new HashSet<>();

	public NuProjectileEntity(EntityType<? extends NuProjectileEntity> type, Level level) { super(type, level); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public NuProjectileEntity(EntityType type, Level level, LivingEntity owner) {
		this((EntityType<? extends NuProjectileEntity>) type, level);
		this.owner = owner;
		this.m_5602_(owner);
		this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
		this.m_146922_(owner.m_146908_());
		this.m_146926_(owner.m_146909_());
	}

	public NuProjectileEntity(EntityType<?> type, Level level, LivingEntity owner, IAbility parent) {
		this(type, level, owner);
		this.parent = parent;
	}

	@Override
	public void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DAMAGE, 0f);
	}

	// Configuration
	public void setDamage(float damage) { this.f_19804_.m_135381_(DAMAGE, damage); }
	public float getDamage() { return this.f_19804_.m_135370_(DAMAGE); }
	public void setMaxLife(int ticks) { this.maxLife = ticks; this.life = ticks; }
	public int getMaxLife() { return maxLife; }
	public void setLife(int ticks) { this.life = ticks; }
	public int getLife() { return life; }
	public void setArmorPiercing(float piercing) { this.armorPiercing = piercing; }
	public void setPassThroughBlocks() { this.passBlocks = true; }
	public void setPassThroughEntities() { this.passEntities = true; }
	public void setUnavoidable() { this.unavoidable = true; }
	public void setEntityCollisionSize(double size) { setEntityCollisionSize(size, size, size); }
	public void setEntityCollisionSize(double x, double y, double z) { collX = x; collY = y; collZ = z; }
	public void setEntityCollisionSizeAndUpdate(int size) { setEntityCollisionSize(size); }

	public void addTickEvent(int priority, Runnable event) { add(tickEvents, priority, event); }
	public void addEntityHitEvent(int priority, Consumer<EntityHitResult> event) { add(entityHitEvents, priority, event); }
	public void addBlockHitEvent(int priority, Consumer<BlockHitResult> event) { add(blockHitEvents, priority, event); }

	public LivingEntity getOwner() { return owner; }
	public Optional<IAbility> getParent() { return Optional.ofNullable(parent); }

	@Override
	public void m_8119_() {
		this.m_6075_();
		for (Event<Runnable> e : new ArrayList<>(tickEvents)) if (this.m_6084_()) e.event.run();
		if (!this.m_6084_()) return;
		this.move();
		if (!this.m_6084_()) return;
		if (--this.life <= 0) this.m_142687_(RemovalReason.DISCARDED);
	}

	// Flies by the velocity, hitting what is in the way.
	protected void move() {
		Vec3 stop = this.travel(this.m_20182_(), this.m_20182_().m_82549_(this.m_20184_()));
		if (this.m_6084_()) this.m_6034_(stop.f_82479_, stop.f_82480_, stop.f_82481_);
	}

	// Hits what lies on the segment from -> to, in order; returns where the projectile stops (to, unless stopped).
	protected Vec3 travel(Vec3 from, Vec3 to) {
		BlockHitResult block = traceBlocks(this.m_9236_(), from, to);
		double blockT = block == null ? 2 : fraction(from, to, block.m_82450_());
		List<Hit> targets = new ArrayList<>();
		for (Entity e : this.m_9236_().entityList()) {
			if (e == this || e == owner || !(e instanceof LivingEntity) || !e.m_6084_() || hitEntities.contains(e)) continue;
			double t = sweep(from, to, e, this);
			if (t >= 0 && t <= blockT) targets.add(new Hit(e, t));
		}
		targets.sort(Comparator.comparingDouble(Hit::t));
		for (Hit h : targets) {
			hitEntities.add(h.e);
			this.m_6532_(new EntityHitResult(h.e, from.m_82549_(to.m_82546_(from).m_82490_(h.t))));
			if (!this.m_6084_()) return to;
		}
		if (block != null) {
			this.m_6532_(block);
			if (!this.m_6084_()) return block.m_82450_();
		}
		return to;
	}

	// onHit: dispatches to the entity-hit or block-hit events.
	@Override
	public void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult hit) this.onEntityImpact(hit);
		else if (result instanceof BlockHitResult hit && result.m_6662_() != HitResult.Type.MISS) this.onBlockImpact(hit);
	}

	protected void onEntityImpact(EntityHitResult hit) {
		if (hit.m_82443_() instanceof LivingEntity target && this.getDamage() > 0) target.m_6469_(this.createDamageSource(), this.getDamage());
		for (Event<Consumer<EntityHitResult>> e : new ArrayList<>(entityHitEvents)) e.event.accept(hit);
		if (!passEntities) this.m_142687_(RemovalReason.DISCARDED);
	}

	protected void onBlockImpact(BlockHitResult hit) {
		for (Event<Consumer<BlockHitResult>> e : new ArrayList<>(blockHitEvents)) e.event.accept(hit);
		if (!passBlocks) this.m_142687_(RemovalReason.DISCARDED);
	}

	// The parent ability's damage source with this projectile as the direct entity, armour piercing and unavoidability.
	protected DamageSource createDamageSource() {
		DamageSource source = new AbilityDamageSource(this, owner, parent);
		IDamageSourceHandler handler = IDamageSourceHandler.getHandler(source);
		if (armorPiercing > 0 && parent != null) handler.addAbilityPiercing(armorPiercing, parent.getCore());
		if (unavoidable) handler.setUnavoidable();
		return source;
	}

	// Spawn data (Forge IEntityAdditionalSpawnData)
	public void writeSpawnData(FriendlyByteBuf buf) {
		buf.m_130130_(owner == null ? -1 : owner.m_19879_());
		buf.m_130130_(life);
		buf.m_130130_(maxLife);
	}

	public void readSpawnData(FriendlyByteBuf buf) {
		Entity e = this.m_9236_().m_6815_(buf.m_130242_());
		if (e instanceof LivingEntity living) this.owner = living;
		this.life = buf.m_130242_();
		this.maxLife = buf.m_130242_();
	}

	// --- geometry shared with WyHelper's ray traces ---

	// Fraction t in [0, 1] where the segment enters e's box grown by the projectile's collision size, or -1.
	public static double sweep(Vec3 from, Vec3 to, Entity e, @Nullable NuProjectileEntity proj) {
		double gx = proj == null ? 0 : proj.collX / 2, gy = proj == null ? 0 : proj.collY / 2, gz = proj == null ? 0 : proj.collZ / 2;
		return e.m_20191_().inflate(gx, gy, gz).clip(from, to).map(p -> fraction(from, to, p)).orElse(-1.0);
	}

	public static double fraction(Vec3 from, Vec3 to, Vec3 p) {
		double len = to.m_82546_(from).m_82556_();
		return len < 1.0E-9 ? 0 : p.m_82546_(from).dot(to.m_82546_(from)) / len;
	}

	// First solid block on the segment, stepping a quarter block at a time, or null.
	@Nullable
	public static BlockHitResult traceBlocks(Level level, Vec3 from, Vec3 to) {
		Vec3 d = to.m_82546_(from);
		int steps = (int) Math.ceil(Math.sqrt(d.m_82556_()) * 4);
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 p = steps == 0 ? from : from.m_82549_(d.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			if (pos.equals(last)) continue;
			last = pos;
			if (isSolid(level.m_8055_(pos))) return new BlockHitResult(p, face(d), pos, i == 0);
		}
		return null;
	}

	// The face a segment going along d enters a block through.
	private static Direction face(Vec3 d) {
		double x = Math.abs(d.f_82479_), y = Math.abs(d.f_82480_), z = Math.abs(d.f_82481_);
		if (y >= x && y >= z) return d.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
		if (x >= z) return d.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
		return d.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
	}

	public static boolean isSolid(BlockState state) { return state != null && state.m_280296_(); }

	private static <T> void add(List<Event<T>> list, int priority, T event) {
		list.add(new Event<>(priority, event));
		list.sort(Comparator.comparingInt(e -> e.priority));
	}

	private record Event<T>(int priority, T event) {}

	private record Hit(Entity e, double t) {}
}
