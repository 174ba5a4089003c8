/*
 * Defines a held guard ability that, while active, plays an arm-pointing animation, slows the
 * user's fall and spawns shield particles in front of them, then sets a cooldown that grows with
 * how long it was held. The three continuous handlers are attached to the inherited
 * continuousComponent in the constructor, so start, tick and end run in that order within one
 * activation. Damage reduction comes from the fixed GuardValue returned by getGuard, since onGuard
 * adds no behaviour of its own.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.GuardAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class AriaAegisAbility extends GuardAbility
{

    /**
     * Maximum hold duration in ticks, reported through getHoldTime and used to derive the upper
     * cooldown bound.
     */
    private static final int HOLD_TIME = 120;

    private static final int MIN_COOLDOWN = 20;
    private static final int CD_SCALE = 2;
    /**
     * Worst-case cooldown shown in the tooltip: 20 + 120 * 2 = 260, the same value
     * endContinuousEvent produces when the full hold time elapses.
     */
    private static final int MAX_COOLDOWN = MIN_COOLDOWN + HOLD_TIME * CD_SCALE;

    /**
     * One shared guard setting returned for every entity: a 0.6 percentage guard with PER_HIT
     * guard breaking and 100F as its third argument.
     */
    private static final GuardValue GUARD_VALUE = GuardAbility.GuardValue.percentage(0.6F, GuardAbility.GuardBreakKind.PER_HIT, 100F);

    public static final RegistryObject<AbilityCore<AriaAegisAbility>> INSTANCE = CartModRegistry.registerAbility("aria_aegis", "Aria Aegis",
            (id, name) -> {
                var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Creates a shield that protects the user from any attack", null));
                return new AbilityCore.Builder<AriaAegisAbility>(id, name, AbilityCategory.DEVIL_FRUITS, AriaAegisAbility::new)
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(
                                AbilityDescriptionLine.NEW_LINE,
                                CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
                        )
                        .build("cartaddon");
            });

    /**
     * Kept as a field so the end handler stops the same animation component that the start handler
     * started.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public AriaAegisAbility(AbilityCore<AriaAegisAbility> core) {
        super(core);
        super.addComponents(
                animationComponent
        );
        // Registered after super(core) because continuousComponent comes from the parent and must
        // already exist; each handler is passed the same 100 argument.
        continuousComponent.addStartEvent(100, this::startContinuousEvent)
                .addTickEvent(100, this::tickContinuousEvent)
                .addEndEvent(100, this::endContinuousEvent);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        Vec3 look = entity.m_20154_()
                .m_82541_()
                .m_82490_(1.5D);

        AbilityHelper.slowEntityFall(entity);

        // Spawns particles only on even continue-time ticks, halving the rate: times 0, 2 and 4
        // spawn, while 1 and 3 do not.
        if (continuousComponent.getContinueTime() % 2 == 0) {
            // The spawn point is the entity's position offset by the look vector scaled to 1.5,
            // raised a further 0.25 on the vertical axis.
            WyHelper.spawnParticleEffect(CartParticleEffects.ARIA_AEGIS.get(), entity,
                    entity.m_20185_() + look.f_82479_,
                    entity.m_20186_() + .25D + look.f_82480_,
                    entity.m_20189_() + look.f_82481_);
        }
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        animationComponent.stop(entity);
        // Cooldown grows with hold time: releasing after 50 ticks gives 20 + 50 * 2 = 120, and
        // releasing at once gives the 20-tick minimum.
        super.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + continuousComponent.getContinueTime() * CD_SCALE);

    }

    @Override
    public float getHoldTime() {
        return HOLD_TIME;
    }

    @Override
    public void onGuard(LivingEntity entity, DamageSource damageSource, float amount, float guard) {
    }

    @Override
    public GuardValue getGuard(LivingEntity entity) {
        return GUARD_VALUE;
    }
}
