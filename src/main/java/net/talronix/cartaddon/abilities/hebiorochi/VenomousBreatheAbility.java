/*
 * Implements a held breath attack that fires a stream of venom projectiles while the user is in
 * either Orochi morph. Pressing the ability toggles it. The first press starts continuity, whose
 * start event starts the repeater on the server; a second press stops the repeater. Each repeater
 * trigger rechecks the use conditions and either fires one projectile or stops. Every stop path
 * runs through onRepeaterStop, which ends continuity and starts the cooldown.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.hebiorochi.VenomousBreatheProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;

public class VenomousBreatheAbility extends Ability {
    public static final RegistryObject<AbilityCore<VenomousBreatheAbility>> INSTANCE = CartModRegistry.registerAbility(
            "venomous_breathe", "Venomous Breathe",
            (abilityId, name) -> {
                // The description is registered under the "cartaddon" namespace. The second line
                // of the tooltip lists the slither and heavy morphs as the required forms.
                Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, ImmutablePair.of("Launches a cloud of poisonous venom at the target", new Object[0]));

                return new AbilityCore.Builder<VenomousBreatheAbility>(abilityId, name, AbilityCategory.DEVIL_FRUITS, VenomousBreatheAbility::new)
                    .addDescriptionLine(desc)
                    .addDescriptionLine(
                        AbilityDescriptionLine.NEW_LINE,
                        AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.OROCHI_SLITHER, CartMorphs.OROCHI_HEAVY)
                    )
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.POISON)
                    .build("cartaddon");
            }
        );

    /**
     * Measured in ticks, so 200 is ten seconds at the standard 20 ticks per second.
     */
    private static final int COOLDOWN = 200;

    /**
     * The ContinuousComponent is created with true as its second argument. It only schedules the
     * repeater; the actual firing is done by the repeater's trigger event.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onRepeaterTrigger)
            .addStopEvent(this::onRepeaterStop);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public VenomousBreatheAbility(AbilityCore<VenomousBreatheAbility> core) {
        super(core);
        // The three components must be registered with the ability so the framework ticks and
        // tracks them.
        this.addComponents(
                continuousComponent,
                repeaterComponent,
                projectileComponent
        );
        this.addUseEvent(this::onUseEvent);
        // This check is also what the repeater consults each trigger through super.canUse. As a
        // result, leaving both morphs mid-breath stops the stream.
        this.addCanUseCheck(OrochiHelper::requiresEitherPoint);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second press while continuous stops the repeater instead of ending continuity
        // directly. That routes the stop through onRepeaterStop, so the cooldown always starts.
        if (continuousComponent.isContinuous()) {
            repeaterComponent.stop(entity);
        } else {
            continuousComponent.triggerContinuity(entity);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // The repeater is started only on the server, so projectiles are never spawned on the
        // client. The arguments 12 and 6 go to the repeater component unchanged.
        if (!entity.m_9236_().f_46443_) {
            repeaterComponent.start(entity, 12, 6);
        }
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        // Any failed use condition ends the whole attack. The stop event then ends continuity and
        // applies the cooldown.
        if (super.canUse(entity).isFail()) {
            repeaterComponent.stop(entity);
            return;
        }

        // Each trigger fires a single projectile. It is built by createProjectile and receives the
        // two float arguments from this call.
        projectileComponent.shoot(entity, 2.5F, 1.5F);
    }

    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        continuousComponent.stopContinuity(entity);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The projectile is spawned in the user's level with the user as owner and a reference to this
     * ability.
     */
    private VenomousBreatheProjectile createProjectile(LivingEntity entity) {
        return new VenomousBreatheProjectile(entity.m_9236_(), entity, this);
    }
}
