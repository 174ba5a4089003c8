// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/** A sphere of the given size: blocks inside are removed, living entities inside are hurt and pushed away. */
public class AbilityExplosion {
	private final Entity source;
	private final LivingEntity owner;
	private final IAbility ability;
	private final double x, y, z;
	private final float size;
	private final List<RemovedBlock> blownStates = new ArrayList<>();
	private boolean damageOwner, destroyBlocks = true, damageEntities = true, fire, knockback = true, keepRemovedBlocks, protectOwnerFromFalling;
	private float staticDamage = -1;

	public AbilityExplosion(Entity source, IAbility ability, double x, double y, double z, float size) {
		this(source, source instanceof LivingEntity l ? l : null, ability, x, y, z, size);
	}

	public AbilityExplosion(Entity source, LivingEntity owner, IAbility ability, double x, double y, double z, float size) {
		this.source = source;
		this.owner = owner;
		this.ability = ability;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
	}

	/** explode() */
	public void m_46061_() {
		Level level = this.source.m_9236_();
		if (level.f_46443_) return;
		if (this.destroyBlocks) destroyBlocks(level);
		if (!this.damageEntities) return;
		Vec3 center = new Vec3(this.x, this.y, this.z);
		for (LivingEntity target : AbilityHelper.getLivingInRange(level, center, this.size)) {
			if (target == this.owner && !this.damageOwner) continue;
			Vec3 away = target.m_20182_().m_82546_(center);
			double closeness = 1 - Math.sqrt(away.m_82556_()) / this.size;
			AbilityDamageSource damageSource = new AbilityDamageSource(this.source, this.owner, this.ability);
			damageSource.addType(SourceType.EXPLOSION);
			// Damage here depends only on distance from the centre, and nothing checks for blocks
			// in between. Minecraft's own explosions scale damage by how much of the target the
			// blast can reach.
			target.m_6469_(damageSource, this.staticDamage >= 0 ? this.staticDamage : (float) (closeness * this.size * 2 + 1));
			if (this.fire) target.m_20254_(4);
			if (this.knockback && away.m_82556_() > 1.0E-4) AbilityHelper.setDeltaMovement(target, target.m_20184_().m_82549_(away.m_82541_().m_82490_(closeness * this.size / 4)));
		}
	}

	private void destroyBlocks(Level level) {
		int r = (int) Math.ceil(this.size);
		BlockState air = Blocks.f_50016_.m_49966_();
		for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
			if (dx * dx + dy * dy + dz * dz > this.size * this.size) continue;
			BlockPos pos = BlockPos.m_274561_(this.x + dx, this.y + dy, this.z + dz);
			if (this.protectOwnerFromFalling && this.owner != null && pos.m_123342_() < this.owner.m_20186_()
					&& Math.abs(pos.m_123341_() + 0.5 - this.owner.m_20185_()) < 1.5 && Math.abs(pos.m_123343_() + 0.5 - this.owner.m_20189_()) < 1.5) continue;
			BlockState state = level.m_8055_(pos);
			if (state.m_60734_() == Blocks.f_50016_) continue;
			if (this.keepRemovedBlocks) this.blownStates.add(new RemovedBlock(pos, state));
			// The block is simply set to air, so nothing drops. Minecraft's own explosions can
			// drop the blocks they destroy.
			level.m_7731_(pos, air, 3);
		}
	}

	public void addRemovedBlocksToList() { this.keepRemovedBlocks = true; }

	public List<RemovedBlock> getBlownStates() { return this.blownStates; }

	public void disableExplosionKnockback() { this.knockback = false; }

	public void setDamageEntities(boolean damage) { this.damageEntities = damage; }

	public void setDamageOwner(boolean damage) { this.damageOwner = damage; }

	public void setDestroyBlocks(boolean destroy) { this.destroyBlocks = destroy; }

	/** Sets hurt entities on fire. */
	public void setFireAfterExplosion(boolean fire) { this.fire = fire; }

	/** Keeps the blocks right under the owner. */
	public void setProtectOwnerFromFalling(boolean protect) { this.protectOwnerFromFalling = protect; }

	/** Damage for every entity hit instead of damage that falls off with distance. */
	public void setStaticDamage(float damage) { this.staticDamage = damage; }

	/** Every block in range gives way here, whatever its resistance. */
	public void setStaticBlockResistance(float resistance) {}

	/** No sound is played in the stand-in. */
	public void setExplosionSound(boolean sound) {}

	/** No particles are drawn in the stand-in. */
	public void setSmokeParticles(ParticleEffect<?> effect) {}

	public void setSmokeParticles(ParticleEffect<?> effect, CommonExplosionParticleEffect.Details details) {}

	public record RemovedBlock(BlockPos pos, BlockState state) {}
}
