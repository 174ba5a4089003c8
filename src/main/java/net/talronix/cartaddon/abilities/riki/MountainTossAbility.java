/*
 * Runs a three-phase ability: charge a projectile held above the user, hold it, then throw it with
 * a swing. A use starts the charge. The charge handlers spawn the projectile, keep it alive, grow
 * it and pin it over the user's head. The charge end starts continuity, whose tick handler keeps
 * the projectile pinned without growing it, until a swing throws it or continuity ends. The
 * `projectile` field is the state every handler shares, and `onContinuityEnd` clears it and starts
 * the cooldown.
 */
package net.talronix.cartaddon.abilities.riki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.riki.MountainTossProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ProjectileAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class MountainTossAbility extends Ability
{
	/**
	 * These constants feed both the tooltip lines in `INSTANCE` and the calls that start the
	 * cooldown, charge and continuity, so a change here updates the description too.
	 */
	private static final float COOLDOWN = 500;
	private static final float CHARGE_TIME = 160;
	private static final float HOLD_TIME = 160;

	public static final RegistryObject<AbilityCore<MountainTossAbility>> INSTANCE = CartModRegistry.registerAbility("mountain_toss", "Mountain Toss",
			(id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
						ImmutablePair.of("User pulls a massive chunk of earth equal to a mountain out of the ground and lobs it at their target.", null));

				return new AbilityCore.Builder<MountainTossAbility>(id, name, AbilityCategory.DEVIL_FRUITS, MountainTossAbility::new)
						.addDescriptionLine(desc)
						.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME))
						.setSourceHakiNature(SourceHakiNature.SPECIAL)
						.addGoalWrapper(MountainTossAbility::createWrapper)
						.build("cartaddon");
			});

	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	private final SwingTriggerComponent swingTriggerComponent = new SwingTriggerComponent(this).addSwingEvent(this::onSwing);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final ExplosionComponent explosionComponent = new ExplosionComponent(this, 42875);

	/**
	 * Restarted to zero in `onChargeStart`, so each charge begins its count fresh.
	 */
	private final Interval particleInterval = new Interval(2);

	/**
	 * Null before the first charge and after each continuity end. Set in `onChargeStart`,
	 * repositioned every charge and continuity tick, thrown in `onSwing`, cleared in
	 * `onContinuityEnd`.
	 */
	private MountainTossProjectile projectile;

	public MountainTossAbility(AbilityCore<MountainTossAbility> core)
	{
		super(core);

		this.addComponents(this.continuousComponent, this.chargeComponent, this.swingTriggerComponent, this.animationComponent, this.projectileComponent, this.hitTrackerComponent, this.dealDamageComponent, this.explosionComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Acts only when `f_46443_` is false and neither phase is running, so using the ability
		// again while charging or holding does nothing.
		if (!entity.m_9236_().f_46443_ && !this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous())
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void onChargeStart(LivingEntity entity, IAbility ability)
	{
		this.particleInterval.restartIntervalToZero();
		this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);

		// Spawn the projectile held high above the user's head
		this.projectile = (MountainTossProjectile) this.projectileComponent.getNewProjectile(entity);
		// Centred on the user, raised by `m_20192_()` plus 7.5: with `m_20186_()` at 64 and
		// `m_20192_()` at 1.62 the projectile sits at y 73.12.
		this.projectile.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() + 7.5, entity.m_20189_());
		entity.m_9236_().m_7967_(this.projectile);
	}

	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		// A projectile that is gone (null, or `m_6084_()` false) stops the charge instead of
		// leaving the ability charging with nothing to hold.
		if (this.projectile != null && this.projectile.m_6084_())
		{
			// Resetting life to its maximum every tick keeps the held projectile from expiring
			// during the charge.
			this.projectile.setLife(this.projectile.getMaxLife());
			// Growth happens only here, so the projectile's final size depends on how many charge
			// ticks ran.
			this.projectile.increaseSize();
			this.projectile.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() + 7.5, entity.m_20189_());

			if (!entity.m_9236_().f_46443_ && this.particleInterval.canTick())
			{
			}
		}
		else
		{
			this.chargeComponent.stopCharging(entity);
		}
	}

	private void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		// Charging hands straight over to the hold phase, which lasts at most `HOLD_TIME` unless a
		// swing or a lost projectile ends it sooner.
		this.continuousComponent.startContinuity(entity, HOLD_TIME);
	}

	private void onSwing(LivingEntity entity, IAbility ability)
	{
		// Swings outside continuity are ignored, so the projectile cannot be thrown while it is
		// still charging.
		if (this.continuousComponent.isContinuous())
		{
			// Thrown before `stopContinuity` is called, while `this.projectile` is still set,
			// since `onContinuityEnd` clears the field.
			this.projectile.m_37251_(entity, entity.m_146909_() + 10, entity.m_146908_(), 0.0F, 3.0F, 1.0F);
			entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.SHORT_DISCHARGE_SFX.get(), SoundSource.PLAYERS, 5.0F, 1.0F);

			if (!entity.m_9236_().f_46443_)
			{
			}

			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		if (this.projectile != null && this.projectile.m_6084_())
		{
			this.projectile.setLife(this.projectile.getMaxLife());
			// Same pinning as during the charge, but without `increaseSize`, so the size stays at
			// what the charge reached.
			this.projectile.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() + 7.5, entity.m_20189_());
		}
		else
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		// All cleanup, the animation stop and the cooldown happen only when `f_46443_` is false.
		if (!entity.m_9236_().f_46443_)
		{
			// Destroy projectile
			if (this.projectile != null && this.projectile.m_6084_() && this.projectile.getLife() < this.projectile.getMaxLife())
			{
				// Builds a block hit at the projectile's own position and passes it to `m_6532_`,
				// running its impact handling where it is, before discarding it.
				BlockHitResult result = new BlockHitResult(this.projectile.m_20182_(), this.projectile.m_6350_(), this.projectile.m_20183_(), false);
				this.projectile.m_6532_(result);

				this.projectile.m_142687_(Entity.RemovalReason.DISCARDED);
			}
			// Cleared whether or not the projectile was detonated, so the next use spawns a fresh
			// one.
			this.projectile = null;

			this.animationComponent.stop(entity);
			// Starting the cooldown here covers both endings, a thrown projectile and a hold that
			// simply ran out.
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}

	private NuProjectileEntity createProjectile(LivingEntity entity)
	{
		return new MountainTossProjectile(entity.m_9236_(), entity, this);
	}

	public static AbilityWrapperGoal<Mob, MountainTossAbility> createWrapper(Mob entity, AbilityCore<MountainTossAbility> core)
	{
		// Mobs get this ability through `addGoalWrapper` in `INSTANCE`, as a projectile goal with
		// a minimum distance of 50.
		return (AbilityWrapperGoal<Mob, MountainTossAbility>) new ProjectileAbilityWrapperGoal(entity, core).setMinDistance(50);
	}
}
