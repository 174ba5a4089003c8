// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.math;

import net.minecraft.world.phys.Vec3;

public class VectorHelper {
	public static Vec3 calculateViewVectorFromBodyRot(float pitch, float yaw) {
		double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
		return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}
}
