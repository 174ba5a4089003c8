// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

// A straight lightning beam from where it was fired: it grows by speed blocks a tick up to maxLength, along its
// velocity (or the owner's look), hitting what the new stretch crosses (a solid block stops it unless it passes through blocks).
public class NuHorizontalLightningEntity extends NuProjectileEntity {
	private float maxLength = 32, speed = 4, size = 1, length;
	private int segments = 1;
	private Vec3 dir;

	public NuHorizontalLightningEntity(EntityType<? extends NuHorizontalLightningEntity> type, Level level) { super(type, level); }

	public NuHorizontalLightningEntity(EntityType<?> type, LivingEntity owner, float maxLength, float speed, Ability ability) {
		super(type, owner.m_9236_(), owner, ability);
		this.maxLength = maxLength;
		this.speed = speed;
	}

	public void setSize(float size) { this.size = size; }
	public void setSegments(int segments) { this.segments = segments; }

	@Override
	protected void move() {
		if (dir == null) dir = (this.m_20184_().m_82556_() > 1.0E-6 ? this.m_20184_() : this.getOwner() != null ? this.getOwner().m_20154_() : new Vec3(0, 0, 1)).m_82541_();
		if (length >= maxLength) return;
		float next = Math.min(length + speed, maxLength);
		Vec3 origin = this.m_20182_(), to = origin.m_82549_(dir.m_82490_(next));
		this.travel(origin.m_82549_(dir.m_82490_(length)), to);
		length = next;
	}
}
