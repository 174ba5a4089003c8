/*
 * Holds the morph use checks for the Orochi abilities. Each method has the (entity, ability) check
 * shape, so it is passed to addCanUseCheck as a method reference. The morphs are fetched with
 * get() on every call, so the registry entries are resolved at check time.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class OrochiHelper
{
    /**
     * Lists both Orochi morphs; the night vision passive uses this check.
     */
    public static Result requiresEitherPoint(LivingEntity entity, IAbility ability) {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.OROCHI_HEAVY.get(), CartMorphs.OROCHI_SLITHER.get()});
    }

    public static Result requiresSlitherPoint(LivingEntity entity, IAbility ability) {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.OROCHI_SLITHER.get()});
    }

    public static Result requiresHeavyPoint(LivingEntity entity, IAbility ability) {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.OROCHI_HEAVY.get()});
    }
}
