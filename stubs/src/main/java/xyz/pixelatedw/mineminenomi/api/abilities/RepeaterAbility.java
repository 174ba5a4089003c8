// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

/** Using it fires getMaxTriggers() shots, one every getTriggerInterval() ticks, then cools down. */
public class RepeaterAbility extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	protected final RepeaterComponent repeaterComponent = new RepeaterComponent(this);
	protected final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::getProjectileFactory);
	private Consumer<LivingEntity> shootLogic;

	public RepeaterAbility(AbilityCore<?> core) {
		super(core);
		this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
		this.continuousComponent.addStartEvent((entity, ability) -> this.repeaterComponent.start(entity, getMaxTriggers(), getTriggerInterval())).addEndEvent((entity, ability) -> {
			this.repeaterComponent.stop(entity);
			this.cooldownComponent.startCooldown(entity, getRepeaterCooldown());
		});
		this.repeaterComponent.addTriggerEvent((entity, ability) -> {
			if (this.shootLogic != null) this.shootLogic.accept(entity);
			else this.projectileComponent.shoot(entity);
		}).addStopEvent((entity, ability) -> this.continuousComponent.stopContinuity(entity));
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
	}

	/** Replaces the default one-projectile shot of each trigger. */
	public void setCustomShootLogic(Consumer<LivingEntity> logic) { this.shootLogic = logic; }

	public int getMaxTriggers() { return 5; }

	public int getTriggerInterval() { return 5; }

	public float getRepeaterCooldown() { return 100; }

	public NuProjectileEntity getProjectileFactory(LivingEntity entity) { throw new IllegalStateException(getCore() + " has no projectile"); }
}
