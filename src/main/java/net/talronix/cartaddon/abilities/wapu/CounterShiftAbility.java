/*
 * Defines a guard ability registered as "counter_shift" that, while active, plays a crossed-arms
 * animation, blocks the user's movement and applies a 0.4 percentage guard. When a guarded hit
 * comes from a living attacker, onGuard moves the user behind that attacker, turns them to face
 * the attacker's eye height and stops the guard. Stopping the guard fires the end event, which
 * frees movement, stops the animation and starts the cooldown.
 */
package net.talronix.cartaddon.abilities.wapu;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.GuardAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class CounterShiftAbility extends GuardAbility {
    /**
     * Started from onContinuityEnd, so the cooldown applies whenever the end event fires, whether
     * a counter ended the guard or it ended some other way.
     */
    private static final int COOLDOWN = 240;
    private static final GuardAbility.GuardValue COUNTER_GUARD = GuardAbility.GuardValue.percentage(0.4F);

    public static final RegistryObject<AbilityCore<CounterShiftAbility>> INSTANCE =
            CartModRegistry.registerAbility("counter_shift", "Counter Shift",
                    (id, name) -> {
                        // The description is registered under the "cartaddon" namespace and then
                        // attached to the builder below.
                        net.minecraft.network.chat.Component[] desc =
                                CartAbilityHelper.registerDescriptionText(
                                        "cartaddon", id,
                                        ImmutablePair.of("The user guards in place. If hit while guarding, they teleport behind the attacker.", null)
                                );
                        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, CounterShiftAbility::new)
                                .addDescriptionLine(desc)
                                .build("cartaddon");
                    });

    private final AnimationComponent animationComponent;

    public CounterShiftAbility(AbilityCore<CounterShiftAbility> core) {
        super(core);
        this.animationComponent = new AnimationComponent(this);
        super.addComponents(animationComponent);
        // The start and end events hook the animation and movement block onto the continuous
        // component's lifecycle, so setup and teardown always come in pairs.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    @Override
    public GuardAbility.GuardValue getGuard(LivingEntity entity) {
        return COUNTER_GUARD;
    }

    @Override
    public boolean canGuardBreak(LivingEntity entity) {
        // Returning false means no hit can break this guard.
        return false;
    }

    @Override
    public float getHoldTime() {
        return 200.0F;
    }

    @Override
    public void onGuard(LivingEntity entity, DamageSource source, float originalDamage, float finalDamage) {
        // Only continues when the m_9236_().f_46443_ flag is false.
        if (entity.m_9236_().f_46443_) return;

        Entity attacker = source.m_7639_();
        // A null or non-living source entity leaves the guard running.
        if (attacker instanceof LivingEntity target) {
            // Calculate position behind the attacker
            Vec3 targetBack = VectorHelper.calculateViewVectorFromBodyRot(target.m_146909_(), target.f_20883_)
                    .m_82542_(-2.0, 0.0, -2.0);

            Vec3 newPos = target.m_20182_().m_82549_(targetBack);
            entity.m_20324_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

            // Look at the attacker
            entity.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_().m_82520_(0.0, target.m_20192_(), 0.0));

            // Stop the guard
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
        this.blockMovement(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.removeMovementBlock(entity);
        this.animationComponent.stop(entity);
        // The cooldown begins only after the movement block and animation have been cleared.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
