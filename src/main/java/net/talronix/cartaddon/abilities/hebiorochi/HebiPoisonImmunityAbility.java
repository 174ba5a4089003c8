/*
 * Registers a hidden passive ability that hands the EffectImmunityAbility base an ImmunityInfo
 * naming CartEffects.HEBI_POISON and the effect supplied by the lambda.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class HebiPoisonImmunityAbility extends EffectImmunityAbility {

    public HebiPoisonImmunityAbility(AbilityCore<? extends HebiPoisonImmunityAbility> core) {
        super(core, IMMUNITY_INFO);
    }

    /**
     * Static fields initialise in text order when the class loads, before any constructor call, so
     * IMMUNITY_INFO is already set when the constructor passes it on and before INSTANCE registers
     * the core.
     */
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
            .addImmunityEffects(CartEffects.HEBI_POISON,
                () -> MobEffects.f_19614_);

    public static final RegistryObject<AbilityCore<HebiPoisonImmunityAbility>> INSTANCE = CartModRegistry.registerAbility("hebi_poison_immunities",
        "Hebi Poison Immunities",
        (id, name) -> new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HebiPoisonImmunityAbility::new)
            .setHidden()
            .build("cartaddon"));
}
