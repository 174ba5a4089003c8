/*
 * Fires one MissedCueProjectile that applies NOTE_RESTRAINT to a living entity it hits and leaves
 * particles while it flies. useEvent shoots through ProjectileComponent, which was given
 * createProjectile at construction, then plays the animation and sound and starts the cooldown.
 * createProjectile checks UtaHelper.tryHarmony once per shot, and a success raises both the damage
 * and the effect length.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.MissedCueProjectile;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.joml.Vector3f;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class MissedCueAbility extends Ability {
	private static final float COOLDOWN = 300;
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	public static final RegistryObject<AbilityCore<MissedCueAbility>> INSTANCE = CartModRegistry.registerAbility("missed_cue", "Missed Cue",
			(id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user shoots a eighth note that stuns their target.", null));
				return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, MissedCueAbility::new)
					.addDescriptionLine(desc)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
					
					.setSourceHakiNature(SourceHakiNature.SPECIAL)
					.build("cartaddon");
			});
	
	
	
	public MissedCueAbility(AbilityCore<MissedCueAbility> core) {
		super(core);
		this.addComponents(projectileComponent, animationComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// The projectile comes from createProjectile, so the harmony check happens at this point.
		projectileComponent.shoot(entity, 3.5F, 1.2F);
		animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);

	    // m_21011_ is called for the main hand only when the f_46443_ flag of the level is false.
	    if (!entity.m_9236_().f_46443_) {
	        entity.m_21011_(InteractionHand.MAIN_HAND, true);
	    }
	    entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12169_.get(), SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4.0F);
	    
		// There is no failure path, so every use starts the full COOLDOWN.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private MissedCueProjectile createProjectile(LivingEntity entity) {
	    MissedCueProjectile proj = new MissedCueProjectile(entity.m_9236_(), entity, this);

	    // buff is assigned in both branches, so it is definitely assigned and effectively final,
	    // as the hit lambda below requires.
	    int buff;
	    if (UtaHelper.tryHarmony(entity))
	    {
	    	// Only a harmony success overrides the damage; otherwise the projectile keeps its own
	    	// default. It also adds 60 to the effect duration: 80 + 60 = 140 instead of 80.
	    	proj.setDamage(45);
	    	buff = 60;
	    }
	    else
	    {
	    	buff = 0;
	    }
	    
	    // A new effect instance with amplifier 0 is created on each hit and applied only when the
	    // hit entity is a LivingEntity.
	    proj.addEntityHitEvent(100, (hit) -> {
	        MobEffectInstance instance = new MobEffectInstance(CartEffects.NOTE_RESTRAINT.get(), 80 + buff, 0);
	        Entity hitEntity = hit.m_82443_();
	        if (hitEntity instanceof LivingEntity) {
	            LivingEntity target = (LivingEntity)hitEntity;
	            target.m_7292_(instance);
	        }
	    });

	    // Runs on every projectile tick but spawns only when the f_46443_ flag of the level is
	    // false. It picks a fresh random particle from UtaHelper each time.
	    proj.addTickEvent(100, () -> {
	        if (!entity.m_9236_().f_46443_) {
	            // Spawn a particle effect at the projectile's position
	            SimpleParticleData data = new SimpleParticleData(UtaHelper.randomParticle(entity.m_9236_().f_46441_));
	            // Each particle gets life 30, size 8 and a fixed rotation vector, all set before
	            // it is spawned.
	            data.setLife(30);
	            data.setSize(8.0f);
	            data.setRotation(new Vector3f(0.0f, 1.0f, 0.0f));
	            WyHelper.spawnParticles(data, (ServerLevel)entity.m_9236_(), proj.m_20185_(), proj.m_20186_(), proj.m_20189_());
	        }
	    });

	    return proj;
	}
	
}
