/*
 * Defines a Twin Barrel style ability for users without a fruit. Using it opens a continuous phase
 * of HOLD_TIME. On each tick of that phase the user is driven forward and damages living entities
 * that the range component finds within RANGE, with hits filtered by a hit tracker. The use event
 * only starts continuity. The start, tick and end callbacks registered on the continuous component
 * then do the work in that order. The end callback is where the step height bonus is removed and
 * the cooldown begins. A static node factory places the ability in the skill tree behind Point
 * Blank.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;
import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BulletRushAbility extends Ability {
    
    /**
     * Used both as the continuity duration in useEvent and in the tooltip, so the description
     * shown to players matches the real hold length.
     */
    private static final float HOLD_TIME = 60;
    private static final float COOLDOWN = 500;
    private static final float RANGE = 3.0F;
    /**
     * Passed to hurtTarget for every target that passes the hit tracker on a tick, and also shown
     * in the advanced tooltip.
     */
    private static final float DAMAGE = 12;

    public static final RegistryObject<AbilityCore<BulletRushAbility>> INSTANCE = CartModRegistry.registerAbility("bullet_rush", "Bullet Rush",
            (id, name) -> new AbilityCore.Builder<BulletRushAbility>(id, name, AbilityCategory.STYLE, BulletRushAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, Pair.of("The user moves forward and fires bullets all around them. (§4Fruitless§r)", null)))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME),
                            CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
                    .setNodeFactories(BulletRushAbility::createNode)
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.BULLET)
                    .build("cartaddon"));

    /**
     * Built in a field initializer, so it already exists when the constructor body passes it to
     * addComponents; the event methods it references are only called later, during continuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final HitTrackerComponent hitTrackerComponent;

    private final ChangeStatsComponent changeStatsComponent;
    /**
     * The fixed UUID gives the step height bonus a stable identity, so removeModifiers at the end
     * can drop the same modifier that applyModifiers added at the start. It is declared after
     * INSTANCE because it takes INSTANCE as an argument.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("fb0fe64a-346d-4f8a-9a4d-8c2a21738d5a"),
            INSTANCE, "Bullet Rush Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);

    public BulletRushAbility(AbilityCore<BulletRushAbility> core) {
        super(core);

        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);

        // The continuous component comes from its field initializer and the other four are built
        // just above. All five are registered together here.
        this.addComponents(this.changeStatsComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);

        // Three use checks are added: the momentum condition, holding the twin barrel weapon, and
        // being fruitless.
        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
        this.addCanUseCheck(CartAbilityUseConditions::fruitless);
        
        // This only registers the +1.0 step height bonus with the stats component. It takes effect
        // when startContinuityEvent applies it and ends when endContinuityEvent removes it.
        this.changeStatsComponent.addAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), STEP_HEIGHT_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Using the ability only opens continuity for HOLD_TIME. Movement, damage, effects and the
        // cooldown all come from the continuity callbacks.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The hit tracker is cleared at the start of every use, so canHit judges each run of the
        // ability from a fresh record.
        this.hitTrackerComponent.clearHits();

        this.changeStatsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Movement and damage are gated on this check, while the particle and sound block below
        // runs on ticks whether or not the check passes.
        if (entity.m_6084_()) {
            // Push the user forward horizontally along their look direction
            Vec3 look = entity.m_20154_();
            // The factors 1.1, 0 and 1.1 are applied to the look vector; the 0 on the vertical
            // axis keeps the push level even when the user looks up or down.
            Vec3 speed = look.m_82542_(1.1, 0, 1.1);
            entity.m_6478_(MoverType.SELF, speed);

            // Targets are gathered again on every tick within RANGE (3 blocks, area type in the
            // tooltip), and canHit then decides which of them take DAMAGE.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets) {
                if (this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                }
            }
        }

        // Particles and sounds are only sent from the side where f_46443_ is false.
        if (!entity.m_9236_().f_46443_) {
            WyHelper.spawnParticleEffect(CartParticleEffects.BULLET_RUSH.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// The shot sound plays only when the continue time is a multiple of 5, for example at
			// 0, 5 and 10 but not at 1 through 4.
			if (this.continuousComponent.getContinueTime() % 5 == 0) {
				entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.PISTOL_SHOOT.get(), SoundSource.PLAYERS, 2F, 0.75f + (entity.m_217043_().m_188501_() / 2));
			}
		}
    }

    /**
     * Undoes the modifier applied in startContinuityEvent, and starts the cooldown only now, so
     * the 500 cooldown is counted from the end of the hold rather than from use.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Builds the skill tree node at position (23, -4). Point Blank's node is a prerequisite.
     */
    private static AbilityNode createNode(LivingEntity entity) {
		AbilityNode bulletRush = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(23, -4));

        bulletRush.addPrerequisites(PointBlankAbility.INSTANCE.get().getNode(entity));

		NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
		// Unlocking needs both the Twin Barrel style and 3 accuracy training points.
		NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(3));
		// The 3 accuracy points are subtracted first and the ability is unlocked after, in that
		// order, as one chained action.
		NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(3).andThen(UnlockAbilityAction.unlock(INSTANCE));
    	bulletRush.setUnlockRule(unlockCondition, unlockAction);

		return bulletRush;
	}

}
