/*
 * Implements a punch whose hit also shakes the area around the struck target. `onHitEffect`
 * collects every living entity within `RANGE` 2 of the target and leaves out the attacker and the
 * target. It deals each of them `DAMAGE / 3` as indirect damage, then dizzies and launches only
 * those actually hurt. The target is launched too, and an explosion that harms nothing and breaks
 * no blocks gives the sound and smoke. The target's guard-pool abilities are then disabled for
 * 100, and a target that had one running is knocked unconscious for 40. The tooltip reuses the
 * same constants.
 */
package net.talronix.cartaddon.abilities.riki;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.ExplosionComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.RangeComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PulverizeAbility extends PunchAbility
{
	private static final float COOLDOWN = 240F;
	private static final int RANGE = 2;
	private static final int DAMAGE = 30;
	private static final double LAUNCH_POWER = 1.2;

	public static final RegistryObject<AbilityCore<PulverizeAbility>> INSTANCE = CartModRegistry.registerAbility("pulverize", "Pulverize",
			(id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
						ImmutablePair.of("The user punches with enough force to create a small explosion damaging all nearby enemies.", null));

				return new AbilityCore.Builder<PulverizeAbility>(id, name, AbilityCategory.DEVIL_FRUITS, PulverizeAbility::new)
						.addDescriptionLine(desc)
						.setSourceHakiNature(SourceHakiNature.HARDENING)
						.setSourceType(SourceType.FIST)
						.build("cartaddon");
			});

	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public PulverizeAbility(AbilityCore<PulverizeAbility> core)
	{
		super(core);

		this.addComponents(this.rangeComponent, this.dealDamageComponent);
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, DamageSource source)
	{
		// Gathered around the struck target, not the attacker, so the area follows the target.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(target, RANGE);
		targets.remove(entity);
		// The target already took the full punch and the attacker must not hit itself, so both
		// leave the splash list.
		targets.remove(target);

		// A single source is fetched, marked `INDIRECT` once, and reused for every splash hit.
		AbilityDamageSource explosionSource = this.dealDamageComponent.getDamageSource(entity);
		explosionSource.addType(SourceType.INDIRECT);

		for (LivingEntity aoeTarget : targets)
			if (this.dealDamageComponent.hurtTarget(entity, aoeTarget, DAMAGE / 3, explosionSource))
			{
				aoeTarget.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
				AbilityHelper.setDeltaMovement(aoeTarget, aoeTarget.m_20184_().m_82520_(0.0D, LAUNCH_POWER, 0.0D));
			}

		// The struck target is launched upward by `LAUNCH_POWER` whether or not it blocked
		// anything, adding 1.2 to its current vertical motion.
		AbilityHelper.setDeltaMovement(target, target.m_20184_().m_82520_(0.0D, LAUNCH_POWER, 0.0D));

		AbilityExplosion explosion = new AbilityExplosion(entity, this, target.m_20185_(), target.m_20186_(), target.m_20189_(), RANGE);

		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(false);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
		// The explosion is only sound and smoke, since damage already went out through
		// `dealDamageComponent`. Its owner, entities and blocks all stay unharmed.
		explosion.setDamageEntities(false);
		explosion.m_46061_();

		// A target that had a guard ability active gets knocked unconscious
		boolean wasGuarding = AbilityCapability.get(target).map(props -> props.getEquippedAbilities().stream().anyMatch(abl -> abl instanceof Ability && ((Ability) abl).isContinuous() && abl.hasComponent(ModAbilityComponents.POOL.get()) && abl.getComponent(ModAbilityComponents.POOL.get()).get().containsPool(ModAbilityPools.GUARD_ABILITY))).orElse(false);

		// Every guard-pool ability on the target is disabled for 100, guarding or not. Only the
		// unconscious effect depends on `wasGuarding`.
		AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityComponents.POOL.get()) && abl.getComponent(ModAbilityComponents.POOL.get()).get().containsPool(ModAbilityPools.GUARD_ABILITY));

		if (wasGuarding)
			target.m_7292_(new MobEffectInstance(ModEffects.UNCONSCIOUS.get(), 40, 0));

		return true;
	}

	@Override
	public boolean isParallel()
	{
		return true;
	}

	@Override
	public float getPunchCooldown()
	{
		// Replaces the punch cooldown with `COOLDOWN` 240.
		return COOLDOWN;
	}

	@Override
	public float getPunchDamage()
	{
		return DAMAGE;
	}

	@Override
	public int getUseLimit()
	{
		// Returns a use limit of 1.
		return 1;
	}

	@Override
	public void appendDescription(Player player, AbilityTooltip desc)
	{
		super.appendDescription(player, desc);

		RangeComponentTooltip.generate(desc, t -> {
			t.range(RANGE, RangeComponent.RangeType.AOE);
		});

		ExplosionComponentTooltip.generate(desc, t -> {
			// Shows the same `DAMAGE / 3`, 10, that splash targets actually take, so tooltip and
			// behaviour stay tied to one constant.
			t.damage(DAMAGE / 3);
		});
	}
}
