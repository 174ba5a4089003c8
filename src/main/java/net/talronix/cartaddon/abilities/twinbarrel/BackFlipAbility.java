/*
 * Defines a Twin Barrel style move that, in a single use, sets the user's motion to a fixed upward
 * speed plus a horizontal push derived from m_20154_. The same use then plays a spin animation and
 * starts a cooldown, and no state is kept between uses. Use is gated by the momentum check and by
 * a check from CartAbilityUseConditions. createNode places the move in the style's skill tree
 * behind SpinningBarrelShotsAbility.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartAnimations;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;

public class BackFlipAbility extends Ability {

    /**
     * Feeds both the tooltip and startCooldown, so the displayed and the actual cooldown stay in
     * step.
     */
    private static final int COOLDOWN = 100;

    public static final RegistryObject<AbilityCore<BackFlipAbility>> INSTANCE = CartModRegistry.registerAbility("back_flip", "Back Flip",
        (id, name) -> {
            Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user flips backwards, away from their opponent.", null));
            // Registered under the STYLE category. Its only advanced tooltip line is the cooldown.
            return new AbilityCore.Builder<>(id, name, AbilityCategory.STYLE, BackFlipAbility::new)
                    .addDescriptionLine(desc)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                                CooldownComponent.getTooltip(COOLDOWN))
                    .setNodeFactories(BackFlipAbility::createNode)
                    .build("cartaddon");
        });

    /**
     * The only component this class adds. cooldownComponent is reached from Ability rather than
     * declared here.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public BackFlipAbility(AbilityCore<BackFlipAbility> core) {
        super(core);
        this.addComponents(this.animationComponent);
        // Both checks must pass before useEvent runs.
        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // For the horizontal push, m_82542_ is given -0.6 for x and z and 0 for y. Only the x and
        // z of the result are used.
        Vec3 speed = entity.m_20154_().m_82542_(-0.6D, 0, -0.6D);
        // Vertical speed is fixed at 0.7 whatever the view direction, so the hop height is the
        // same on every use.
        AbilityHelper.setDeltaMovement(entity, speed.f_82479_, 0.7D, speed.f_82481_);

        // Plays the reverse pitch spin with a length argument of 15.
        this.animationComponent.start(entity, CartAnimations.REVERSE_PITCH_SPIN_ANIMATION, 15);

        // The cooldown of 100 starts on every use, since this method has no path that skips it
        // once the checks pass.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static AbilityNode createNode(LivingEntity entity) {
        // The node sits at tree position (25, 5).
        AbilityNode backFlip = new AbilityNode(BackFlipAbility.INSTANCE.get().getLocalizedName(),
        BackFlipAbility.INSTANCE.get().getIcon(),
        new AbilityNode.NodePos(25F, 5F));
        // The node of SpinningBarrelShotsAbility is required as a prerequisite.
        backFlip.addPrerequisites(SpinningBarrelShotsAbility.INSTANCE.get().getNode(entity));

        // Unlocking requires the Twin Barrel style plus 2 accuracy training points. The unlock
        // action spends those 2 points before granting the ability.
        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(2));
        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(2).andThen(UnlockAbilityAction.unlock(BackFlipAbility.INSTANCE));
        backFlip.setUnlockRule(unlockCondition, unlockAction);

        return backFlip;
    }
}
