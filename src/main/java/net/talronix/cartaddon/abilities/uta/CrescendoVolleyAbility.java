/*
 * Defines a toggled barrage. Using the ability starts continuity, which starts a repeater that
 * fires one projectile per trigger. Using it again, or failing canUse mid-barrage, stops the
 * repeater. The repeater's stop event ends continuity, stops the animation and starts a fixed
 * 280-tick cooldown. While continuity runs, each tick reapplies a short movement block and slows
 * the user's fall, holding them in place while notes fire.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.CrescendoVolleyProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class CrescendoVolleyAbility extends Ability
{

    /**
     * Fixed cooldown in ticks; it does not depend on how long the barrage ran or how many shots
     * were fired.
     */
    private static final int COOLDOWN = 280;

    public static final RegistryObject<AbilityCore<CrescendoVolleyAbility>> INSTANCE = CartModRegistry.registerAbility("crescendo_volley", "Crescendo Volley",
            (id, name) -> {
                var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user fires a barrage of music notes.", null));
                return new AbilityCore.Builder<CrescendoVolleyAbility>(id, name, AbilityCategory.DEVIL_FRUITS, CrescendoVolleyAbility::new)
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(
                                AbilityDescriptionLine.NEW_LINE,
                                CooldownComponent.getTooltip(COOLDOWN)
                        )
                        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                        .setSourceHakiNature(SourceHakiNature.SPECIAL)
                        .build("cartaddon");
            });

    /**
     * Only start and tick handlers are attached here, because teardown happens in
     * repeaterStopEvent.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::repeaterTriggerEvent)
            .addStopEvent(this::repeaterStopEvent);
    /**
     * Each shot is built through createProjectile, so every trigger creates a new
     * CrescendoVolleyProjectile.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);

    public CrescendoVolleyAbility(AbilityCore<CrescendoVolleyAbility> core)
    {
        super(core);
        super.addComponents(
                continuousComponent,
                repeaterComponent,
                animationComponent,
                projectileComponent,
                explosionComponent
        );

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while active ends the barrage through the repeater, so cleanup and the
        // cooldown still run in repeaterStopEvent.
        if (continuousComponent.isContinuous()) {
            repeaterComponent.stop(entity);
        } else
            continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The animation and repeater start only when m_9236_().f_46443_ is false.
        if (!entity.m_9236_().f_46443_) {
            animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
            // The first repeater argument is 35 when UtaHelper.tryHarmony succeeds and 20
            // otherwise; the second is 3 in both cases.
            repeaterComponent.start(entity, UtaHelper.tryHarmony(entity) ? 35 : 20, 3);
        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The effect lasts 5 ticks and is reapplied every tick, so it holds for the whole barrage
        // and runs out within 5 ticks after continuity ends.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        AbilityHelper.slowEntityFall(entity);
    }

    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
        // Usability is checked again before every shot, and a failure ends the whole barrage
        // instead of skipping a single shot.
        if (super.canUse(entity).isFail()) {
            repeaterComponent.stop(entity);
            return;
        }
        // Pitch varies per shot: 0.75F plus m_188501_() divided by 4.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12167_.get(), SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4F);
        projectileComponent.shoot(entity, 7.0F, 20.0F);
    }

    private void repeaterStopEvent(LivingEntity entity, IAbility ability)
    {
        // Continuity is stopped first so the tick handler stops reapplying the movement block,
        // then the animation ends and the cooldown begins.
        continuousComponent.stopContinuity(entity);
        animationComponent.stop(entity);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CrescendoVolleyProjectile createProjectile(LivingEntity entity)
    {
        return new CrescendoVolleyProjectile(entity.m_9236_(), entity, this);
    }
}
