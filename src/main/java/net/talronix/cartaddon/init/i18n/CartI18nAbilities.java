/*
 * Holds translation keys and default texts for ability stats, ability messages and a perk, each
 * passed through CartModRegistry.registerName when the class loads. Message constants with a %s
 * placeholder stay plain key strings; the rest are wrapped as translatable components.
 */
package net.talronix.cartaddon.init.i18n;

import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;

public class CartI18nAbilities
{
    /**
     * Calling it triggers class initialisation, which registers every static key below; it does
     * nothing else.
     */
    public static void init()
    {
    }


    public static final Component ABILITY_DESCRIPTION_STAT_NAME_HAKI_COST = Component.m_237115_(CartModRegistry.registerName("ability.cartaddon.stat.name.haki_cost", "Haki Cost"));
    /**
     * The two-argument registerName takes a full key, while the three-argument form on the next
     * lines builds it from I18nCategory.ABILITY and a suffix. The §4 and §r codes colour the text,
     * and the caller fills %s.
     */
    public static final String ABILITY_REQUIRES_FRUITLESS = CartModRegistry.registerName("ability.message.requires_fruitless", "%s cannot be used alongside a §4Devil Fruit!§r");
    public static final String ABILITY_REQUIRES_HAO_INFUSION = CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "message.requires_hao_infusion", "%s can only be used while Haoshoku Haki: Infusion is active!");
    public static final String ABILITY_REQUIRES_DRY_USER = CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "message.requires_dry_user", "%s cannot be used while wet!");
    
    public static final Component PERK_BLUDGEON_DAMAGE_BONUS = Component.m_237115_(CartModRegistry.registerName("perk.cartaddon.bludgeon_damage_bonus", "Blunt Weapons deal 35% more damage."));
    public static final Component BLUDGEON_BONUS = Component.m_237115_(CartModRegistry.registerName("ability.cartaddon.bludgeon_damage", "Bludgeon Damage"));

    public static final Component MESSAGE_NEED_TWIN_BARREL = Component.m_237115_(CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "message.need_twin_barrel", "You need a gun weapon in both hands to use this ability!"));    public static final Component MESSAGE_NEED_FLAMES_ON = Component.m_237115_(CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "message.need_flame_on", "This ability can only be used while Flame On is active!"));
    public static final Component MESSAGE_HARMONY_METER_FULL = Component.m_237115_(CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "message.harmony_meter_full", "Harmony Meter full!"));
}
