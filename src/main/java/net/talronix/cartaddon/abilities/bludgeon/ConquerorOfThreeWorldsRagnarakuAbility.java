/*
 * Runs a leap-and-slam area attack for the Bludgeon style and builds its skill-tree node. When the
 * ability starts, the start handler launches the holder upward and sets up the animation and
 * particles. From DROP_TIME onward, each tick forces the holder down. onLanding then spreads
 * ground-crack particles and damages and stuns every visible living entity within reach plus
 * RANGE. The end handler stops the animation and starts the cooldown. The particle details and the
 * hit tracker are per-instance state that the start handler resets before each use.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import java.awt.Color;
import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartAnimations;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.particles.effects.ground.GroundCrackParticleEffect;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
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
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ConquerorOfThreeWorldsRagnarakuAbility extends DropHitAbility
{
	/**
	 * Passed both to the cooldown tooltip and to startCooldown in onContinuityEnd, so the shown
	 * and the real cooldown match.
	 */
	private static final int COOLDOWN = 800;
	private static final float RANGE = 4;
	private static final float DAMAGE = 70;
	/**
	 * Compared with the continuous component's continue time: below this value the holder rises
	 * freely, and from it on the drop is forced each tick.
	 */
	private static final float DROP_TIME = 30;
	/**
	 * The AOE range tooltip computes the holder's ENTITY_REACH value plus RANGE, the same radius
	 * onLanding searches, so changing one without the other makes the tooltip wrong.
	 */
	public static final RegistryObject<AbilityCore<ConquerorOfThreeWorldsRagnarakuAbility>> INSTANCE = CartModRegistry
			.registerAbility("conqueror_of_three_worlds_ragnaraku", "Conqueror of Three Worlds Ragnaraku",
					(abilityId, registryName) -> new AbilityCore.Builder<ConquerorOfThreeWorldsRagnarakuAbility>(abilityId, registryName,
							AbilityCategory.STYLE, ConquerorOfThreeWorldsRagnarakuAbility::new)
									.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
											ImmutablePair.of("The user leaps into the air and slams into the ground, stunning nearby opponents.", null)))
									.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
											CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(
													entity -> (float) entity.m_21133_(ForgeMod.ENTITY_REACH.get()) + RANGE, RangeComponent.RangeType.AOE))
									.setNodeFactories(ConquerorOfThreeWorldsRagnarakuAbility::createNode)
									.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.SHOCKWAVE)
									.build("cartaddon"));

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	/**
	 * Static, so one effect object is shared by every instance, while each instance passes its own
	 * particleDetails when spawning.
	 */
	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	private final Color color = new Color(0x371601);
	/**
	 * Filled in by onContinuityStart with PARTICLE_SIZE and color, before onLanding spawns the
	 * effect with it.
	 */
	private final GroundCrackParticleEffect.Details particleDetails = new GroundCrackParticleEffect.Details();

	private static final int PARTICLE_SIZE = 70;

	public ConquerorOfThreeWorldsRagnarakuAbility(AbilityCore<ConquerorOfThreeWorldsRagnarakuAbility> core)
	{
		super(core);
		// Once the leap has started it can't be cancelled, so the start, tick and end handlers
		// always run as a set.
		this.setCancelable(false);
		this.addComponents(this.animationComponent, this.dealDamageComponent, this.rangeComponent);
		// Start launches the holder, tick drives the drop after DROP_TIME, and end stops the
		// animation and starts the cooldown; the damage itself happens in onLanding.
		this.continuousComponent.addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
		// Both checks must pass before use: momentum abilities must be usable and a blunt weapon
		// is required.
		this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);
	}

	@Override
	public void onLanding(LivingEntity holder)
	{
		// Spawns the crack a little above the holder's y value, using the details prepared in
		// onContinuityStart.
		PARTICLES.spawn(holder, holder.m_9236_(), holder.m_20185_(), holder.m_20186_() + 0.15, holder.m_20189_(), -90.0F, 0.0F, this.particleDetails);

		// The radius is the holder's ENTITY_REACH value plus RANGE; with a reach of 3 the search
		// covers 7 blocks.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(holder, (float) holder.m_21133_(ForgeMod.ENTITY_REACH.get()) + RANGE);
		// The area search can return the holder, who is removed so the slam never hurts its user.
		targets.remove(holder);
		for (LivingEntity target : targets)
		{
			// The tracker is cleared in onContinuityStart, so its record of who was hit covers
			// just the current use.
			if (!this.hitTrackerComponent.canHit(target))
				continue;

			// Targets for which holder.m_142582_ is false are skipped and take no damage or
			// effects.
			if (!holder.m_142582_(target))
				continue;

			// The effects are applied only when hurtTarget reports success, so a blocked or failed
			// hit doesn't stun. DIZZY lasts 40 ticks, while UNCONSCIOUS and MOVEMENT_BLOCKED last
			// 20 ticks each.
			if (this.dealDamageComponent.hurtTarget(holder, target, DAMAGE))
			{
				target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 40, 0));
				target.m_7292_(new MobEffectInstance(ModEffects.UNCONSCIOUS.get(), 20, 0));
				target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
			}
		}

		// The main-hand swing runs only when the level's f_46443_ flag is false.
		if (!holder.m_9236_().f_46443_)
		{
			holder.m_21011_(InteractionHand.MAIN_HAND, true);
		}
	}

	private void onContinuityStart(LivingEntity holder, IAbility ability)
	{
		this.animationComponent.start(holder, CartAnimations.CONQUEROR_OF_THREE_WORLDS_ANIMATION);

		this.particleDetails.setSize(PARTICLE_SIZE);
		this.particleDetails.setColor(this.color.getRGB());

		// The holder is made dizzy for 30 ticks at the start of the leap, matching DROP_TIME.
		holder.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 30, 0));

		// Resets hit tracking so targets hit by an earlier use can be hit again.
		this.hitTrackerComponent.clearHits();

		Vec3 speed = holder.m_20154_().m_82542_(1.0D, 1.0D, 1.0D);
		// Keeps the horizontal parts of the m_20154_ vector but replaces the vertical part with
		// 4.0, launching the holder upward until the tick handler forces the drop.
		AbilityHelper.setDeltaMovement(holder, speed.f_82479_, 4.0D, speed.f_82481_);
	}

	private void onContinuityTick(LivingEntity holder, IAbility ability)
	{
		if (this.continuousComponent.getContinueTime() >= DROP_TIME)
		{
			// From DROP_TIME on, each tick overwrites the vertical motion with -7.0. The
			// horizontal parts are scaled by 2.75, so the holder dives forward until landing.
			Vec3 speed = holder.m_20154_().m_82542_(2.75D, 1.0D, 2.75D);
			AbilityHelper.setDeltaMovement(holder, speed.f_82479_, -7.0D, speed.f_82481_);

			// The continue time equals DROP_TIME on one tick only, so the sound plays once, at the
			// start of the dive.
			if (this.continuousComponent.getContinueTime() == DROP_TIME)
				holder.m_9236_().m_5594_(null, holder.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 50.0F, 0.9F);
		}
	}

	private void onContinuityEnd(LivingEntity holder, IAbility ability)
	{
		this.animationComponent.stop(holder);
		this.cooldownComponent.startCooldown(holder, COOLDOWN);
	}

	private static AbilityNode createNode(LivingEntity entity)
	{
		// The node needs the Bludgeon style and 5 weapon mastery points. Unlocking subtracts those
		// 5 points and then grants the ability. The StrikingSwing and HomeRun nodes are
		// prerequisites.
		AbilityNode conquerorOfThreeWorldsRagnaraku = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(40F, -5F));
		
		NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());		
		NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(5.0F));
		NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(5.0F)
		.andThen(UnlockAbilityAction.unlock(INSTANCE));
		
		conquerorOfThreeWorldsRagnaraku.addPrerequisites(	
				StrikingSwingAbility.INSTANCE.get().getNode(entity),
				HomeRunAbility.INSTANCE.get().getNode(entity));
		conquerorOfThreeWorldsRagnaraku.setUnlockRule(unlockCondition, unlockAction);
		
		return conquerorOfThreeWorldsRagnaraku;
	}
}
