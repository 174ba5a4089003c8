// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class DealDamageComponent extends AbilityComponent<IAbility> {
	public DealDamageComponent(IAbility ability) { super(ModAbilityComponents.DEAL_DAMAGE.get(), ability); }

	public static IDescriptionLine getTooltip(float damage) { return AbilityTooltipsHelper.stat("Damage", "" + damage); }

	/** A source of this ability, typed by its core's source types, element and haki nature. */
	public AbilityDamageSource getDamageSource(LivingEntity user) { return new AbilityDamageSource(user, user, getAbility()); }

	public boolean hurtTarget(LivingEntity user, LivingEntity target, float damage) { return hurtTarget(user, target, damage, getDamageSource(user)); }

	/** True when the hit landed. */
	public boolean hurtTarget(LivingEntity user, LivingEntity target, float damage, DamageSource source) { return target.m_6469_(source, damage); }
}
