// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AbilityUseConditions {
	public static Result canUseMomentumAbilities(LivingEntity entity, IAbility ability) {
		return check(!entity.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()) && !entity.m_21023_(ModEffects.GRABBED.get()), ability, "cannot be used while unable to move");
	}

	/** A held item that is neither a blade nor empty. */
	public static Result requiresBluntWeapon(LivingEntity entity, IAbility ability) {
		ItemStack held = entity.m_21205_();
		return check(!held.m_41619_() && !(held.m_41720_() instanceof SwordItem), ability, "needs a blunt weapon in hand");
	}

	public static Result requiresSword(LivingEntity entity, IAbility ability) { return check(entity.m_21205_().m_41720_() instanceof SwordItem, ability, "needs a sword in hand"); }

	public static Result requiresEmptyHand(LivingEntity entity, IAbility ability) { return check(entity.m_21205_().m_41619_(), ability, "needs an empty hand"); }

	public static Result requiresHands(LivingEntity entity, IAbility ability) { return check(!entity.m_21023_(ModEffects.NO_HANDS.get()), ability, "needs free hands"); }

	public static Result requiresOnGround(LivingEntity entity, IAbility ability) { return check(entity.m_20096_(), ability, "can only be used on the ground"); }

	public static Result requiresMorph(LivingEntity entity, IAbility ability, MorphInfo... morphs) {
		for (MorphInfo morph : morphs) if (morph.isActive(entity)) return Result.success();
		return check(false, ability, "needs a transformation");
	}

	private static Result check(boolean ok, IAbility ability, String why) {
		if (ok) return Result.success();
		return Result.fail(Component.m_237113_((ability instanceof Ability a ? a.getDisplayName() : ability.getCore().getLocalizedName()).getString() + " " + why));
	}
}
