// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.Function;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class ProjectileComponent extends AbilityComponent<IAbility> {
	private final Function<LivingEntity, NuProjectileEntity> factory;
	private final BonusManager damageBonusManager = new BonusManager();

	public ProjectileComponent(IAbility ability, Function<LivingEntity, NuProjectileEntity> factory) {
		super(ModAbilityComponents.PROJECTILE.get(), ability);
		this.factory = factory;
	}

	public static IDescriptionLine getProjectileTooltips() { return AbilityTooltipsHelper.stat("Projectile", "yes"); }

	public BonusManager getDamageBonusManager() { return this.damageBonusManager; }

	/** A new projectile from the factory, damage bonuses applied, not spawned. */
	public NuProjectileEntity getNewProjectile(LivingEntity entity) {
		NuProjectileEntity projectile = this.factory.apply(entity);
		projectile.setDamage(this.damageBonusManager.applyBonus(projectile.getDamage()));
		return projectile;
	}

	public void shoot(LivingEntity entity) { shoot(entity, 2, 1); }

	public void shoot(LivingEntity entity, float speed, float inaccuracy) { spawn(entity, entity.m_146909_(), entity.m_146908_(), speed, inaccuracy); }

	/** Shoots one projectile turned by up to spread degrees off the line of sight. */
	public void shootWithSpread(LivingEntity entity, float speed, float inaccuracy, int spread) {
		float pitch = entity.m_146909_() + (entity.m_217043_().m_188501_() * 2 - 1) * spread;
		spawn(entity, pitch, entity.m_146908_() + (entity.m_217043_().m_188501_() * 2 - 1) * spread, speed, inaccuracy);
	}

	private void spawn(LivingEntity entity, float xRot, float yRot, float speed, float inaccuracy) {
		if (entity.m_9236_().f_46443_) return;
		NuProjectileEntity projectile = getNewProjectile(entity);
		projectile.m_37251_(entity, xRot, yRot, 0, speed, inaccuracy);
		entity.m_9236_().m_7967_(projectile);
	}
}
