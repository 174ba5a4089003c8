/*
 * Heals and buffs the user and nearby allies. On use it gathers friendly-faction targets within
 * range 20 and adds the user. It heals each target by 25 and gives each the STARSTEP_GROOVE
 * effect, then plays a sound and starts the cooldown. A full, active harmony meter is spent
 * through UtaHelper.tryHarmony to lengthen the effect from 300 to 500 ticks for that one use. The
 * choice is held in the instance field amped, which useEvent sets and clears within a single call.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.Iterator;
import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.TargetPredicate;

public class StarstepGrooveAbility extends Ability {

    /**
     * 20*15 = 300 ticks is the effect length without harmony; AMPED_DURATION is 20*25 = 500.
     */
    private static final int DURATION = 20*15;
    private static final int AMPED_DURATION = 20*25;
    /**
     * Holds the harmony result only during one useEvent call and is cleared at its end.
     */
    private boolean amped = false;
    private static final int HEAL_AMOUNT = 25;
    private static final int COOLDOWN = 20*40;
    private static final int RANGE = 20;

    /**
     * Limits area targets to the user's friendly faction.
     */
    private static final TargetPredicate TARGETS_CHECK = new TargetPredicate().testFriendlyFaction();

    public static final RegistryObject<AbilityCore<StarstepGrooveAbility>> INSTANCE = CartModRegistry.registerAbility("starstep_groove", "Starstep Groove",
            (id, name) -> new AbilityCore.Builder<StarstepGrooveAbility>(id, name, AbilityCategory.DEVIL_FRUITS, StarstepGrooveAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user inspires the allies around them.", null)))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                    .build("cartaddon"));

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final HealComponent healComponent = new HealComponent(this);

  
    public StarstepGrooveAbility(AbilityCore<StarstepGrooveAbility> core) {
        super(core);
        this.addComponents(
            this.rangeComponent,
            this.healComponent
        );
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A full harmony meter lengthens the effect for this use
        if (UtaHelper.tryHarmony(entity)) {
            this.amped = true;
        }
        // The returned list has the user appended next, so it must accept additions.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_CHECK);
        // Adding the user means it is healed and buffed along with its allies.
        targets.add(entity);

        for(Iterator iterator = targets.iterator(); iterator.hasNext(); ) {
            LivingEntity target = (LivingEntity)iterator.next();
            this.healComponent.healTarget(entity, target, HEAL_AMOUNT);
            // Duration is 500 when amped, else 300, at amplifier 0; the flags make the effect
            // ambient, hide its particles and show its icon.
            target.m_7292_(new MobEffectInstance(CartEffects.STARSTEP_GROOVE.get(), this.amped ? AMPED_DURATION : DURATION, 0, true, false, true));
        }
        // Volume is 3.5 and pitch is 0.75 plus a quarter of a random float, between 0.75 and 1.0.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12214_.get(), SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        // Clearing the flag matters: without it a later use would keep the long duration without
        // spending the meter.
        this.amped = false;
    }

 

}
