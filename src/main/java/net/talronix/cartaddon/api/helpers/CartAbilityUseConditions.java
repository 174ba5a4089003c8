/*
 * Holds the checks abilities run before use, plus the boolean tests behind them. Each check takes
 * the user and the ability and returns a Result. Most failures carry a translatable message
 * formatted with the ability's localized name; requiresTwinBarrel fails with the fixed
 * MESSAGE_NEED_TWIN_BARREL instead. The boolean tests can also be called on their own, as
 * CartEventHandler does with hasBluntWeapon.
 */
package net.talronix.cartaddon.api.helpers;

import net.talronix.cartaddon.init.i18n.CartI18nAbilities;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class CartAbilityUseConditions
{
    public static Result fruitless(LivingEntity entity, IAbility ability) {
        // Fails only when devil fruit data exists and reports a fruit. An entity with no such data
        // falls back to false and passes as fruitless.
        if (DevilFruitCapability.get(entity).map(IDevilFruit::hasDevilFruit).orElse(false))
            return Result.fail(Component.m_237110_(CartI18nAbilities.ABILITY_REQUIRES_FRUITLESS, ability.getCore().getLocalizedName()));
        return Result.success();
    }

    public static Result requiresHaoInfusion(LivingEntity entity, IAbility ability) {
        // Passes only if HaoshokuHakiInfusionAbility is equipped and continuous. Missing ability
        // data, or a null equipped ability (which Optional.map turns into empty), falls back to
        // false, so the check fails.
        if (AbilityCapability.get(entity).map(data -> data.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE.get())).map(Ability::isContinuous).orElse(false))
            return Result.success();
        return Result.fail(Component.m_237110_(CartI18nAbilities.ABILITY_REQUIRES_HAO_INFUSION, ability.getCore().getLocalizedName()));
    }

    public static Result requiresTwinBarrel(LivingEntity entity, IAbility ability) {
        return usingTwinBarrel(entity) ? Result.success() : Result.fail(CartI18nAbilities.MESSAGE_NEED_TWIN_BARREL);
    }

    public static Result requiresDryUser(LivingEntity entity, IAbility ability) {
        if (isDry(entity, ability))
            return Result.success();
        return Result.fail(Component.m_237110_(CartI18nAbilities.ABILITY_REQUIRES_DRY_USER, ability.getCore().getLocalizedName()));
    }

    // A held item that is neither a blade nor empty, as the parent's requiresBluntWeapon
    public static boolean hasBluntWeapon(LivingEntity entity) {
        ItemStack held = entity.m_21205_();
        // The empty check comes first, so bare hands never count. Any other item that is not a
        // SwordItem counts, guns included.
        return !held.m_41619_() && !(held.m_41720_() instanceof SwordItem);
    }

    public static boolean usingTwinBarrel(LivingEntity entity) {
        // Both stacks, from m_21205_ and m_21206_, must hold a ModGunItem; a single gun fails.
        return entity.m_21205_().m_41720_() instanceof ModGunItem && entity.m_21206_().m_41720_() instanceof ModGunItem;
    }

    public static boolean isDry(LivingEntity entity, IAbility ability) {
        return !entity.m_20070_();
    }
}
