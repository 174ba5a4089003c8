// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

/** Using it toggles the transformation: the morph and its stat modifiers hold while continuous. */
public class MorphAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	protected final MorphComponent morphComponent = new MorphComponent(this);
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

	public MorphAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.morphComponent, this.statsComponent);
		this.continuousComponent.addStartEvent((entity, ability) -> {
			// one transformation at a time
			AbilityCapability.get(entity).ifPresent(data -> data.getEquippedAbilities().forEach(a -> {
				if (a != this && a instanceof MorphAbility morph) morph.continuousComponent.stopContinuity(entity);
			}));
			this.morphComponent.startMorph(entity, getTransformation());
			this.statsComponent.applyModifiers(entity);
		}).addEndEvent((entity, ability) -> {
			this.statsComponent.removeModifiers(entity);
			this.morphComponent.stopMorph(entity);
		});
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, getContinuityHoldTime()));
	}

	public MorphInfo getTransformation() { return null; }

	/** Ticks the morph lasts; 0 or less means until used again. */
	public float getContinuityHoldTime() { return -1; }
}
