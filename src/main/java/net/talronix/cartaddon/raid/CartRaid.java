package net.talronix.cartaddon.raid;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.talronix.cartaddon.entities.ai.goals.abilities.MoveTowardsRaidGoal;
import net.talronix.cartaddon.init.CartNPCGroups;
import net.talronix.cartaddon.init.i18n.CartI18n;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;

import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.BruteEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPBossEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModMobs;

public class CartRaid
{
	/** Boss bar visible only to nearby (registered) players. Shows difficulty, wave, and remaining mobs. */
	private final ServerBossEvent raidEvent = new ServerBossEvent(CartI18n.RAID_NAME_COMPONENT, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);

	/** Regular mobs (Grunt/Brute/Captain) currently alive for this raid. Must all die to advance waves. */
	private final List<OPEntity> mobs = new ArrayList<>();
	/** Boss mobs of this raid. Tracked separately and not required to clear a wave. */
	private final List<OPBossEntity> bosses = new ArrayList<>();
	/** Base number of regular mobs spawned per wave (capped at 50). */
	private int maxMobs;
	private int captainCount = 0;

	// Server-side raid fields
	private final ServerLevel world;
	private int id;
	private int activeTicks;
	private int wave;
	private int maxWaves;
	private int waveDelayTicks = 0;
	private final int delayBetweenWaves = 20 * 8; // 8 seconds between waves
	private BlockPos center;
	private boolean raidActive;
	private boolean bossWave;
	
	/** Count of every mob spawned into the current wave (regular mobs only), so the boss bar can show the fraction still alive. */
	private int currentWaveTotalEntities = 0;
	/** Countdown before the very first wave begins. */
	private int firstDelay = 20 * 8;
	private boolean firstWave; // set true only for the first wave
	private boolean finalWave;
	private int raidDifficulty;
	private BlockPos spawnPos;
	
	public CartRaid(int id, ServerLevel world, BlockPos blockPos, int raidDiff)
	{
		this.id = id;
		this.world = world;
		this.center = blockPos;
		this.raidDifficulty = raidDiff;
		// Example: difficulty 3 gives 8 base mobs and 15 waves.
		maxMobs = 5 + raidDifficulty ;
		maxWaves = 5 * raidDifficulty;
	}

	/** Starts the raid. */
	public void start()
	{
		firstWave = true;
		finalWave = false;
		raidActive = true;
		activeTicks = 0;
		wave = 1;
		mobs.clear();
		bosses.clear();
		raidEvent.m_8321_(true);
		captainCount = 0;
		bossWave = false;
	}
	
	/**
	 * Advances the raid by one tick: culls dead mobs, refreshes the boss bar
	 * and players, and spawns the next wave once the current one is cleared.
	 */
	public void tick()
	{
		// The tick is counted before the early return, so time spent inactive or on Peaceful still
		// counts toward the loss limit.
		activeTicks += 1;
		if(!raidActive || world.m_46791_() == Difficulty.PEACEFUL)
			return;

		// Cull anything that died since last tick
		mobs.removeIf(mob -> !mob.m_6084_());
		bosses.removeIf(boss -> !boss.m_6084_());
		// Only the base is clamped. The per-wave count is maxMobs + wave, so it can exceed 50.
		if(maxMobs > 50)
			maxMobs = 50;
		if(captainCount > 20)
			captainCount = 20;
			
		// Run player visibility/refresh checks once per second
		if(activeTicks % 20 == 0)
		{
			updateBossBarText();
			raidEvent.m_142711_(getRaidProgress());
			this.updatePlayers();
			
			// The loss check runs once per second, against a limit of 2560 ticks per wave.
			if(lossCondition())
				endRaid(false);
		}
		
		// First wave: stand by until the 8-second delay elapses, then spawn wave 1
		if(firstWave)
		{
			// The early return also skips the wave logic below until the countdown reaches zero.
			if(firstDelay > 0)
			{
				firstDelay--;
				return;
			}
			this.nextWave();
			this.firstWave = false;
			world.m_8795_(this.validPlayer()).forEach(player -> player.m_213846_(Component.m_237113_("§aRaid Started!")));
			return;
		}
		
		// Only regular mobs gate the ending. Bosses still alive do not delay victory.
		if(finalWave && mobs.isEmpty())
		{
			this.endRaid(true);
		}
		// Wait for every regular mob in this wave to die before starting the next
		else if(mobs.isEmpty())
		{
			// The delay only accumulates while no regular mob is alive. The else branch restarts
			// it whenever mobs exist.
			waveDelayTicks++;
			
			if(waveDelayTicks >= delayBetweenWaves)
			{
				wave++;
				finalWave = wave >= maxWaves;
				
				// Both branches spawn the same wave. bossWave only switches the bar text to bold.
				if(wave % 5 == 0)
				{
					bossWave = true;
					this.nextWave();
				}
				else
				{
					bossWave = false;
					this.nextWave();
				}
				
				waveDelayTicks = 0;
			}
		}
		else
		{
			// Reset the delay timer for next wave
			waveDelayTicks = 0;
		}		
	}
	
	/** 0..1 progress of the boss bar: countdown progress between waves, otherwise the fraction of this wave's mobs still alive. */
	private float getRaidProgress()
	{
		int alive = (int) mobs.stream().filter(LivingEntity::m_6084_).count()
				+ (int) bosses.stream().filter(LivingEntity::m_6084_).count();
		if(firstWave)
			return 1f - (float) firstDelay / (float) (20 * 8);
		// Between waves the bar refills from 0 to 1 over the 160-tick delay.
		if(alive == 0 && waveDelayTicks > 0)
			return (float) waveDelayTicks / (float) delayBetweenWaves;
			
		if(currentWaveTotalEntities == 0)
			return 0;
		
		return Math.max(0.0F, (float) alive / currentWaveTotalEntities);
	}
	
	private void updateBossBarText()
	{
		int alive = (int) mobs.stream().filter(LivingEntity::m_6084_).count();
		int aliveBoss = (int) bosses.stream().filter(LivingEntity::m_6084_).count();
		int remaining = alive + aliveBoss;
		String name = "Pirate Raid Lvl:" + raidDifficulty + " | Wave: " + wave + " | Remaining: " + remaining;
		
		if(mobs.isEmpty() && waveDelayTicks > 0)
		{
			// Integer division truncates. For example, 159 ticks left shows "7s".
			int secondsLeft = (delayBetweenWaves - waveDelayTicks) / 20;
			name = "Next wave in: " + secondsLeft + "s";
		}
		// Checked last so the countdown text overrides the other two names.
		if(firstWave)
		{
			int secondsLeft = firstDelay / 20;
			name = "Wave 1 begins in " + secondsLeft + "s";
		}
		if(!bossWave)
			raidEvent.m_6456_(Component.m_237115_(name).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_RED)));
		else
			raidEvent.m_6456_(Component.m_237115_(name).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_RED).m_131136_(true)));
	}
	
	/** Picks a new spawn point away from the center and spawns the current wave there. */
	public void nextWave()
	{
		// spawnPos must be set before spawnWave, because every mob of the wave is placed on this
		// one block.
		spawnPos = this.getRandomSpawnPositionAwayFromCenter();
		currentWaveTotalEntities = 0;
		spawnWave(wave);
		playSound(spawnPos);
	}
	
	public void spawnWave(int wave)
	{
		FactionsWorldData worldData = FactionsWorldData.get();
		RandomSource rand = world.f_46441_;
		int waveTotal = 0;

		// Weighted mob entry
		class WeightedMob 
		{
		    Supplier<OPEntity> mobSupplier;
		    int weight;

		    WeightedMob(Supplier<OPEntity> supplier, int weight)
		    {
		        this.mobSupplier = supplier;
		        this.weight = weight;
		    }
		}

		// Mob pool with weights
		List<WeightedMob> mobPool = new ArrayList<>();
		mobPool.add(new WeightedMob(() -> GruntEntity.createPirateGrunt(ModMobs.PIRATE_GRUNT.get(), world), 75));
		
		// Waves 1 to 5 are grunts only. Brutes join from wave 6 and captains from wave 16. At
		// difficulty 3 after wave 15, the weights are 75:18:5 out of 98.
		if (wave > 5) 
		{
		    mobPool.add(new WeightedMob(() -> BruteEntity.createPirateBrute(ModMobs.PIRATE_BRUTE.get(), world), 15 + raidDifficulty));
		}
		
		if (wave > 15) 
		{
		    mobPool.add(new WeightedMob(() -> CaptainEntity.createPirateCaptain(ModMobs.PIRATE_CAPTAIN.get(), world), 5));
		}

		// Total weight
		int totalWeight = mobPool.stream().mapToInt(m -> m.weight).sum();

		// Spawn loop
		for (int i = 0; i < maxMobs + wave; i++)
		{
		    int ran = rand.m_188503_(totalWeight);
		    OPEntity selectedMob = null;

		    // Select mob based on weights
		    int sum = 0;
		    for (WeightedMob wm : mobPool)
		    {
		        sum += wm.weight;
		        // Cumulative walk: the first entry whose running weight exceeds the roll is
		        // chosen.
		        if (ran < sum)
		        {
		            selectedMob = wm.mobSupplier.get();
		            break;
		        }
		    }

		    if (selectedMob != null)
		    {
		        selectedMob.m_7678_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_(), rand.m_188501_() * 360, 0);
		        selectedMob.f_21345_.m_25352_(3, new MoveTowardsRaidGoal(selectedMob, this));
		        world.m_7967_(selectedMob);
		        mobs.add(selectedMob);
		        waveTotal += 1;
		        // The effect lasts 160 ticks, the same length as the pause between waves.
		        selectedMob.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20 * 8, 0, false, false));
		        worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, selectedMob);
		    }
		}
		// Add wave total to the current wave's entity count
		currentWaveTotalEntities += waveTotal;
	}
	
	/** Boss wave spawning; currently does nothing. */
	public void bossWave()
	{
		
	}
	
	private void endRaid(boolean victory)
	{
		this.raidActive = false;
		this.bossWave = false;
		// Ending only hides the bar and notifies players. Mobs still alive are left in the world.
		raidEvent.m_7706_();
		raidEvent.m_8321_(false);
		if(victory) {
			world.m_8795_(this.validPlayer()).forEach(player -> player.m_213846_(Component.m_237113_("§aRaid Won!")));
		} else {
			world.m_8795_(this.validPlayer()).forEach(player -> player.m_213846_(Component.m_237113_("§cRaid Lost!")));
		}
	}
	
	private boolean lossCondition()
	{
		boolean timeUp = false;
		
		// Example: 15 waves give a limit of 38400 ticks, counted from start, including the first
		// delay.
		if (activeTicks >= 2560 * maxWaves)
			timeUp = true;
		
		return timeUp;
	}
	
	private Predicate<ServerPlayer> validPlayer()
	{
		return p -> {
			BlockPos blockpos = p.m_20183_();
			// A square root of the squared distance, so this is a radius of 100 blocks around the
			// center.
			return p.m_6084_() && Math.sqrt(center.m_123331_(blockpos)) < 100;
		};
	}
	
	private void updatePlayers()
	{
		// The current viewers are copied so that adding and removing players does not change the
		// set being iterated.
		Set<ServerPlayer> set = Sets.newHashSet(raidEvent.m_8324_());
		List<ServerPlayer> list = world.m_8795_(this.validPlayer());
		
		for(ServerPlayer player : list)
		{
			if (!set.contains(player))
				raidEvent.m_6543_(player);
		}

		for(ServerPlayer player : set)
		{
			if (!list.contains(player))
				raidEvent.m_6539_(player);
		}
	}
	
	private void playSound(BlockPos pos)
	{	
		// The horn only plays when at least one player is registered on the bar.
		if (!this.raidEvent.m_8324_().isEmpty())
		{
			world.m_6263_(null, pos.m_123341_() + .5d, pos.m_123342_() + .5d, pos.m_123343_() + .5d, SoundEvents.f_12355_.get(), SoundSource.HOSTILE, 128.0F, 0.9f);
		}
	}
	
	/** Random spawn point in a ring ~20-30 blocks from the raid center, so mobs walk INTO the raid. */
	private BlockPos getRandomSpawnPositionAwayFromCenter()
	{
		int minDistance = 20;
		int maxDistance = 30;

		double angle = world.f_46441_.m_188500_() * Math.PI * 2;
		double distance = minDistance + world.f_46441_.m_188500_() * (maxDistance - minDistance);

		// Casting to int truncates toward zero, so the ring distance can come out up to a block
		// shorter.
		int x = center.m_123341_() + (int) (Math.cos(angle) * distance);
	    int z = center.m_123343_() + (int) (Math.sin(angle) * distance);
	    // The spawn height is taken from the surface heightmap, so mobs appear on top of the
	    // terrain at x, z.
	    int y = world.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

	    return new BlockPos(x, y, z);
	}
	
	public BlockPos getCenter()
	{
		return center;
	}
	
	public boolean isActive()
	{
		return raidActive;
	}

	public int getId()
	{
		return id;
	}
}
