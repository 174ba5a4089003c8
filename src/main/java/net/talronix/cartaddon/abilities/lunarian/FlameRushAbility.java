/*
 * Gives a racial ability of up to three dashes. Each dash launches the user along a scaled copy of
 * the m_20154_ vector, with the scale depending on LunarianHelper's mode checks. Every dash spends
 * one stack from stackComponent, and onStacksChange turns the new count into either a short
 * 10-tick gap or, once the stacks run out, a full cooldown with the stacks refilled. The
 * hasFallDamage flag links each dash to its landing: a dash clears it, and resetStacks sets it
 * back when tickEvent sees the landing or onDamageTaken absorbs the fall damage. createNode places
 * the ability in the Lunarian skill tree.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class FlameRushAbility extends Ability {
    /**
     * Minimum doriki needed to unlock the skill-tree node, checked in createNode.
     */
    private static final int DORIKI = 500;
    /**
     * Used only for the tooltip; it equals STACKS times SHORT_COOLDOWN (3 × 70 = 210), the
     * cooldown getCooldownTicks yields once every stack is spent.
     */
    private static final float LONG_COOLDOWN = 210;
    /**
     * Cooldown ticks that getCooldownTicks charges for each spent dash.
     */
    private static final float SHORT_COOLDOWN = 70;
    private static final int STACKS = 3;
    
    public static final RegistryObject<AbilityCore<FlameRushAbility>> INSTANCE = CartModRegistry.registerAbility("flame_rush", "Flame Rush",
        (id, name) -> {
            Component[] DESCRIPTION = CartAbilityHelper.registerDescriptionText("cartaddon", id, 
                ImmutablePair.of("The user propels themselves forward with fire. (Decreased distance with §aFlame On§r)", null));
            		
            return new AbilityCore.Builder<FlameRushAbility>(id, name, AbilityCategory.RACIAL, FlameRushAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(SHORT_COOLDOWN, LONG_COOLDOWN), StackComponent.getTooltip(STACKS))
                 .setNodeFactories(FlameRushAbility::createNode).build("cartaddon");
        });
    /**
     * Dash counter; every change to it is routed to onStacksChange.
     */
    private final StackComponent stackComponent = new StackComponent(this, STACKS).addStackChangeEvent(this::onStacksChange);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);
    /**
     * False from a dash until the next landing or absorbed fall, so it marks a dash still in
     * progress.
     */
    private boolean hasFallDamage = true;
        
    public FlameRushAbility(AbilityCore<FlameRushAbility> core) {
        super(core);
        this.addComponents(this.stackComponent, this.damageTakenComponent);
        this.setOGCD();
        this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser); 
        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
        this.addTickEvent(this::tickEvent); 
    }
        
    private void onUseEvent(LivingEntity entity, IAbility ability) {

		// Default launch scales x and z by 2.25, and scales y by 2 when its value is zero or more
		// or by 2.15 when it is negative.
		Vec3 look = entity.m_20154_().m_82542_(2.25, entity.m_20154_().f_82480_ >= 0D ? 2 : 2.15D, 2.25);
		// Speed mode pushes farther horizontally (2.75) with the same vertical factors; defensive
		// mode pushes less (1.8 horizontally, 1.75 or 2 vertically).
		if (LunarianHelper.isSpeed(entity)) {
			look = entity.m_20154_().m_82542_(2.75, entity.m_20154_().f_82480_ >= 0 ? 2 : 2.15D, 2.75);
		}
		else if (LunarianHelper.isDefensive(entity)) {
			look = entity.m_20154_().m_82542_(1.8, entity.m_20154_().f_82480_ >= 0 ? 1.75 : 2, 1.8);
		}
        // Cleared before launching so that tickEvent or onDamageTaken catches the landing after
        // this dash.
        hasFallDamage = false;
        AbilityHelper.setDeltaMovement(entity, look);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.MERA_SFX.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        WyHelper.spawnParticleEffect(ModParticleEffects.HEAT_DASH.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		// In defensive mode the dash grants f_19591_ for 30 ticks at amplifier 0; in the other
		// modes any running f_19591_ is removed instead.
		if (LunarianHelper.isDefensive(entity)) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 30, 0, false, false));
		}
		else if (entity.m_21023_(MobEffects.f_19591_)) {
			entity.m_21195_(MobEffects.f_19591_);
		}

        // Spending the stack fires onStacksChange with the new count, which starts the matching
        // cooldown.
        this.stackComponent.addStacks(entity, this, -1);
    }
        
    private void onStacksChange(LivingEntity entity, IAbility ability, int stacks) {
        // On the last stack the cooldown is computed before the revert, while the count is still
        // 0: (3 − 0) × 70 = 210 ticks; reverting first would give 0. With stacks left, e.g. 2 of
        // 3, only a 10-tick gap is set before the next dash.
        if (stacks <= 0) {
            super.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
            this.stackComponent.revertStacksToDefault(entity, this);
        }
        else if (stacks < this.stackComponent.getDefaultStacks())
            super.cooldownComponent.startCooldown(entity, 10);
    }
        
    public void tickEvent(LivingEntity entity, IAbility ability) {
        // Runs for a fresh instance: before any use, a default stack count of zero or less is
        // replaced with getMaxDashes and the stacks are filled up to it.
        if (this.getLastUseGametime() <= 0 && this.stackComponent.getDefaultStacks() <= 0) {
            this.stackComponent.setDefaultStacks(this.getMaxDashes(entity));
            this.stackComponent.revertStacksToDefault(entity, this);
        }
        // Landing after a dash restores the dashes
		if (!entity.m_9236_().f_46443_ && !hasFallDamage && this.stackComponent.getStacks() < this.stackComponent.getDefaultStacks() && entity.m_20096_()
            && entity.m_9236_().m_46467_() > this.getLastUseGametime() + 10L) {
            this.resetStacks(entity);
        }
    }

    private void resetStacks(LivingEntity entity) {
        // Replaces the running cooldown with one sized by the spent dashes. For example, 1 of 3
        // left gives (3 − 1) × 70 = 140 ticks. With no stack spent, the cooldown is left alone.
        if (this.stackComponent.getStacks() != this.stackComponent.getDefaultStacks()) {
            this.cooldownComponent.stopCooldown(entity);
            this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
        }
        // Both the stacks and the default are set to getMaxDashes, and hasFallDamage is set back
        // so later falls deal damage again.
        this.stackComponent.setStacks(entity, this, this.getMaxDashes(entity));
        this.stackComponent.setDefaultStacks(this.getMaxDashes(entity));
        hasFallDamage = true;
    }
        
    // Cancels the fall damage of the first landing after a dash
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Compares by reference against the source from m_268989_. On a match, the pending dash is
        // settled through resetStacks and the damage becomes 0; any other damage passes through
        // unchanged.
        if (hasFallDamage == false && damageSource == entity.m_269291_().m_268989_()) {  
            this.resetStacks(entity);
            return 0;
        }
        return damage;
    }
        
    private int getMaxDashes(LivingEntity entity) {
        // Always STACKS; the entity is not consulted.
        return STACKS;
    }
        
    private float getCooldownTicks() {
        // Spent dashes times SHORT_COOLDOWN, so the result is 0 when no stack is spent.
        return (this.stackComponent.getDefaultStacks() - this.stackComponent.getStacks()) * SHORT_COOLDOWN;
    }
        
    private static AbilityNode createNode(LivingEntity entity) {
        // The node sits at grid position (32, 8) and requires the LunarianModeHandlerAbility node
        // first.
        AbilityNode flameRush = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(32, 8));
        flameRush.addPrerequisites(LunarianModeHandlerAbility.INSTANCE.get().getNode(entity));

		// Unlocking needs the Lunarian race, at least 500 doriki and 4 martial-arts training
		// points; the action takes those 4 points and unlocks the ability.
		NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
		NodeUnlockCondition unlockCondition = isLunarian.and(TrainingPointsUnlockCondition.martialArts(4));
		NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(4).andThen(UnlockAbilityAction.unlock(INSTANCE));
        flameRush.setUnlockRule(unlockCondition, unlockAction); 

        return flameRush;
    }
}
