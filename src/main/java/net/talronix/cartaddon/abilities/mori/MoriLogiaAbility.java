/*
 * Gives a Mori logia user a passive ability that keeps the inherited logia invulnerability
 * behaviour with the Mori particle effect, raises fire and magma damage taken, and adds a side
 * effect when the logia return effect fires. The constructor wires two components. The
 * damage-taken component routes every incoming hit through onDamageTaken to scale it. The
 * deal-damage component is used only by sideEffect, which is installed as the inherited
 * onLogiaEffect so the base class can call it.
 */
package net.talronix.cartaddon.abilities.mori;

import java.io.Serializable;

import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MoriLogiaAbility extends LogiaInvulnerabilityAbility
{
    /**
     * Registers the ability under the id "logia_invulnerability_mori" as a passive devil-fruit
     * ability built in the "cartaddon" namespace, with the inherited DESCRIPTION as its tooltip.
     */
    public static final RegistryObject<AbilityCore<MoriLogiaAbility>> INSTANCE = CartModRegistry.registerAbility("logia_invulnerability_mori", "Logia Invulnerability Mori",
            ((abiltyCoreId, abilityCoreName) -> new AbilityCore.Builder<>(abiltyCoreId, abilityCoreName, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriLogiaAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build("cartaddon"))
    );


    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Every hit taken passes through onDamageTaken, whose return value becomes the damage applied.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onDamageTaken);


    public MoriLogiaAbility(AbilityCore<? extends MoriLogiaAbility> core)
    {
        // Passes null for the source-immunity info, plus the Mori particle effect.
        super(core, (SourceImmunityAbility.SourceImmunityInfo) null, CartParticleEffects.MORI_LOGIA);

        // Both components are added here so that their hooks and hurtTarget are tied to this
        // ability.
        this.addComponents(this.dealDamageComponent, this.damageTakenComponent);

        // The intersection cast makes the method reference implement Serializable as well as
        // ILogiaReturnEffect.
        this.onLogiaEffect = (ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    /**
     * Fire and magma damage is increased by 75%, unless Bokarin is active.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float incomingDamage)
    {
        IDamageSourceHandler sourceHandler = IDamageSourceHandler.getHandler(source);
        // A hit counts as fire if either the damage-type tag check passes or the source handler
        // reports the FIRE element.
        boolean fireSource = source.m_269533_(DamageTypeTags.f_268745_) || sourceHandler.hasElement(SourceElement.FIRE);
        // A hit counts as magma if either the damage-type check passes or the handler reports the
        // MAGMA element.
        boolean magmaSource = source.m_269150_().m_203565_(DamageTypes.f_268546_) || sourceHandler.hasElement(SourceElement.MAGMA);


        if (fireSource || magmaSource)
        {
            // This is true only when Bokarin is equipped and currently continuous, so an equipped
            // but inactive Bokarin still leaves the user vulnerable.
            final boolean hasBokarinContinuous = AbilityCapability.get(entity)
                .map(abilityProps -> abilityProps.getEquippedAbility(BokarinAbility.INSTANCE.get()))
                .map(BokarinAbility::isContinuous)
                .orElse(false);

            if (hasBokarinContinuous) return incomingDamage;

            // Scales the hit by 1.75, so a 10-point fire hit becomes 17.5.
            incomingDamage *= 1.75;

            return incomingDamage;
        }

        return incomingDamage;
    }

    //Roots and Dehydration
    public boolean sideEffect(LivingEntity target, LivingEntity source, DamageSource damageSource)
    {
        // Both effects last 2 * 20 = 40 ticks at amplifier 0 and go on the entity passed as
        // source.
        source.m_7292_(new MobEffectInstance(CartEffects.ROOTED.get(), 2 * 20, 0));
        source.m_7292_(new MobEffectInstance(ModEffects.DEHYDRATION.get(), 2 * 20, 0));


        // Hurts target for a flat 2.0 through the deal-damage component, passing source along.
        this.dealDamageComponent.hurtTarget(target, source, 2.0f);

        // Always reports success to the caller.
        return true;
    }
}
