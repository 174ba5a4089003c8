// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;

/** Using it readies the fist; the user's next melee hits call onHitEffect until getUseLimit() hits or the hold time. */
public class PunchAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	private int hits;

	public PunchAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.statsComponent);
		this.addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
		this.continuousComponent.addStartEvent((entity, ability) -> {
			this.hits = 0;
			this.statsComponent.applyModifiers(entity);
		}).addEndEvent((entity, ability) -> {
			this.statsComponent.removeModifiers(entity);
			this.cooldownComponent.startCooldown(entity, getPunchCooldown());
		});
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, getPunchHoldTime()));
	}

	/** The damage of an empowered hit; 0 or less keeps the hit's own damage. */
	public float getPunchDamage() { return 0; }

	public float getPunchCooldown() { return 0; }

	/** Ticks the fist stays ready; 0 or less means until the hits are used up. */
	public float getPunchHoldTime() { return -1; }

	/** Hits that count before the fist is spent; 0 or less means no limit. */
	public int getUseLimit() { return -1; }

	public boolean isParallel() { return false; }

	/** Returns true when the hit counts toward the use limit. */
	public boolean onHitEffect(LivingEntity user, LivingEntity target, DamageSource source) { return true; }

	/** The user's melee hit lands while the fist is ready; returns the hit's damage. */
	public float punch(LivingEntity user, LivingEntity target, DamageSource source, float damage) {
		if (onHitEffect(user, target, source) && getUseLimit() > 0 && ++this.hits >= getUseLimit()) this.continuousComponent.stopContinuity(user);
		return getPunchDamage() > 0 ? getPunchDamage() : damage;
	}
}
