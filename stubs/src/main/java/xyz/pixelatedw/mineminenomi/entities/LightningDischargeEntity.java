// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.entities;

import java.awt.Color;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.init.ModMobs;

// A visual lightning discharge: it stays where it was placed and disappears after its alive ticks.
public class LightningDischargeEntity extends Entity {
	private LivingEntity owner;
	/**
	 * Nothing here reads these settings or draws lightning; the mod renders the bolt from them.
	 */
	private int aliveTicks = 20, lightningLength = 10, updateRate = 1, density = 1, details = 1, skipSegments;
	private float size = 1;
	private Color color = Color.WHITE, outlineColor = Color.BLUE;
	private boolean split;

	public LightningDischargeEntity(EntityType<? extends LightningDischargeEntity> type, Level level) { super(type, level); }

	public LightningDischargeEntity(LivingEntity owner, double x, double y, double z, float yRot, float xRot) {
		this(ModMobs.LIGHTNING_DISCHARGE.get(), owner.m_9236_());
		this.owner = owner;
		this.m_7678_(x, y, z, yRot, xRot);
	}

	@Override
	public void m_8119_() {
		this.m_6075_();
		if (this.f_19797_ >= aliveTicks) this.m_142687_(RemovalReason.DISCARDED);
	}

	public void setAliveTicks(int ticks) { this.aliveTicks = ticks; }
	public void setLightningLength(int length) { this.lightningLength = length; }
	public void setUpdateRate(int rate) { this.updateRate = rate; }
	public void setDensity(int density) { this.density = density; }
	public void setDetails(int details) { this.details = details; }
	public void setSkipSegments(int skip) { this.skipSegments = skip; }
	public void setSize(float size) { this.size = size; }
	public void setColor(Color color) { this.color = color; }
	public void setOutlineColor(Color color) { this.outlineColor = color; }
	public void setSplit() { this.split = true; }
}
