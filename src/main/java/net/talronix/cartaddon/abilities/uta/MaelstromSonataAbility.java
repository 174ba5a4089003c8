/*
 * Runs a timed area attack. Using the ability starts a continuous phase, which lasts longer when
 * UtaHelper.tryHarmony succeeds. Each tick of that phase spawns rings of particles around the user
 * and periodically damages nearby enemies. onStart resets the spiral angle and both intervals,
 * onTick drives particles and damage, and onEnd starts the cooldown. Damage and particles are
 * paced by separate Interval objects that this instance keeps across ticks.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class MaelstromSonataAbility extends Ability {
	
	private static final int COOLDOWN = 1000;
    private static final int DURATION = 100;
    /**
     * Used as the continuous duration in place of DURATION when harmony is triggered; both values
     * also appear in the tooltip.
     */
    private static final int BONUS = 140;
	
	private static final float DAMAGE = 10f;
	/**
	 * Used both for the size of the damage search and as the particle ring radius, so the rings
	 * sit at the distance the attack reaches.
	 */
	private static final float RANGE = 25f;
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    
    private final Interval damageInterval = new Interval(20);
    private final Interval particleInterval = new Interval(2);
    /**
     * Rotation of the particle rings in degrees, advanced on each particle spawn.
     */
    private int spiralAngle = 0;
    
	public static final RegistryObject<AbilityCore<MaelstromSonataAbility>> INSTANCE = CartModRegistry.registerAbility("maelstrom_sonata",
    		"Maelstrom Sonata", (id, name) -> new AbilityCore.Builder<>(
    				id, 
    				name, 
    				AbilityCategory.DEVIL_FRUITS, 
    				MaelstromSonataAbility::new)
    			.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
    					ImmutablePair.of("The user summons multiple note tornadoes that inflict disoriented.", null)))
    			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE),
					ContinuousComponent.getTooltip(DURATION, BONUS),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
				.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                .setSourceHakiNature(SourceHakiNature.SPECIAL)
    			.build("cartaddon"));

	public MaelstromSonataAbility(AbilityCore<MaelstromSonataAbility> core) {
	    super(core);
	    this.addComponents(this.continuousComponent, this.dealDamageComponent);
	    this.addUseEvent(this::onUse);
	}
	
    private void onUse(LivingEntity entity, IAbility ability) {
    	// When tryHarmony returns true, the phase runs for BONUS (140) instead of DURATION (100).
    	this.continuousComponent.triggerContinuity(entity, UtaHelper.tryHarmony(entity) ? BONUS : DURATION);
    }
	
    private void onStart(LivingEntity entity, IAbility ability) {
        // Resetting here makes every activation start with the spiral at 0 and both intervals at
        // zero, rather than carrying on from the last use.
        this.spiralAngle = 0;
        this.damageInterval.restartIntervalToZero();
        this.particleInterval.restartIntervalToZero();
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // Nothing is spawned or damaged while the user is not alive.
        if (!entity.m_6084_())
            return;

        spawnTornadoParticles(entity);
        applyAOEDamage(entity);
    }
    
    private void applyAOEDamage(LivingEntity entity) {
        // Damage is pulsed by damageInterval rather than applied every tick, independently of the
        // particle interval.
        if (!this.damageInterval.canTick())
            return;

        AbilityDamageSource source = this.dealDamageComponent.getDamageSource(entity);
        // Only entities matching the enemy-faction predicate are gathered, within extents of
        // RANGE, 6.0 and RANGE around the user.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.m_20182_(), entity.m_9236_(), RANGE, 6.0, RANGE, ModEntityPredicates.getEnemyFactions(entity));
        
        // The piercing is added to the shared source before any target is hurt, so every hit in
        // this pulse carries the 0.25 piercing.
        IDamageSourceHandler.getHandler(source).addAbilityPiercing(0.25f, this.getCore());
        
        for (LivingEntity target : targets) {
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                // Disoriented is applied for 60 ticks only where hurtTarget returns true; targets
                // it did not hurt get no effect.
                target.m_7292_(new MobEffectInstance(CartEffects.DISORIENTED.get(), 60, 0));
            }
        }
        
        // The sound plays on every pulse, even with no targets. Its pitch is 0.75 plus at most a
        // random quarter.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12208_.get(), SoundSource.PLAYERS, 3.5f,  0.75F + entity.m_217043_().m_188501_() /4);
    }
    
    private void spawnTornadoParticles(LivingEntity entity) {
    	// Particles are spawned only from the server side, and only when particleInterval allows.
    	if (!this.particleInterval.canTick() || entity.m_9236_().f_46443_)
            return;

        double radius = RANGE;
        double heightStep = 2.0;
        int circles = 4;
        int particlesPerCircle = 6;
        
        // The angle steps by 6 degrees; after reaching 360, the next step to 366 wraps it to 0, so
        // both 0 and 360 appear in one turn.
        this.spiralAngle += 6;
        if (this.spiralAngle > 360)
            this.spiralAngle = 0;

        double entityY = entity.m_20186_() - heightStep;

        // Four rings of six points give 24 particles per call. The points sit 60 degrees apart,
        // and the rings run from 2 below the user's Y to 4 above it, in steps of 2.
        for (int i = 0; i < circles; i++) {
	        for (int j = 0; j < particlesPerCircle; j++) {
	            double angleRad = Math.toRadians(this.spiralAngle + (360.0 / particlesPerCircle) * j);
	            
	            double x = entity.m_20185_() + radius * Math.cos(angleRad);
	            double z = entity.m_20189_() + radius * Math.sin(angleRad);
	            double y = entityY + heightStep * i;
	
		        WyHelper.spawnParticleEffect(CartParticleEffects.MAELSTROM_SONATA.get(), entity, x, y, z);
	        }
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The cooldown starts only when the continuous phase ends, so its length comes on top of
        // the run time.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
