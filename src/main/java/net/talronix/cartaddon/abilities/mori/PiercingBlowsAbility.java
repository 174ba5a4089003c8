/*
 * Defines a rapid-fire repeater ability with two modes: a default root barrage and a Kinniku spear
 * barrage. Each repeater trigger swings the main hand, plays a snap sound and runs the custom
 * shoot logic, which fires five projectiles built by getProjectileFactory. The current mode, held
 * by the alt-mode component, decides the trigger count, interval, cooldown, display name and
 * projectile type. altModeChangeEvent writes those fields and the overridden getters hand them to
 * the repeater. Forest cooldown and damage bonuses are removed and re-added on each start and on
 * each projectile build, so they follow the user's current state.
 */
package net.talronix.cartaddon.abilities.mori;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.KinnikuSpearsProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.RootRampageProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class PiercingBlowsAbility extends RepeaterAbility
{
	/**
	 * Modes the alt-mode component switches between; PIERCING_BLOWS is the starting mode passed to
	 * it below.
	 */
	public static enum Mode
	{
		PIERCING_BLOWS,
		KINNIKU_SPEARS;
	}

	/**
	 * Forest cooldown multiplier: while boosted, a cooldown of 180 becomes 144.
	 */
	private static final float COOLDOWN_BONUS = 0.8f;
	/**
	 * Forest damage multiplier, added to the projectile damage bonus manager only while the user
	 * is fruit-boosted, giving a 15% increase.
	 */
	private static final float DAMAGE_BONUS = 1.15f;

	/**
	 * Registers the ability with one description line and two advanced lines, one per mode, each
	 * giving that mode's name and cooldown tooltip.
	 */
	public static final RegistryObject<AbilityCore<PiercingBlowsAbility>> INSTANCE = CartModRegistry.registerAbility(
	"piercing_blows", "Piercing Blows",
	(id, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Rapidly strikes enemies in front of the user with piercing roots.", null));
		return (new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, PiercingBlowsAbility::new))
			.addDescriptionLine(desc)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityDescriptionLine.IDescriptionLine.of(Component.m_237113_(name)), AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(180F))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, PiercingBlowsAbility.KINNIKU_SPEARS_NAME_DESC, AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(350F))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build("cartaddon");
	});
	
	/**
	 * Starts in PIERCING_BLOWS; every mode change runs altModeChangeEvent, and its boolean result
	 * is handed back to the component.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.PIERCING_BLOWS, true).addChangeModeEvent((entity, ability, mode) -> this.altModeChangeEvent(entity, ability, mode));
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final ExplosionComponent explosionComponent = new ExplosionComponent(this);
	
	/**
	 * The shoot logic reads these two fields; getProjectileFactory resets them to 3 and 2 on each
	 * call and changes them for Kinniku mode.
	 */
	private float projectileSpeed = 3F;
	private int projectileSpread = 2;

	/**
	 * Repeater settings for the current mode, defaulting to the Piercing Blows values;
	 * altModeChangeEvent rewrites all three together.
	 */
	private float cooldown = 180;
	private int triggers = 20;
	private int interval = 3;
	
	public PiercingBlowsAbility(AbilityCore<PiercingBlowsAbility> core)
	{
		super(core);
		this.addComponents(this.altModeComponent, this.animationComponent, this.explosionComponent);
		this.addCanUseCheck(AbilityUseConditions::requiresHands);
		// Each trigger fires five projectiles instead of one, each using the current speed and
		// spread fields.
		this.setCustomShootLogic((entity) -> {
			for(int i = 0; i < 5; i++)
				this.projectileComponent.shootWithSpread(entity, this.projectileSpeed, 3F, this.projectileSpread);
		});

		// Hooks the trigger, start, tick and end events onto the repeater and continuous
		// components inherited from the parent class.
		this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
		this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
		
		// Removing the bonus first stops it from stacking or lingering after the user leaves the
		// forest; it is added back only while the user is boosted.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
		if(MoriHelper.isFruitBoosted(entity)) 
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
	}
	
	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Reapplied on every continuity tick with short durations: movement blocked for 5 ticks
		// with hidden particles, and hands blocked for 20 ticks. The user stays rooted while
		// striking and both effects lapse soon after it stops.
		entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		entity.m_7292_(new MobEffectInstance(ModEffects.NO_HANDS.get(), 20, 1));
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
	}
	
	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
	{
		// Swings the main hand and plays the snap sound at the user's block position. The pitch is
		// 0.6 plus up to 0.5, so it falls between 0.6 and just under 1.1.
		entity.m_21011_(InteractionHand.MAIN_HAND, true);
		entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.SNAP_SFX.get(), SoundSource.PLAYERS, 2F, 0.6F + random.nextFloat() / 2);
	}
	
	private boolean altModeChangeEvent(LivingEntity entity, IAbility ability, Mode mode)
	{
		// Kinniku mode is refused, returning false before any field changes, unless the user has
		// an equipped Kinniku Mori Mori ability that is currently continuous. A missing ability
		// capability counts the same as having no morph.
		if (mode == Mode.KINNIKU_SPEARS) {
			IAbilityData props = AbilityCapability.get(entity).orElse(null);
			KinnikuMoriMoriAbility morph = props == null ? null : props.getEquippedAbility(KinnikuMoriMoriAbility.INSTANCE.get());
			if (morph == null || !morph.isContinuous())
				return false;
		}
		// Kinniku mode sets 10 triggers 5 apart with cooldown 360; the default branch sets 20
		// triggers 3 apart with cooldown 180 and also catches any other value.
		switch(mode)
		{
		case KINNIKU_SPEARS:
			this.setDisplayName(KINNIKU_SPEARS_NAME);
			this.cooldown = 360;
			this.triggers = 10;
			this.interval = 5;
		break;
		case PIERCING_BLOWS:
		default:
			this.setDisplayName(INSTANCE.get().getLocalizedName());
			this.cooldown = 180;
			this.triggers = 20;
			this.interval = 3;
		break;
		}
		
		return true;
	}
	/**
	 * Public ways to ask the alt-mode component for a mode; the change event still runs, so the
	 * Kinniku switch can be refused.
	 */
	public void switchPiercingBlows(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.PIERCING_BLOWS);
	}
	
	public void switchKinnikuSpears(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.KINNIKU_SPEARS);
	}
	
	/**
	 * These getters are read by the parent repeater logic and return the values from the last
	 * accepted mode change.
	 */
	@Override
	public int getMaxTriggers()
	{
		return this.triggers;
	}
	
	@Override
	public int getTriggerInterval()
	{
		return this.interval;
	}
	
	@Override
	public float getRepeaterCooldown()
	{
		return this.cooldown;
	}

	/**
	 * Builds one projectile per call, and removes and re-adds the forest damage bonus each time so
	 * it matches whether the user is boosted right now.
	 */
	@Override
	public NuProjectileEntity getProjectileFactory(LivingEntity entity)
	{
		boolean fruitBoosted = MoriHelper.isFruitBoosted(entity);
		this.projectileComponent.getDamageBonusManager().removeBonus(MoriHelper.FOREST_DAMAGE_BONUS);
		if(fruitBoosted) {
			this.projectileComponent.getDamageBonusManager().addBonus(MoriHelper.FOREST_DAMAGE_BONUS, "Forest Damage Bonus", BonusOperation.MUL, DAMAGE_BONUS);
		}

		NuProjectileEntity projectile = null;
		// Speed, spread and damage factor are reset to the Piercing values on every call, so an
		// earlier Kinniku call cannot leave its values behind.
		this.projectileSpeed = 3F;
		float projDamageReduction = 0.2F;
		this.projectileSpread = 2;
		switch(this.altModeComponent.getCurrentMode())
		{
		// Kinniku spears get a 2.5 collision size, a slower speed of 2.4, a wider spread of 9 and
		// 35% damage instead of 20%.
		case KINNIKU_SPEARS:
			projectile = new KinnikuSpearsProjectile(entity.m_9236_(), entity, this);
			projectile.setEntityCollisionSize(2.5D);
			this.projectileSpeed = 2.4F;
			this.projectileSpread = 9;
			projDamageReduction = 0.35F;
			break;
		default:
			projectile = new RootRampageProjectile(entity.m_9236_(), entity, this);
			break;
		}
		// Scales the projectile's own damage: a base of 10 becomes 2 in Piercing mode and 3.5 in
		// Kinniku mode.
		projectile.setDamage(projectile.getDamage() * projDamageReduction);
		
		return projectile;
	}
	
	/**
	 * Translatable name set as the display name while in Kinniku mode.
	 */
	private static final Component KINNIKU_SPEARS_NAME = Component.m_237115_(CartModRegistry.registerName("kinniku_spears", "Kinniku Spears"));
	/**
	 * Literal name line used in the Kinniku mode's advanced tooltip.
	 */
	private static final AbilityDescriptionLine.IDescriptionLine KINNIKU_SPEARS_NAME_DESC = AbilityDescriptionLine.IDescriptionLine.of(Component.m_237113_("Kinniku Spears"));
}
