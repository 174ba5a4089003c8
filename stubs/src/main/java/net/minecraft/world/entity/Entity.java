// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final double EPS = 1.0E-7;
    private final int id = COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private Level level;
    public final RandomSource f_19796_;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_;
    public float f_19859_, f_19860_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19789_, f_19787_, f_19867_;
    public boolean f_19862_, f_19863_, f_19794_;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private boolean onGround, noGravity;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private Pose pose = Pose.STANDING;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Each entity's random is seeded from the level's random here; Minecraft creates an
        // unseeded one per entity.
        this.f_19796_ = level != null ? new RandomSource(level.f_46441_.nextLong()) : RandomSource.create();
        this.dimensions = type.m_20680_();
        this.eyeHeight = m_6380_(pose, dimensions);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {}
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // ticking and movement
    public void m_8119_() { m_6075_(); physics(); }

    public void m_6075_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z; f_19859_ = yRot; f_19860_ = xRot; f_19867_ = f_19787_;
        f_19797_++;
        if (m_20069_()) { f_19789_ = 0; remainingFireTicks = 0; }
        if (remainingFireTicks > 0) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else { if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269387_(), 1); remainingFireTicks--; }
        }
    }

    protected double gravity() { return 0.08; }

    /**
     * Minecraft's base entity tick does no movement. Here every entity moves, keeping 0.546 of its
     * horizontal speed on ground and 0.91 in air, with gravity 0.08 and vertical drag 0.98.
     */
    protected void physics() {
        if (f_19794_) { m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_); return; }
        m_6478_(MoverType.SELF, deltaMovement);
        Vec3 v = deltaMovement;
        double f = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(v.f_82479_ * f, (v.f_82480_ - (noGravity ? 0 : gravity())) * 0.98, v.f_82481_ * f);
    }

    private boolean solidIn(double x0, double y0, double z0, double x1, double y1, double z1) {
        for (int bx = Mth.floor(x0); bx <= Mth.floor(x1 - EPS); bx++)
            for (int by = Mth.floor(y0); by <= Mth.floor(y1 - EPS); by++)
                for (int bz = Mth.floor(z0); bz <= Mth.floor(z1 - EPS); bz++)
                    if (level.m_8055_(new BlockPos(bx, by, bz)).m_280296_()) return true;
        return false;
    }

    /**
     * Collision treats each block passing m_280296_ as a full cube, resolves Y, then X, then Z,
     * and never steps up; Minecraft collides against block shapes and can step onto low blocks.
     */
    public void m_6478_(MoverType type, Vec3 d) {
        if (f_19794_ || level == null) { m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_); return; }
        double w = dimensions.f_20377_ / 2, h = dimensions.f_20378_;
        double nx = x, ny = y + d.f_82480_, nz = z;
        boolean hitY = false, hitX = false, hitZ = false;
        if (d.f_82480_ < 0) {
            for (int by = Mth.floor(y + EPS) - 1; by >= Mth.floor(ny); by--)
                if (solidIn(x - w, by, z - w, x + w, by + 1, z + w)) { ny = by + 1; hitY = true; break; }
        } else if (d.f_82480_ > 0) {
            for (int by = Mth.floor(y + h - EPS) + 1; by <= Mth.floor(ny + h - EPS); by++)
                if (solidIn(x - w, by, z - w, x + w, by + 1, z + w)) { ny = by - h; hitY = true; break; }
        }
        nx = x + d.f_82479_;
        if (d.f_82479_ > 0) {
            for (int bx = Mth.floor(x + w - EPS) + 1; bx <= Mth.floor(nx + w - EPS); bx++)
                if (solidIn(bx, ny, z - w, bx + 1, ny + h, z + w)) { nx = bx - w; hitX = true; break; }
        } else if (d.f_82479_ < 0) {
            for (int bx = Mth.floor(x - w + EPS) - 1; bx >= Mth.floor(nx - w); bx--)
                if (solidIn(bx, ny, z - w, bx + 1, ny + h, z + w)) { nx = bx + 1 + w; hitX = true; break; }
        }
        nz = z + d.f_82481_;
        if (d.f_82481_ > 0) {
            for (int bz = Mth.floor(z + w - EPS) + 1; bz <= Mth.floor(nz + w - EPS); bz++)
                if (solidIn(nx - w, ny, bz, nx + w, ny + h, bz + 1)) { nz = bz - w; hitZ = true; break; }
        } else if (d.f_82481_ < 0) {
            for (int bz = Mth.floor(z - w + EPS) - 1; bz >= Mth.floor(nz - w); bz--)
                if (solidIn(nx - w, ny, bz, nx + w, ny + h, bz + 1)) { nz = bz + 1 + w; hitZ = true; break; }
        }
        double dy = ny - y;
        f_19787_ += (float) Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z)) * 0.6f;
        m_6034_(nx, ny, nz);
        f_19862_ = hitX || hitZ;
        f_19863_ = hitY;
        onGround = hitY && d.f_82480_ < 0;
        if (hitX || hitY || hitZ) deltaMovement = new Vec3(hitX ? 0 : deltaMovement.f_82479_, hitY ? 0 : deltaMovement.f_82480_, hitZ ? 0 : deltaMovement.f_82481_);
        if (m_20069_()) f_19789_ = 0;
        else if (onGround) { if (f_19789_ > 0) m_142535_(f_19789_, 1, m_269291_().m_268989_()); f_19789_ = 0; }
        else if (dy < 0) f_19789_ -= (float) dy;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    // position and rotation
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_146922_(yRot); m_146926_(xRot); f_19859_ = this.yRot; f_19860_ = this.xRot;
    }
    public void m_20324_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); f_19789_ = 0; }
    public void teleportToWithTicket(double x, double y, double z) { m_20324_(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int m_146903_() { return Mth.floor(x); }
    public int m_146904_() { return Mth.floor(y); }
    public int m_146907_() { return Mth.floor(z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 position() { return m_20182_(); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public BlockPos blockPosition() { return m_20183_(); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /**
     * Pitch is clamped to -90..90 on every set here; Minecraft's setter stores any finite value as
     * given.
     */
    public void m_146926_(float xRot) { this.xRot = Math.max(-90, Math.min(90, xRot)); }
    public Vec3 m_20154_() { return Vec3.directionFromRotation(xRot, yRot); }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.apply(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        // Yaw is not wrapped here, so it can fall anywhere between -270 and 90; Minecraft wraps it
        // to -180..180.
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        f_19859_ = yRot; f_19860_ = xRot;
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public double m_20238_(Vec3 v) { double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 v) { return m_20238_(v); }
    public double m_20275_(double x, double y, double z) { return m_20238_(new Vec3(x, y, z)); }
    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }

    // size and pose
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85f; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    public void m_6210_() { dimensions = m_6972_(pose); eyeHeight = m_6380_(pose, dimensions); }
    public void m_20124_(Pose pose) { this.pose = pose; m_6210_(); }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public float getBbWidth() { return m_20205_(); }
    public float getBbHeight() { return m_20206_(); }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight, z); }
    public AABB m_20191_() { double w = dimensions.f_20377_ / 2; return new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w); }

    // state
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Level level() { return level; }
    public Level m_20193_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public Component m_7755_() { return type.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public boolean m_20096_() { return onGround; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Only water blocks at the feet or eye position count here; Minecraft tracks fluid contact
     * over the whole bounding box.
     */
    public boolean m_20069_() { return level != null && (level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_) || m_5842_()); }
    public boolean m_20070_() { return m_20069_() || level.m_46471_() && level.m_45527_(m_20183_()); }
    public boolean m_5842_() { return level != null && level.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_60713_(Blocks.f_49990_); }
    public boolean isEyeInFluidType(FluidType fluid) { return fluid == ForgeMod.WATER_TYPE.get() && m_5842_(); }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    private boolean sprinting;
    /**
     * Nothing here sets this flag, so it is always false, unlike Minecraft, which reads a synced
     * flag.
     */
    public boolean m_20142_() { return sprinting; }
    public boolean m_6067_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_5825_() { return type.m_20672_(); }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void m_8127_() {}
    public void stopRiding() { m_8127_(); }
    /**
     * Only removal makes an entity invulnerable here; Minecraft also honours the invulnerable flag
     * and fire immunity.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_(); }
    public boolean m_6469_(DamageSource source, float amount) { if (!m_6673_(source)) f_19812_ = true; return false; }
    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public String toString() { return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
