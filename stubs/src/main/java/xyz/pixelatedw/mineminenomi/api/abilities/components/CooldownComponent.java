// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class CooldownComponent extends AbilityComponent<IAbility> {
	private final BonusManager bonusManager = new BonusManager();
	private float cooldown;

	public CooldownComponent(IAbility ability) { super(ModAbilityComponents.COOLDOWN.get(), ability); }

	public static IDescriptionLine getTooltip(float cooldown) { return AbilityTooltipsHelper.stat("Cooldown", AbilityTooltipsHelper.seconds(cooldown)); }

	public static IDescriptionLine getTooltip(float min, float max) { return AbilityTooltipsHelper.stat("Cooldown", AbilityTooltipsHelper.seconds(min) + " - " + AbilityTooltipsHelper.seconds(max)); }

	public BonusManager getBonusManager() { return this.bonusManager; }

	/** Starts a cooldown, replacing any that is running; the bonuses scale it. */
	public void startCooldown(LivingEntity entity, float ticks) { this.cooldown = Math.max(0, this.bonusManager.applyBonus(ticks)); }

	public void stopCooldown(LivingEntity entity) { this.cooldown = 0; }

	public boolean isOnCooldown() { return this.cooldown > 0; }

	public float getCooldown() { return this.cooldown; }

	/** Sets the ticks left as they are, without bonuses (used to disable an ability). */
	public void setCooldown(float ticks) { this.cooldown = ticks; }

	public void tick(LivingEntity entity) { if (this.cooldown > 0) this.cooldown = Math.max(0, this.cooldown - 1); }
}
