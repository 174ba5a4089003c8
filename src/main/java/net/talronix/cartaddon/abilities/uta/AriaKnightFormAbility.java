/*
 * Defines a timed transformation that, while morphed, adds nine flat attribute bonuses, reduces
 * incoming damage and, on one side only, links to two other abilities the user holds. The
 * constructor ties every stat modifier to a predicate reading morphComponent.isMorphed, so the
 * bonuses follow the morph state instead of being added and removed by hand. Starting continuity
 * switches an equipped MelodySurfAbility to TEMPO_BOOST and enables UtaFlight flight. Ending
 * continuity switches it back to MELODY_SURF, disables that flight and sets a cooldown scaled by
 * the time spent active. damageTakenComponent routes hits through onDamageTaken.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.function.Predicate;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class AriaKnightFormAbility extends MorphAbility
{

    private static final float MIN_CD = 100F;
    private static final float DURATION = 1200F;
    private static final float CD_SCALE = 2F;

    /**
     * Upper cooldown for the tooltip: 100 + 1200 / 2 = 700, the value endContinuityEvent gives
     * after the full DURATION. Here the active time is divided by CD_SCALE, so the cooldown grows
     * at half the active time.
     */
    private static final float MAX_CD = MIN_CD + DURATION/CD_SCALE;


    public static final RegistryObject<AbilityCore<AriaKnightFormAbility>> INSTANCE = CartModRegistry.registerAbility("aria_knight_form", "Aria Knight Form",
            (id, name) -> {
                var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user gains a set of armor that boosts their stats and allows flight.", null));
                return new AbilityCore.Builder<AriaKnightFormAbility>(id, name, AbilityCategory.DEVIL_FRUITS, AriaKnightFormAbility::new)
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(
                                AbilityDescriptionLine.NEW_LINE,
                                ContinuousComponent.getTooltip(DURATION),
                                CooldownComponent.getTooltip(MIN_CD, MAX_CD)
                        )
                        .build("cartaddon");
            });
    /**
     * Registers onDamageTaken as the hook whose returned float replaces the incoming damage
     * amount.
     */
    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onDamageTaken);

    public AriaKnightFormAbility(AbilityCore<AriaKnightFormAbility> core)
    {
        super(core);
        // The entity argument is ignored; the predicate reads this ability's own morph state, so
        // all nine modifiers switch on and off together.
        Predicate<LivingEntity> isActive = (entity) -> {
            return super.morphComponent.isMorphed();
        };
        super.statsComponent.addAttributeModifier(Attributes.f_22279_, SPEED_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(Attributes.f_22284_, ARMOR_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        // REACH_MODIFIER is shared by block reach and entity reach, so both grow by the same 1.0.
        super.statsComponent.addAttributeModifier(ForgeMod.BLOCK_REACH, REACH_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(ForgeMod.ENTITY_REACH, REACH_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(Attributes.f_22285_, ARMOR_TOUGHNESS_MODIFIER, isActive);
        super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);

        // Handlers go on the inherited continuousComponent, which is then registered alongside
        // damageTakenComponent so both take part in the ability's lifecycle.
        continuousComponent.addStartEvent(this::startContinuityEvent);
        continuousComponent.addEndEvent(this::endContinuityEvent);

        super.addComponents(
                continuousComponent,
                damageTakenComponent
        );
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Mode changes and flight toggling run only when m_9236_().f_46443_ is false.
        if (!entity.m_9236_().f_46443_) {
            IAbilityData abilityDataProps = AbilityCapability.get(entity).get();
            // getEquippedAbility yields null when MelodySurf is not equipped, and the mode switch
            // is then skipped.
            MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE.get());
            if (surfAbility != null) {
                surfAbility.getComponent(ModAbilityComponents.ALT_MODE.get())
                        .ifPresent(c -> {
                            c.setMode(entity, MelodySurfAbility.Mode.TEMPO_BOOST);
                        });
            }
            if (abilityDataProps != null) {
                // Flight is looked up among passive abilities rather than equipped ones, and a
                // paused flight ability is left untouched.
                PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(UtaFlightAbility.INSTANCE.get());

                if (flightAbility != null && !flightAbility.isPaused()) {
                    flightAbility.enableFlight((Player) entity);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!entity.m_9236_().f_46443_) {
            IAbilityData abilityDataProps = AbilityCapability.get(entity).get();
            MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE.get());
            if (surfAbility != null) {
                surfAbility.getComponent(ModAbilityComponents.ALT_MODE.get())
                        .ifPresent(c -> {
                            // Restores the MELODY_SURF mode so that TEMPO_BOOST lasts only as long
                            // as the form.
                            c.setMode(entity, MelodySurfAbility.Mode.MELODY_SURF);
                        });
            }
            if (abilityDataProps != null) {
                PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(UtaFlightAbility.INSTANCE.get());
                if (flightAbility != null && !flightAbility.isPaused()) {
                    // Mirrors the start handler: flight is turned off only when the flight ability
                    // is present and not paused.
                    flightAbility.disableFlight((Player) entity);
                }
            }
        }
        // Runs regardless of the f_46443_ flag. Ending after 600 ticks gives 100 + 600 / 2 = 400,
        // and ending at once gives 100.
        super.cooldownComponent.startCooldown(entity, MIN_CD + continuousComponent.getContinueTime() / CD_SCALE);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float amount)
    {
        // Reduction applies only while continuity is active and the flag is false; otherwise the
        // amount passes through unchanged.
        if (!entity.m_9236_().f_46443_ && super.continuousComponent.isContinuous()) {
            // Damage of the f_268671_ type is cancelled entirely.
            if (damageSource.m_276093_(DamageTypes.f_268671_))
                return 0.F;
            // Every other hit is cut by 5%, so 20 damage becomes 19.
            return amount * 0.95F;
        }
        return amount;
    }


    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.ARIA_KNIGHT_FORM.get();
    }

    @Override
    public float getContinuityHoldTime() {
        // Maximum active time, matching the DURATION shown in the tooltip.
        return DURATION;
    }

    /**
     * These modifiers are declared after INSTANCE, and static fields initialise in textual order,
     * so INSTANCE is already set when each modifier is built. Every modifier uses ADDITION, adding
     * a flat amount to its attribute.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
            "Aria Knight Form Movement Modifier", 0.06D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Aria Knight Form Armor Modifier", 20D, AttributeModifier.Operation.ADDITION);

    /**
     * Bound in the constructor to ModAttributes.PUNCH_DAMAGE.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Aria Knight Form Strength Modifier", 8D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE,
            "Aria Knight Form Attack Speed Modifier", 0.5D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
            "Aria Knight Form Jump Modifier", 2D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Aria Knight Form Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE,
            "Aria Knight Form Armor Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);

    /**
     * Bound to ModAttributes.TOUGHNESS, while ARMOR_TOUGHNESS_MODIFIER goes to
     * Attributes.f_22285_; both add 3.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
            "Aria Knight Form Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);
}
