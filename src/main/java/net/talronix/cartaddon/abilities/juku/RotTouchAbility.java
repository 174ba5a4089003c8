/*
 * Defines a Devil Fruit punch ability on the punch base class. A punch that reaches the hit hook
 * gives the target the aged effect, and the class supplies the limit and cooldown values the base
 * reads. The registered damage source is fist type with a poison element.
 */
package net.talronix.cartaddon.abilities.juku;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;

public class RotTouchAbility extends PunchAbility {

	private static final float COOLDOWN = 240;
	/**
	 * Written as 20 × 15 ticks, which is 300 ticks, the effect's duration per hit.
	 */
	private static final int AGED_DURATION = 20 * 15;

	public static final RegistryObject<AbilityCore<RotTouchAbility>> INSTANCE = CartModRegistry
			.registerAbility("rot_touch", "Rot Touch", (id, name) -> new AbilityCore.Builder<RotTouchAbility>(id,
					name, AbilityCategory.DEVIL_FRUITS, RotTouchAbility::new)
							.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair
									.of("The user rots whoever they touch, aging them.", null)))
							.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
							.setSourceElement(SourceElement.POISON).setSourceType(SourceType.FIST).build("cartaddon"));

	public RotTouchAbility(AbilityCore<RotTouchAbility> core) {
		super(core);
	}

	@Override
	public boolean onHitEffect(LivingEntity user, LivingEntity target, DamageSource source) {
		// Applies aged at amplifier 1 for 300 ticks on every punch that reaches this hook, and the
		// method returns true in all cases.
		target.m_7292_(new MobEffectInstance(CartEffects.AGED.get(), AGED_DURATION, 1));
		return true;
	}

	@Override
	public int getUseLimit() {
		// A fixed limit of 1 is reported to the punch base class.
		return 1;
	}

	@Override
	public float getPunchCooldown() {
		// The same 240 shown in the tooltip is returned as the punch cooldown.
		return COOLDOWN;
	}

}
