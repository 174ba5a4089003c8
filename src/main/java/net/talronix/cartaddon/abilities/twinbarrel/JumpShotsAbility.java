/*
 * Defines a twin-barrel style ability built on DropHitAbility. On start it launches the user
 * upward, then for a fixed continue time it damages targets in an area below the user. While
 * f_46443_ is false it also spawns shot particles and periodic gunfire sounds. The continuous
 * component inherited from the parent carries the flow through start, tick and end events added in
 * the constructor, and the end event starts the cooldown. A skill-tree node gates unlocking behind
 * the twin-barrel style and accuracy points.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class JumpShotsAbility extends DropHitAbility {

    /**
     * COOLDOWN and DAMAGE feed both the tooltip and the code that applies them, so editing one
     * constant keeps display and effect in step. RANGE is used only by the tooltip.
     */
    private static final int COOLDOWN = 200;
    private static final float RANGE = 6.5F;
    private static final float DAMAGE = 12F;

    public static final RegistryObject<AbilityCore<JumpShotsAbility>> INSTANCE = CartModRegistry.registerAbility("jump_shots", "Jump Shots",
        (id, name) -> {
            Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user jumps up into the air, and fires shots below.", null));
            return new AbilityCore.Builder<>(id, name, AbilityCategory.STYLE, JumpShotsAbility::new)
                    .addDescriptionLine(desc)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                                                DealDamageComponent.getTooltip(DAMAGE), 
                                                CooldownComponent.getTooltip(COOLDOWN),
                                                RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
                    .setNodeFactories(JumpShotsAbility::createNode)
                    .build("cartaddon");
        });

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * Damage is dealt only on ticks where canTick() returns true. This interval lives on the
     * ability object, so its state carries across uses.
     */
    private Interval damageTick = new Interval(5);

    public JumpShotsAbility(AbilityCore<JumpShotsAbility> core) {
        super(core);
        this.addComponents(this.dealDamageComponent, this.rangeComponent);

        // These events are added to the continuousComponent inherited from DropHitAbility. The
        // start and end handlers are registered with 100 as a first argument, while the tick
        // handler is not.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(100, this::endContinuityEvent);

        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        Vec3 speed = entity.m_20154_();
        // Keeps the x and z parts of m_20154_() and replaces the vertical part with 1.4, so the
        // user rises while keeping that horizontal direction.
        AbilityHelper.setDeltaMovement(entity, speed.f_82479_, 1.4D, speed.f_82481_);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if(this.damageTick.canTick()) {
            // Targets are searched within 5 of a point 5 blocks below the user, the same spot
            // where the particles appear.
            BlockPos pos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 5D, entity.m_20189_());

            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, pos, 5);
            // Removes the user from the target list so it never damages itself.
            targets.remove(entity);

            for(LivingEntity target : targets) {
                // Only targets passing m_142582_ against the user take DAMAGE.
                if(entity.m_142582_(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                }
            }
        }

        if(!entity.m_9236_().f_46443_) {
            WyHelper.spawnParticleEffect(CartParticleEffects.JUMP_SHOTS.get(), entity, entity.m_20185_() , entity.m_20186_() - 5D, entity.m_20189_());
            // Particles spawn on every tick, but the sound plays only when getContinueTime() is a
            // multiple of 4, for example at 0, 4 and 8. Its pitch is 1 plus half a random float.
            if(this.continuousComponent.getContinueTime() % 4F == 0F)
                entity.m_9236_().m_5594_(null, 
                                        entity.m_20183_(), 
                                        ModSounds.PISTOL_SHOOT.get(), 
                                        SoundSource.PLAYERS, 
                                        2F, 
                                        1F + entity.m_217043_().m_188501_() / 2F);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cooldown starts only from the end event, so it begins when the active period finishes.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * The empty body means landing does nothing for this ability.
     */
    @Override
    public void onLanding(LivingEntity entity) { }

    @Override
    public float getContinueTime(LivingEntity entity) {
        // Fixed active duration of 60 for every entity, whatever the argument.
        return 60F;
    }

    private static AbilityNode createNode(LivingEntity entity) {
        // Places the node at position 23, 8, behind the SpinningBarrelShotsAbility node.
        AbilityNode jumpShots = new AbilityNode(JumpShotsAbility.INSTANCE.get().getLocalizedName(),
        JumpShotsAbility.INSTANCE.get().getIcon(),
        new AbilityNode.NodePos(23F, 8F));
        jumpShots.addPrerequisites(SpinningBarrelShotsAbility.INSTANCE.get().getNode(entity));

        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        // Same gate as the other twin-barrel nodes: the style plus 2 accuracy points, and the
        // action subtracts those 2 points before unlocking.
        NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(2));
        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(2).andThen(UnlockAbilityAction.unlock(JumpShotsAbility.INSTANCE));
        jumpShots.setUnlockRule(unlockCondition, unlockAction);

        return jumpShots;
    }
}
