/*
 * Gives one ability slot two modes switched through AltModeComponent. MELODY_SURF toggles a
 * continuous state that applies a morph and enables the flight of the passive UtaFlightAbility.
 * TEMPO_BOOST runs a charge that pushes the entity along dir on every tick. useEvent routes each
 * use by the current mode. The continuous start, tick and end events share the forceEnd flag, and
 * the charge end and continuity end each start their own cooldown. appendDescription and
 * onAltModeChange keep tooltip pages, name and icon matched to the mode, relying on Mode's ordinal
 * order.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.ChargeComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.ContinuousComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.CooldownComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class MelodySurfAbility extends Ability {
    /**
     * Applied when the surf state ends, whether it was stopped normally or forced.
     */
    private static final int COOLDOWN = 10;
    /**
     * Passed to startCharging and shown on tooltip page 1, so the push from tickChargeEvent lasts
     * this long.
     */
    private static final int CHARGE_TIME = 50;
    /**
     * Applied only by endChargeEvent, so it separates boosts and not surf toggles.
     */
    private static final int TEMPO_BOOST_COOLDOWN = 400;
    private static final String DESCRIPTION0 = "Makes the user fly using a beamed sixteenth note.";
    private static final String DESCRIPTION1 = "The user boosts forward for a duration of time.";
    /**
     * Indexed by tooltip page in appendDescription: entry 0 describes surfing and entry 1 the
     * tempo boost.
     */
    private static final Component[] DESCRIPTION = CartAbilityHelper.registerDescriptionText("cartaddon", "melody_surf", ImmutablePair.of(DESCRIPTION0, null), ImmutablePair.of(DESCRIPTION1, null));
    public static final RegistryObject<AbilityCore<MelodySurfAbility>> INSTANCE = CartModRegistry.registerAbility("melody_surf", "Melody Surf", (id, name) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", "melody_surf", ImmutablePair.of(DESCRIPTION0, null), ImmutablePair.of(DESCRIPTION1, null));
        return new AbilityCore.Builder(id, name, AbilityCategory.DEVIL_FRUITS, MelodySurfAbility::new).addDescriptionLine(desc).build("cartaddon");
    });
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final MorphComponent morphComponent = new MorphComponent(this);
    /**
     * The component is built raw, without type arguments, so the mode reaches the lambda as Object
     * and must be cast to Mode. Its starting mode is MELODY_SURF.
     */
    private final AltModeComponent<Mode> altModeComponent = new AltModeComponent(this, Mode.class, Mode.MELODY_SURF, true).addChangeModeEvent((entity, ability, mode) -> {
        return this.onAltModeChange(entity, ability, (Mode) mode);
    });
    private static final ResourceLocation DEFAULT_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/melody_surf.png");
    private static final ResourceLocation ALT_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/tempo_boost.png");
    private static final Component ALT_NAME = Component.m_237115_(CartModRegistry.registerName(CartModRegistry.I18nCategory.ABILITY, "tempo_boost", "Tempo Boost"));
    private final ChargeComponent chargeComponent = (new ChargeComponent(this, true)).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
    /**
     * Set only when the surf state is ended by the ARIA_KNIGHT_FORM check. It tells
     * endContinuityEvent to leave flight enabled, and startContinuityEvent clears it again.
     */
    private boolean forceEnd = false;

    public MelodySurfAbility(AbilityCore<MelodySurfAbility> core) {
        super(core);
        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.morphComponent, this.altModeComponent, this.chargeComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Surf mode toggles the continuous state on each use; any other mode goes to the charge
        // branch.
        if (this.altModeComponent.getCurrentMode() == Mode.MELODY_SURF) {
            this.continuousComponent.triggerContinuity(entity);
        } else {
            // Stops a second use during a running charge from restarting it and extending the
            // boost.
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            }

        }
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // dir is rebuilt from the entity each tick and scaled by 2.45 after m_82541_. Setting it
        // as the movement on every charge tick means the push follows the entity's current dir for
        // the whole charge, not just once at the start.
        Vec3 dir = entity.m_20154_().m_82541_().m_82490_(2.45D);
        AbilityHelper.setDeltaMovement(entity, dir);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The boost cooldown starts only once the charge has finished.
        this.cooldownComponent.startCooldown(entity, TEMPO_BOOST_COOLDOWN);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cleared first so that a previous forced end cannot stop the next normal end from
        // disabling flight.
        this.forceEnd = false;
        this.morphComponent.startMorph(entity, CartMorphs.MELODY_SURF.get());
        // Flight is switched only when the f_46443_ flag of the level is false, and only if the
        // passive flight ability is present and not paused. The cast requires the entity to be a
        // Player here.
        if (!entity.m_9236_().f_46443_) {
            IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);
            if (abilityDataProps != null) {
                PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(UtaFlightAbility.INSTANCE.get());
                if (flightAbility != null && !flightAbility.isPaused()) {
                    flightAbility.enableFlight((Player)entity);
                }
            }

        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Entering ARIA_KNIGHT_FORM ends surfing. forceEnd is set before stopContinuity so that
        // endContinuityEvent, triggered by it, already sees the flag.
        if (CartMorphs.ARIA_KNIGHT_FORM.get().isActive(entity)) {
            this.forceEnd = true;
            this.continuousComponent.stopContinuity(entity);
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        if (!entity.m_9236_().f_46443_) {
            IAbilityData abilityDataProps = AbilityCapability.get(entity).orElse(null);
            if (abilityDataProps != null) {
                PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(UtaFlightAbility.INSTANCE.get());
                // A forced end skips disableFlight, so flight stays on for the new form. The morph
                // is still stopped and COOLDOWN still starts.
                if (flightAbility != null && !flightAbility.isPaused() && !this.forceEnd) {
                    flightAbility.disableFlight((Player)entity);
                }
            }

        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    @Override
    public void appendDescription(Player player, AbilityTooltip desc) {
        // The tooltip is cleared and rebuilt on every call, so the page content always reflects
        // the current page.
        desc.clearTooltips();
        desc.init(() -> {
            desc.ignoreOrder();
            // Two pages, one per Mode value. The opening page is the current mode's ordinal, so
            // the tooltip first shows the mode in use.
            desc.setPages(Mode.values().length, this.altModeComponent.getCurrentMode().ordinal());
        });
        // Page 1 is TEMPO_BOOST. Page 0, or any other value, falls through to the surf text.
        switch (desc.getCurrentPage()) {
            case 1:
                desc.add(ALT_NAME);
                desc.add(AbilityTooltipsHelper.NEW_LINE);
                desc.add(DESCRIPTION[1]);
                desc.add(AbilityTooltipsHelper.NEW_LINE);
                ChargeComponentTooltip.generate(desc, (t) -> {
                    t.charge(CHARGE_TIME);
                });
                CooldownComponentTooltip.generate(desc, (t) -> {
                    t.cooldown(TEMPO_BOOST_COOLDOWN);
                });
                break;
            default:
                desc.add(INSTANCE.get().getLocalizedName());
                desc.add(AbilityTooltipsHelper.NEW_LINE);
                desc.add(DESCRIPTION[0]);
                desc.add(AbilityTooltipsHelper.NEW_LINE);
                ContinuousComponentTooltip.generate(desc, (t) -> {
                    t.holdTime(-1.0F);
                });
                CooldownComponentTooltip.generate(desc, (t) -> {
                    t.cooldown(COOLDOWN);
                });
        }

        this.appendPageInfo(desc, player);
    }

    private boolean onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        // Swaps name and icon to match the new mode. It returns true in both branches and for any
        // other mode.
        if (mode == Mode.MELODY_SURF) {
            this.setDisplayName(INSTANCE.get().getLocalizedName());
            super.setDisplayIcon(DEFAULT_ICON);
        } else if (mode == Mode.TEMPO_BOOST) {
            super.setDisplayName(ALT_NAME);
            super.setDisplayIcon(ALT_ICON);
        }

        return true;
    }

    /**
     * Declaration order matters: ordinals index the tooltip pages, so TEMPO_BOOST must stay second
     * to match case 1. A third value would add a page that shows the default surf text.
     */
    public static enum Mode {
        MELODY_SURF,
        TEMPO_BOOST;
    }
}
