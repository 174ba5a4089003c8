/*
 * Shared helpers for the Uta abilities: one picks a random petal particle type, and the other
 * spends a full harmony meter. Petal Sonata and Starstep Groove call tryHarmony, which returns
 * true only when the meter was full and active and has now been reset.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.function.Supplier;

import net.talronix.cartaddon.init.CartParticleTypes;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class UtaHelper {

    /**
     * Fifteen petal particle suppliers; randomParticle picks from them by index, so a new entry
     * joins the choice with no other change.
     */
    public static final Supplier<ParticleType>[] UTA_PETALS = new Supplier[] {
        CartParticleTypes.UTA1,
        CartParticleTypes.UTA2,
        CartParticleTypes.UTA3,
        CartParticleTypes.UTA4,
        CartParticleTypes.UTA5,
        CartParticleTypes.UTA6,
        CartParticleTypes.UTA7,
        CartParticleTypes.UTA8,
        CartParticleTypes.UTA9,
        CartParticleTypes.UTA10,
        CartParticleTypes.UTA11,
        CartParticleTypes.UTA12,
        CartParticleTypes.UTA13,
        CartParticleTypes.UTA14,
        CartParticleTypes.UTA15,
    };

    public static ParticleType randomParticle(RandomSource random) {
        // The index is a random int from 0 to length minus one, here 0 to 14, so each petal is
        // equally likely; get() resolves the registered type at call time.
        return UTA_PETALS[random.m_188503_(UTA_PETALS.length)].get();
    }

    // Consumes the harmony meter if it is full and active; returns whether it was consumed
    public static boolean tryHarmony(LivingEntity entity) {
        // A null entity counts as no harmony, so callers can pass an owner that may be missing.
        if (entity == null)
            return false;
        IAbilityData abilityProps = AbilityCapability.get(entity).get();
		HarmonyMeterAbility harmonyMeterAbility = abilityProps.getPassiveAbility(HarmonyMeterAbility.INSTANCE.get());
		if (harmonyMeterAbility != null) {
			if (!harmonyMeterAbility.isPaused() && harmonyMeterAbility.isFull()) {
                // The reset comes before returning true, so a boost granted by the caller always
                // goes with an emptied meter; a paused or non-full meter is left untouched.
                harmonyMeterAbility.resetEnergy();
                return true;
            }
		}
        return false;
    }

    
}
