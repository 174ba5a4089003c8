/*
 * Reports which Lunarian mode an entity is in by reading the mode of its equipped
 * LunarianModeToggleAbility from the ability capability. It offers one predicate per mode, plus
 * speed and charge tuning values that other abilities in this package can read.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class LunarianHelper {
    /**
     * Mode codes compared with the toggle's getMode result: 0 is normal, 1 is defense and 2 is
     * speed.
     */
    private static int NONE = 0;
    private static int DEFENSE = 1;
    private static int SPEED = 2;

    /**
     * Speed-mode multiplier; KaryudonAbility uses it to raise its 4.5 launch speed to 5.625.
     */
    static float SPEED_AMP = 1.25f;
    static float CHARGE_BONUS = 0.25f;


    public static int getMode(LivingEntity entity){
        IAbilityData abilityProps = AbilityCapability.get(entity).get();
        LunarianModeToggleAbility toggleAbility = abilityProps.getEquippedAbility(LunarianModeToggleAbility.INSTANCE.get());
        // Without the mode toggle equipped the user counts as being in normal mode
        if(toggleAbility == null){
            return NONE;
        }
        // A mode value other than 0, 1 or 2 makes isNormal, isDefensive and isSpeed all return
        // false.
        return toggleAbility.getMode();
    }

    public static boolean isNormal(LivingEntity entity){
        return getMode(entity) == NONE;
    }

    public static boolean isDefensive(LivingEntity entity){
        return getMode(entity) == DEFENSE;
    }

    public static boolean isSpeed(LivingEntity entity){
        return getMode(entity) == SPEED;
    }
}
