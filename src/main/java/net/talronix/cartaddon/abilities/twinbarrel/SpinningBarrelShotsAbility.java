/*
 * Implements a held spinning attack: using it starts a continuous phase of HOLD_TIME. During that
 * phase the user is given a short effect every tick and, each time the interval allows, damages
 * every target in an area around them. The continuous component drives the callbacks. Start wears
 * both held stacks, resets the interval and starts the animation; tick re-checks the twin-barrel
 * condition and does damage, effects, particles and sound; end stops the animation and starts the
 * cooldown. damageInterval is the state shared between start and tick.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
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
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SpinningBarrelShotsAbility extends Ability 
{

    /**
     * HOLD_TIME feeds both the tooltip and triggerContinuity; RANGE here is an area size, matching
     * the AOE tooltip type.
     */
    private static final int HOLD_TIME = 60;
    private static final float COOLDOWN = 240F;
    private static final float DAMAGE = 7.0F;
    private static final float RANGE = 7.0F;

	/**
	 * The Interval belongs to this ability instance and is restarted to zero in
	 * startContinuousEvent, so each activation's damage spacing begins afresh.
	 */
	private final Interval damageInterval = new Interval(5);

    public static final RegistryObject<AbilityCore<SpinningBarrelShotsAbility>> INSTANCE =
            CartModRegistry.registerAbility("spinning_barrel_shots", "Spinning Barrel Shots",
                    (id, name) -> new AbilityCore.Builder<SpinningBarrelShotsAbility>(id, name, AbilityCategory.STYLE, SpinningBarrelShotsAbility::new)
                            .addDescriptionLine(
                                    CartAbilityHelper.registerDescriptionText("cartaddon", id,
                                            ImmutablePair.of(""
												+ "The user spins in circles, firing shots.", 
												null)
									))
                            .addAdvancedDescriptionLine(
                                    AbilityDescriptionLine.NEW_LINE,
                                    DealDamageComponent.getTooltip(DAMAGE),
									ContinuousComponent.getTooltip(HOLD_TIME),
                                    CooldownComponent.getTooltip(COOLDOWN),
                                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
                            )
                            .setNodeFactories(SpinningBarrelShotsAbility::createNode)
                            .build("cartaddon"));

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;

    public SpinningBarrelShotsAbility(AbilityCore<SpinningBarrelShotsAbility> core) {
        super(core);
        // All three continuous callbacks are registered with the same value, 100.
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(100, this::startContinuousEvent)
                .addTickEvent(100, this::tickContinuousEvent)
                .addEndEvent(100, this::endContinuousEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);

        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent);
        // Only the twin-barrel check gates use; there is no fruitless check here, unlike Point
        // Blank.
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
        this.addUseEvent(this::onUseEvent);
    }

	private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        // Wear is applied once per activation and to any LivingEntity, not only players; each
        // hand's stack gets m_41622_ with 1 and a callback passing its slot to m_21166_.
        ItemStack stack = entity.m_21205_();
        stack.m_41622_(1, entity, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
		stack = entity.m_21206_();
        stack.m_41622_(1, entity, (user) -> {
            user.m_21166_(EquipmentSlot.OFFHAND);
        });
		this.damageInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.PISTOL_SHOOT.get(), SoundSource.PLAYERS, 2.0F, 0.75F + entity.m_217043_().m_188501_() / 3.0F);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // The can-use check runs only at activation, so the hold re-checks usingTwinBarrel every
        // tick and stops continuity once it fails; returning skips that tick's damage, effect and
        // particles.
        if (!CartAbilityUseConditions.usingTwinBarrel(entity)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

		// Every target in the RANGE area takes 7 damage only on ticks the interval allows;
		// hurtTarget's result is ignored, so no stun follows.
		if (this.damageInterval.canTick()) 
		{
			List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
			for(LivingEntity target : list) 
			{
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
			}

        }

        // The f_19597_ effect lasts 5 ticks at amplifier 1 with hidden particles; refreshed every
        // tick, it holds through the spin and ends within 5 ticks after.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 1, false, false));

        // Particles and sound run only when f_46443_ is false, with the particle effect spawned at
        // the user's position each tick.
        if (!entity.m_9236_().f_46443_) {
            WyHelper.spawnParticleEffect(CartParticleEffects.SPINNING_BARREL_SHOTS.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            // Only continue times divisible by 3 play the shot sound, for example 0, 3 and 6,
            // which thins it to every third value.
            if (this.continuousComponent.getContinueTime() % 3 == 0) {
                entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.PISTOL_SHOOT.get(), SoundSource.PLAYERS, 2.0F, 0.75F + entity.m_217043_().m_188501_() / 3.0F);
            }
        }

    }

    /**
     * The cooldown starts only here, so it counts from the end of the spin rather than from use.
     */
    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Places the node at (25, 8) with no prerequisite; it needs the twin-barrel style and 3
     * accuracy points, and the action subtracts those same 3 before unlocking INSTANCE.
     */
    private static AbilityNode createNode(LivingEntity entity) {
        AbilityNode spinningBarrelShots = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(),
                new AbilityNode.NodePos(25F, 8F));

        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        NodeUnlockCondition unlockCondition = isTwinBarrel
                .and(TrainingPointsUnlockCondition.accuracy(3F));

        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(3F)
                .andThen(UnlockAbilityAction.unlock(INSTANCE));

        spinningBarrelShots.setUnlockRule(unlockCondition, unlockAction);

		return spinningBarrelShots;
    }
}
