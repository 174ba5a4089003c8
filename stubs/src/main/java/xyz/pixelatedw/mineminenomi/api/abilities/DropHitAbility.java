// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;

/** Using it starts the leap (the subclass launches the user); when the user is back on the ground, onLanding runs and the leap ends. */
public class DropHitAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	protected final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private boolean cancelable = true, airborne;

	public DropHitAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.hitTrackerComponent);
		this.continuousComponent.addStartEvent((entity, ability) -> this.airborne = false).addTickEvent(Integer.MAX_VALUE, (entity, ability) -> {
			entity.f_19789_ = 0; // the leap's own fall does no harm
			if (!entity.m_20096_()) this.airborne = true;
			else if (this.airborne) {
				onLanding(entity);
				this.continuousComponent.stopContinuity(entity);
			}
		});
		this.addUseEvent((entity, ability) -> {
			if (!this.continuousComponent.isContinuous()) this.continuousComponent.startContinuity(entity, getContinueTime(entity));
			else if (this.cancelable) this.continuousComponent.stopContinuity(entity);
		});
	}

	public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

	/** The longest the leap may last, in ticks. */
	public float getContinueTime(LivingEntity entity) { return 100; }

	public void onLanding(LivingEntity entity) {}
}
