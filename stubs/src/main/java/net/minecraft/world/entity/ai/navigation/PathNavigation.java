// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    private Vec3 target;
    private double speed;

    /**
     * The level is not kept: movement heads straight at the target with no pathfinding, and a move
     * request always returns true, unlike Minecraft's path-building navigation.
     */
    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; }
    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }
    public boolean m_26571_() { return target == null; }
    public void m_26573_() { target = null; }

    public void m_7638_() {
        if (target == null) return;
        Mob mob = f_26494_;
        double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) { m_26573_(); return; }
        double v = Math.min(dist, speed * mob.m_21133_(Attributes.f_22279_));
        if (mob.f_19862_ && mob.m_20096_()) mob.m_20334_(mob.m_20184_().f_82479_, 0.42, mob.m_20184_().f_82481_);
        mob.m_20334_(dx / dist * v, mob.m_20184_().f_82480_, dz / dist * v);
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        mob.f_20883_ = mob.f_20885_ = mob.m_146908_();
    }
}
