/*
 * Defines an Oni racial drop-hit ability that launches the user forward and upward, then hurts
 * everyone nearby when it lands. Starting continuity clears the hit tracker and sets the user's
 * motion. The onLanding override gathers every living entity within the ENTITY_REACH value plus
 * RANGE and damages those that pass the checks. Each target the damage lands on gets
 * MOVEMENT_BLOCKED. The cooldown only starts when continuity ends. The skill-tree node built by
 * createNode gates unlocking on race, doriki and martial-arts points.
 */
package net.talronix.cartaddon.abilities.oni;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ThunderousLeapAbility extends DropHitAbility {
    /**
     * Used for both the tooltip and startCooldown, so the shown and applied cooldowns match.
     */
    private static final int COOLDOWN = 200;
    /**
     * Added to the entity's m_21133_ value for ENTITY_REACH to get the area radius; a value of 3
     * gives a radius of 7.
     */
    private static final float RANGE = 4;
    private static final float DAMAGE = 30f;
    /**
     * Minimum doriki checked by the node's unlock condition.
     */
    private static final int DORIKI = 3000;

    public static final RegistryObject<AbilityCore<ThunderousLeapAbility>> INSTANCE = CartModRegistry.registerAbility("thunderous_leap",
        "Thunderous Leap",
        (id, name) -> {
            var description = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user leaps into the air and slams into the ground, stunning nearby opponents.", null));

            return new AbilityCore.Builder<ThunderousLeapAbility>(id, name, AbilityCategory.RACIAL, ThunderousLeapAbility::new)
                .addDescriptionLine(description)
                .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE, 
                    CooldownComponent.getTooltip(COOLDOWN), 
                    DealDamageComponent.getTooltip(DAMAGE),
                    RangeComponent.getTooltip((entity) -> ((float) entity.m_21133_(ForgeMod.ENTITY_REACH.get()) + RANGE), RangeComponent.RangeType.AOE))
                .setNodeFactories(ThunderousLeapAbility::createNode)
                .setSourceHakiNature(SourceHakiNature.SPECIAL)
                .setSourceElement(SourceElement.SHOCKWAVE)
                .build("cartaddon");
        }
    );

    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;

    public ThunderousLeapAbility(AbilityCore<ThunderousLeapAbility> core) {
        super(core);

        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);

        this.setCancelable(false);

        this.addComponents(this.dealDamageComponent, this.rangeComponent);
        
        // The tick handler is empty, so continuity only matters at its start (launch) and at its
        // end (cooldown).
        this.continuousComponent.addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);

        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
    }

    @Override
    public void onLanding(LivingEntity entity) {
        // The user is removed afterwards, in case the area query includes it.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, (float) entity.m_21133_(ForgeMod.ENTITY_REACH.get()) + RANGE);
        targets.remove(entity);

        for (LivingEntity target : targets) {
            // The hit tracker is cleared at each start, so canHit limits each target to one hit
            // per leap; m_142582_ from the user must also pass.
            if (this.hitTrackerComponent.canHit(target) && entity.m_142582_(target)) {
                // MOVEMENT_BLOCKED is applied for 20 ticks at amplifier 0, and only when
                // hurtTarget reports the damage landed.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
                }
            }
        }

        // The main-hand swing is only triggered when the level's f_46443_ flag is false.
        if (!entity.m_9236_().f_46443_) {
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.hitTrackerComponent.clearHits();

        // Multiplies the x and z of the m_20154_ vector by 4 and discards its y, since the
        // vertical speed is fixed at 1.9. For example, (0.6, -0.2, 0.8) becomes a motion of (2.4,
        // 1.9, 3.2).
        Vec3 speed = entity.m_20154_().m_82542_(4, 1, 4);
        AbilityHelper.setDeltaMovement(entity, speed.f_82479_, 1.9, speed.f_82481_);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // The cooldown starts when continuity ends, not at activation.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static AbilityNode createNode(LivingEntity entity) {
        // The node sits at position (50, 4) and requires the Skull Basher node as a prerequisite.
        var thunderousLeap = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(50, 4));

        thunderousLeap.addPrerequisites(SkullBasherAbility.INSTANCE.get().getNode(entity));

        NodeUnlockCondition condition = RequiredRaceUnlockCondition.requires(CartRaces.ONI.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
        // All three conditions must hold: Oni race, doriki of at least 3000, and 5 martial-arts
        // training points.
        NodeUnlockCondition conditionRule = condition.and(TrainingPointsUnlockCondition.martialArts(5));

        // On unlock, the 5 points are subtracted first and then the ability is granted.
        NodeUnlockAction trainingRule = SubtractPointsAction.martialArts(5).andThen(UnlockAbilityAction.unlock(INSTANCE));

        thunderousLeap.setUnlockRule(conditionRule, trainingRule);

        return thunderousLeap;
    }
}
