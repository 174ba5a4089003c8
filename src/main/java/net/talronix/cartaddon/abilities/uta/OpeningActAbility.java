/*
 * Defines an ability that charges the harmony meter. A use adds 35 energy to the
 * HarmonyMeterAbility passive and plays the BON animation, then plays a sound and starts a
 * cooldown. Before any use, isHarmonyFull refuses the ability with a message whenever the meter is
 * active and already full, so the ability only tops up a meter that still has room. Both methods
 * find the same passive through the entity's ability capability, and a paused or absent meter lets
 * the use go through without adding energy.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.i18n.CartI18nAbilities;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class OpeningActAbility extends Ability {

    /**
     * Feeds both the cooldown tooltip and startCooldown in useEvent, so the shown cooldown and the
     * real one stay in step.
     */
    private static final float COOLDOWN = 30F;

    public static final RegistryObject<AbilityCore<OpeningActAbility>> INSTANCE = CartModRegistry.registerAbility("opening_act", "Opening Act",
            (id, name) -> new AbilityCore.Builder<OpeningActAbility>(id, name, AbilityCategory.DEVIL_FRUITS, OpeningActAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Example description", null)))
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
                    .build("cartaddon"));

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public OpeningActAbility(AbilityCore<OpeningActAbility> core) {
        super(core);
        
        this.addComponents(
            this.animationComponent
        );

        // Registered as a can-use check; it returns a failure only for an active, full meter.
        this.addCanUseCheck(this::isHarmonyFull);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Assumes the entity has the ability capability, since get() on the lookup result is not
        // guarded.
        IAbilityData abilityProps = AbilityCapability.get(entity).get();
		HarmonyMeterAbility harmonyMeterAbility = abilityProps.getPassiveAbility(HarmonyMeterAbility.INSTANCE.get());
        if(harmonyMeterAbility != null) {
            if(!harmonyMeterAbility.isPaused()) {
            // Energy and the animation are applied only when the meter exists and is not paused;
            // with a paused meter the use still plays the sound and spends the cooldown.
            harmonyMeterAbility.addEnergy(entity, 35D);
            this.animationComponent.start(entity, ModAnimations.BON, 7);
            }
        }
        // Volume is 3.5 and pitch is 0.75 plus a quarter of a random float, so the pitch varies
        // between 0.75 and 1.0 on each use.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12211_.get(), SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4.0F);  
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

    }

    private Result isHarmonyFull(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityCapability.get(entity).get();
		HarmonyMeterAbility harmonyMeterAbility = abilityProps.getPassiveAbility(HarmonyMeterAbility.INSTANCE.get());
        if(harmonyMeterAbility != null) {
            if(!harmonyMeterAbility.isPaused()) {
                // The text comes from the harmony-meter-full translation key and is carried in the
                // failure result to explain the refusal.
                Component text = Component.m_237115_(CartI18nAbilities.MESSAGE_HARMONY_METER_FULL.getString());
                if (harmonyMeterAbility.isFull()) {
                    return Result.fail(text);
                }
            }
        }
        // A missing or paused meter, or one that is not yet full, lets the ability be used.
        return Result.success();
	}

}
