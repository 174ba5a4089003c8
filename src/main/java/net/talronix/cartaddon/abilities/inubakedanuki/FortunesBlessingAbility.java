/*
 * Registers Fortunes Blessing, which buffs the caster and nearby friendly-faction entities and
 * debuffs nearby enemy-faction entities in a single use. BakeDanukiHelper.requiresEitherPoint
 * gates the ability both when it starts and while it continues. The use event blesses the caster
 * first. It then queries the RangeComponent twice, with the same radius but different faction
 * predicates, and starts a long cooldown at the end. applyBlessing holds the shared buff set, so
 * the caster and its allies get identical effects.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.TargetPredicate;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;

public class FortunesBlessingAbility extends Ability
{
	/**
	 * Passes entities that satisfy the friendly-faction test and drives the ally pass. ENEMY_CHECK
	 * below drives the debuff pass.
	 */
	private static final TargetPredicate TARGETS_CHECK = new TargetPredicate().testFriendlyFaction();
	private static final TargetPredicate ENEMY_CHECK = new TargetPredicate().testEnemyFaction();
	/**
	 * Cooldown value passed to startCooldown once both passes have run.
	 */
	private static final int COOLDOWN = 800;
	/**
	 * Radius handed to getTargetsInArea for both the ally query and the enemy query.
	 */
	private static final int RANGE = 25;
	public static final RegistryObject<AbilityCore<FortunesBlessingAbility>> INSTANCE = CartModRegistry.registerAbility("fortunes_blessing", "Fortunes Blessing", (id, name) -> new AbilityCore.Builder<FortunesBlessingAbility>(id, name, AbilityCategory.DEVIL_FRUITS, FortunesBlessingAbility::new)
			.addDescriptionLine(CartAbilityHelper.registerDescriptionText
					("cartaddon", id, ImmutablePair.of("Increases other people's fighting spirit and physical strength with a magical blessing", null)))
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.BAKE_DANUKI_BRAIN,CartMorphs.BAKEDANUKIWALK))
			.build("cartaddon"));

	/**
	 * Kept as a field so useEvent queries targets through the same component that was registered
	 * with addComponents.
	 */
	private final RangeComponent rangeComponent;

	public FortunesBlessingAbility(AbilityCore<FortunesBlessingAbility> core)
	{
		super(core);
		this.rangeComponent = new RangeComponent(this);
		this.addComponents(rangeComponent);
		this.addUseEvent(this::useEvent);
		this.addCanUseCheck(BakeDanukiHelper::requiresEitherPoint);
		this.addContinueUseCheck(BakeDanukiHelper::requiresEitherPoint);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// The caster is blessed explicitly here. Everyone else is blessed only through the
		// friendly-faction query below.
		applyBlessing(entity, entity);
		for (LivingEntity target : rangeComponent.<LivingEntity>getTargetsInArea(entity, RANGE, TARGETS_CHECK))
		{
			applyBlessing(entity, target);
		}
		for (LivingEntity target : rangeComponent.<LivingEntity>getTargetsInArea(entity, RANGE, ENEMY_CHECK))
		{
			// Three debuffs last 600 ticks, which is 30 seconds at 20 ticks per second, at
			// amplifier 1. The third lasts 100 ticks at amplifier 0. The trailing booleans mark
			// each effect as ambient, with hidden particles and a shown icon.
			target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 1, true, false, true));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1, true, false, true));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0, true, false, true));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 600, 1, true, false, true));
			WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, target.m_20185_(), target.m_20186_(), target.m_20189_());			
		}

		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Applies five effects for 600 ticks at amplifier 1, except the fourth, which uses amplifier
	 * 0. It then spawns blue flames at the target's position, with source passed as the spawning
	 * entity.
	 */
	private void applyBlessing(LivingEntity source, LivingEntity target)
	{
		target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1, true, false, true));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1, true, false, true));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1, true, false, true));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 0, true, false, true));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, 1, true, false, true));
		WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), source, target.m_20185_(), target.m_20186_(), target.m_20189_());
	}
}
