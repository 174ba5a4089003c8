/*
 * Implements an instant ability that, on the level where f_46443_ is false, runs bone-meal growth
 * on eligible blocks in a disc around the user, applies the ROOTED effect to enemy-faction targets
 * in range, and adds energy to the PhotosynthesisAbility passive. On each use it also gives the
 * user a mob effect and starts a cooldown, shortened by the MoriHelper forest bonus when
 * MoriHelper.isFruitBoosted reports true.
 */
package net.talronix.cartaddon.abilities.mori;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.TargetPredicate;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

public class GrowthAbility extends Ability
{
	/**
	 * Shared filter passed to getTargetsInArea so only targets matching testEnemyFaction are
	 * rooted.
	 */
	private static final TargetPredicate ENEMY_CHECK = new TargetPredicate().testEnemyFaction();

	private static final int RADIUS = 30;
	private static final int COOLDOWN = 600;
	/**
	 * With BonusOperation.MUL, 0.8 times COOLDOWN 600 gives 480, the 20% cut named in the
	 * description.
	 */
	private static final float COOLDOWN_BONUS = 0.8f;
	private static final int ROOTED_DURATION = 60; // 3 seconds (60 ticks)
	private static final double ENERGY_REFILL = 10.0;

	public static final RegistryObject<AbilityCore<GrowthAbility>> INSTANCE = CartModRegistry.registerAbility(
			"growth", "Growth",
			(id, name) ->
			{
				var desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Gives life to all plants in the area, acting as bone meal, and roots nearby enemies in place. While in a forest the cooldown is reduced by 20%.", null));
				return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, GrowthAbility::new)
						.addDescriptionLine(desc)
						.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
						.build("cartaddon");
			});

	private final RangeComponent rangeComponent;

	public GrowthAbility(AbilityCore<GrowthAbility> core)
	{
		super(core);
		this.rangeComponent = new RangeComponent(this);
		this.addComponents(this.rangeComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility iAbility)
	{
		if (!entity.m_9236_().f_46443_)
		{
			ServerLevel level = (ServerLevel) entity.m_9236_();
			BlockPos center = entity.m_20183_();
			int radiusSq = RADIUS * RADIUS;

			for (int dx = -RADIUS; dx <= RADIUS; dx++)
			{
				for (int dz = -RADIUS; dz <= RADIUS; dz++)
				{
					// Keeps a disc rather than the 61 by 61 square: dx 18, dz 24 gives 324 + 576 =
					// 900, exactly radiusSq, and is included, while dx 30, dz 1 gives 901 and is
					// skipped.
					if (dx * dx + dz * dz <= radiusSq)
					{
						// Only the layer at the user's feet and one block above and below are
						// scanned, so plants on ground outside that band are not grown.
						for (int dy = -1; dy <= 1; dy++)
						{
							BlockPos pos = center.m_7918_(dx, dy, dz);
							BlockState state = level.m_8055_(pos);
							if (state.m_60734_() instanceof BonemealableBlock bonemealable)
							{
								// Growth is applied only when both checks on the block pass, the
								// first called with false as its last argument, and it draws on
								// the level's shared random source.
								if (bonemealable.m_7370_(level, pos, state, false) && bonemealable.m_214167_(level, level.f_46441_, pos, state))
								{
									bonemealable.m_214148_(level, level.f_46441_, pos, state);
								}
							}
						}
					}
				}
			}

			// Root enemies
			var targets = this.rangeComponent.getTargetsInArea(entity, RADIUS, ENEMY_CHECK);
			for (LivingEntity target : targets)
			{
				// Duration 60 ticks at amplifier 0, not ambient, with particles visible.
				target.m_7292_(new MobEffectInstance(CartEffects.ROOTED.get(), ROOTED_DURATION, 0, false, true));
			}

			// Grant energy to PhotosynthesisAbility
			refillPhotosynthesis(entity, ENERGY_REFILL);
		}

		// Sits outside the side check, so the user receives this effect, 200 ticks at amplifier 1,
		// on each use on either side.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1));

		// Clearing the bonus first stops it stacking across uses and drops it when the user is not
		// boosted this time.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
		if (MoriHelper.isFruitBoosted(entity))
		{
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
		}
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private void refillPhotosynthesis(LivingEntity entity, double amount)
	{
		var props = AbilityCapability.get(entity).orElse(null);
		if (props != null)
		{
			var photo = props.getPassiveAbility(PhotosynthesisAbility.INSTANCE.get());
			// Energy is added only when the capability and the PhotosynthesisAbility passive both
			// exist and the passive is not paused; otherwise the refill is silently dropped.
			if (photo != null && !photo.isPaused())
			{
				photo.addEnergy(entity, amount);
			}
		}
	}
}
