/*
 * Use-condition checks for Bake-Danuki abilities, each delegating to
 * AbilityUseConditions.requiresMorph with a fixed set of morphs.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class BakeDanukiHelper {

	/**
	 * Passes both the brain and walk morphs in one array and returns whatever Result requiresMorph
	 * produces, unchanged.
	 */
	public static Result requiresEitherPoint(LivingEntity entity, IAbility ability)
    {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.BAKE_DANUKI_BRAIN.get(),CartMorphs.BAKEDANUKIWALK.get()});
    }
	/**
	 * Same delegation with a one-element array, so only the brain morph is listed.
	 */
	public static Result requiresBrainPoint(LivingEntity entity, IAbility ability)
    {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.BAKE_DANUKI_BRAIN.get()});
    }
	public static Result requiresWalkPoint(LivingEntity entity, IAbility ability)
    {
        return AbilityUseConditions.requiresMorph(entity, ability, new MorphInfo[]{CartMorphs.BAKEDANUKIWALK.get()});
    }
}
