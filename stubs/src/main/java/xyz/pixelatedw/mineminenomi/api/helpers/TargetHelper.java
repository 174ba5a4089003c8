// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.Comparator;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class TargetHelper {
	public static Comparator<Entity> closestComparator(Vec3 pos) {
		return Comparator.comparingDouble(e -> distSqr(e.m_20182_(), pos));
	}

	public static double distSqr(Vec3 a, Vec3 b) {
		double x = a.f_82479_ - b.f_82479_, y = a.f_82480_ - b.f_82480_, z = a.f_82481_ - b.f_82481_;
		return x * x + y * y + z * z;
	}
}
