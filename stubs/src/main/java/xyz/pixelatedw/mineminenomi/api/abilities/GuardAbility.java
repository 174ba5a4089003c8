// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/** Using it toggles the guard (at most getHoldTime() ticks); hits on the guarding user are reduced. */
public class GuardAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GUARD_ABILITY);
	private float damageTaken;

	public GuardAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.poolComponent);
		this.continuousComponent.addStartEvent((entity, ability) -> this.damageTaken = 0);
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, getHoldTime()));
	}

	public float getHoldTime() { return -1; }

	public GuardValue getGuard(LivingEntity entity) { return GuardValue.percentage(0.5F); }

	public boolean canGuardBreak(LivingEntity entity) { return true; }

	public void onGuard(LivingEntity entity, DamageSource source, float originalDamage, float finalDamage) {}

	public void blockMovement(LivingEntity entity) { entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 72000, 1, false, false)); }

	public void removeMovementBlock(LivingEntity entity) { entity.m_21195_(ModEffects.MOVEMENT_BLOCKED.get()); }

	/** A hit on the guarding user: returns the damage that gets through; a hit past the break value breaks the guard. */
	public float guard(LivingEntity entity, DamageSource source, float damage) {
		GuardValue value = getGuard(entity);
		this.damageTaken += damage;
		boolean broken = canGuardBreak(entity) && value.breakValue > 0 && (value.kind == GuardBreakKind.PER_HIT ? damage : this.damageTaken) >= value.breakValue;
		float result = broken ? damage : damage * (1 - value.percentage);
		onGuard(entity, source, damage, result);
		if (broken) this.continuousComponent.stopContinuity(entity);
		return result;
	}

	public enum GuardBreakKind { PER_HIT, TOTAL }

	public static class GuardValue {
		private final float percentage, breakValue;
		private final GuardBreakKind kind;

		private GuardValue(float percentage, GuardBreakKind kind, float breakValue) {
			this.percentage = percentage;
			this.kind = kind;
			this.breakValue = breakValue;
		}

		/** Blocks that share of each hit; never breaks. */
		public static GuardValue percentage(float percentage) { return new GuardValue(percentage, GuardBreakKind.TOTAL, 0); }

		public static GuardValue percentage(float percentage, GuardBreakKind kind, float breakValue) { return new GuardValue(percentage, kind, breakValue); }
	}
}
