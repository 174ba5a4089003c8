/*
 * Grants a passive effect in either Orochi form. Registration marks the ability PASSIVE with a
 * tooltip naming both morphs. The constructor adds the either-form check from OrochiHelper and a
 * handler that runs during the passive. That handler reapplies the effect only when it is missing
 * or close to expiring, so it does not reset the timer on every call.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;

public class OrochiNightVisionAbility extends PassiveAbility
{
    public static final RegistryObject<AbilityCore<OrochiNightVisionAbility>> INSTANCE = CartModRegistry.registerAbility("orochi_night_vision", "Orochi Night Vision", (abilityId, abilityName) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, ImmutablePair.of("The users snake eyes allow them to see in the dark.", null));
        return new AbilityCore.Builder<OrochiNightVisionAbility>(abilityId, abilityName, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OrochiNightVisionAbility::new)
                .addDescriptionLine(desc)
                .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.OROCHI_HEAVY, CartMorphs.OROCHI_SLITHER))
                .build("cartaddon");
    });

    public OrochiNightVisionAbility(AbilityCore<OrochiNightVisionAbility> core)
    {
        super(core);
        this.addCanUseCheck(OrochiHelper::requiresEitherPoint);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity)
    {
        // Refresh night vision at night before the current effect runs out
        if (entity.m_9236_().m_46462_() && (!entity.m_21023_(MobEffects.f_19611_) || entity.m_21124_(MobEffects.f_19611_).m_19557_() <= 210)) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 500, 0, false, false));
        }
    }
}
