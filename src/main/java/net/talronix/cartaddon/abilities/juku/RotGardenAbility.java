/*
 * Implements a charged ability that hollows out a disk of blocks under the user and ages nearby
 * entities. Using it starts a charge of CHARGE_TIME. The charge start queues the disk into the
 * BlockTrackerComponent. Each charge tick advances that queue, reapplies MOVEMENT_BLOCKED and
 * scatters particles. The charge end gives each target that canHit allows within RADIUS_XZ the
 * AGED effect, then starts the cooldown. The components and the mutable details field carry state
 * between these events.
 */
package net.talronix.cartaddon.abilities.juku;

import java.util.ArrayList;
import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BlockTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.blockgen.BlockQueue;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;

public class RotGardenAbility extends Ability {

	private static final int CHARGE_TIME = 40;
	private static final float COOLDOWN = 500;

	/**
	 * A disk of radius 10 holds 317 integer (x, z) columns, so at most 317 × 4 = 1268 positions
	 * are queued per use, far under QUEUE_SIZE.
	 */
	private static final int RADIUS_XZ = 10;
	private static final int DEPTH = 4;
	/**
	 * MobEffectInstance durations count ticks, so 300 ticks is 15 seconds at 20 ticks per second.
	 */
	private static final int AGED_DURATION = 20 * 15;

	private static final int QUEUE_SIZE = 16384;

	public static final RegistryObject<AbilityCore<RotGardenAbility>> INSTANCE = CartModRegistry
			.registerAbility("rot_garden", "Rot Garden", (id, name) -> new AbilityCore.Builder<RotGardenAbility>(id,
					name, AbilityCategory.DEVIL_FRUITS, RotGardenAbility::new)
							.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair
									.of("The user rots the ground beneath their feet causing a sinkhole, aging any caught within.", null)))
							.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
									ChargeComponent.getTooltip(CHARGE_TIME))
							.setSourceElement(SourceElement.POISON).build("cartaddon"));

	private final ChargeComponent chargeComponent;
	private final RangeComponent rangeComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final BlockTrackerComponent blockTrackerComponent;

	/**
	 * There is one Details object per ability, refilled in place on each even charge tick by
	 * setVecPositions.
	 */
	private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(CHARGE_TIME);

	public RotGardenAbility(AbilityCore<RotGardenAbility> core) {
		super(core);

		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent)
				.addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
		this.rangeComponent = new RangeComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.blockTrackerComponent = new BlockTrackerComponent(this);

		this.addComponents(this.chargeComponent, this.rangeComponent, this.hitTrackerComponent, this.blockTrackerComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * Only starts the charge. The ChargeComponent then drives the start, tick and end events wired
	 * in the constructor.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	/**
	 * Builds the whole sinkhole plan up front. It returns early when the level reports f_46443_,
	 * so the queue is filled only when that flag is false.
	 */
	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		if (entity.m_9236_().f_46443_)
			return;

		// Reset on every use: a fresh queue and an emptied hit list, so earlier hits don't carry
		// over.
		this.blockTrackerComponent.initQueue(entity.m_9236_(), 200, QUEUE_SIZE);
		this.hitTrackerComponent.clearHits();

		int centerX = entity.m_146903_();
		int centerY = entity.m_146904_();
		int centerZ = entity.m_146907_();
		int radiusSq = RADIUS_XZ * RADIUS_XZ;
		
		BlockPos.MutableBlockPos mutpos = new BlockPos.MutableBlockPos();
		
		for (int x = -RADIUS_XZ; x <= RADIUS_XZ; x++) {
			for (int z = -RADIUS_XZ; z <= RADIUS_XZ; z++) {
				int distSq = x*x + z*z;
				if (distSq <= radiusSq) {
					// Four layers per column, from centerY down to centerY - 3.
					for (int y = 0; y < DEPTH; y++) {
						mutpos.m_122178_(centerX + x, centerY - y, centerZ + z);
						
						// Only queue blocks that aren't Kairoseki
						if (!entity.m_9236_().m_8055_(mutpos).m_204336_(ModTags.Blocks.KAIROSEKI)) {
							BlockQueue.BlockQueueData queueData = blockTrackerComponent.addBlockToQueue(mutpos.m_7949_(), Blocks.f_50016_.m_49966_(), 2);
							// The weight falls off toward the rim. The center column gets 100 - 0
							// = 100, (3, 4) gets 100 - 25 = 75, and (6, 8) or (10, 0) get 0.
							queueData.setDistance(radiusSq - distSq);
						}
						
					}
				}
			}
		}
		
		// Started only once all positions are queued. duringChargeEvent then calls tickBlockQueue
		// on every charge tick.
		this.blockTrackerComponent.getQueue().start();
		
	}

	private void duringChargeEvent(LivingEntity entity, IAbility ability) {
		// A 2-tick effect reapplied every charge tick, so it lapses shortly after the charge
		// stops.
		entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
		
		this.blockTrackerComponent.tickBlockQueue(entity.m_9236_());
			
		// Particles run on even charge times only, halving their rate. This branch touches no
		// blocks.
		if (this.chargeComponent.getChargeTime() % 2 == 0) {
			
			List<Vec3> positions = new ArrayList<>();
			
			// Each in-disk point is picked independently, so the count varies per tick and can be
			// zero, in which case both particle calls are skipped.
			for (int x = -RADIUS_XZ; x < RADIUS_XZ; x++) {
				for (int z = -RADIUS_XZ; z < RADIUS_XZ; z++) {
					if ((x*x + z*z) <= RADIUS_XZ*RADIUS_XZ)
						if (entity.m_217043_().m_188503_(20) == 0) // 1/20 chance for each block to show
							positions.add(new Vec3(entity.m_20185_() + x, entity.m_20186_() - 1, entity.m_20189_() + z));
				}
			}
			
			if (!positions.isEmpty()) {
				this.details.setVecPositions(positions);
				WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, details);
				
				// The y offset cancels the -1 used above: (m_20186_() - 1) - m_20186_() + 1 = 0,
				// so each chloro ball sits at offset (x, 0, z) from the entity.
				for (Vec3 pos : positions) {
					if (entity.m_217043_().m_188503_(4) == 0) // 1/4 chance to spawn a particle
						WyHelper.spawnParticleEffect(ModParticleEffects.CHLORO_BALL.get(), entity, (pos.f_82479_-entity.m_20185_()), (pos.f_82480_-entity.m_20186_()+1), (pos.f_82481_-entity.m_20189_()));
				}
			}
			
		}
		
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		if (!entity.m_9236_().f_46443_) {
			BlockPos center = new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_());
			// Targets come from a RADIUS_XZ area around the user's block position, the same radius
			// as the disk. canHit filters them through the tracker cleared at charge start.
			for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, center, RADIUS_XZ)) {
				if (this.hitTrackerComponent.canHit(target)) {
					target.m_7292_(new MobEffectInstance(CartEffects.AGED.get(), AGED_DURATION, 1));
				}
			}
		}

		// This sits outside the f_46443_ check, so the cooldown starts whenever the charge ends,
		// whatever that flag says.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
