/*
 * Gives an entity a directed jump that can be chained up to four times before a long cooldown.
 * Each use spends stacks from the StackComponent, sets the entity's movement from the look vector,
 * plays a sound and particles, and clears hasFallDamage. The stacks refill with a cooldown of 50
 * per spent stack in three cases: when the last stack is spent, when the damage source matched in
 * onDamageTaken arrives after a jump, or on a tick where the level's f_46443_ is false and
 * m_20096_ holds more than 10 game-time units after the last use.
 */
package net.talronix.cartaddon.abilities.generic;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.i18n.ModI18nAbilities;

public class CheappoAbility extends Ability {
    private static final int MIN_JUMPS = 1;
    private static final int MAX_JUMPS = 4;
    /**
     * Flat cooldown started after any jump that leaves at least one stack.
     */
    private static final float SHORT_COOLDOWN_PER_STACK = 10;
    /**
     * Multiplied by the number of spent stacks, so spending all four gives 4 × 50 = 200.
     */
    private static final float LONG_COOLDOWN_PER_STACK = 50;

    private static final AbilityDescriptionLine.IDescriptionLine GEPPO_STACKS = (entity, ability) -> {
        if (ability instanceof CheappoAbility geppo) {
            AbilityStat.Builder statBuilder = new AbilityStat.Builder(ModI18nAbilities.DESCRIPTION_STAT_NAME_STACKS, geppo.getMaxJumps(entity), geppo.getMaxJumps(entity));
            return statBuilder.build().getStatDescription();
        }
        return null;
    };

    public static final RegistryObject<AbilityCore<CheappoAbility>> INSTANCE = CartModRegistry.registerAbility("cheappo", "Cheappo",
            (id, name) -> {
                Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Geppo but cheap!", null));
                return new AbilityCore.Builder<>(id, name, AbilityCategory.RACIAL, CheappoAbility::new)
                .addDescriptionLine(desc)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                .build("cartaddon");
            });

    /**
     * False from a use until the next resetStacks call; both the damage handler and the tick reset
     * act only while it is false, and it is saved to NBT.
     */
    private boolean hasFallDamage = true;

    private final PoolComponent poolComponent;
    private final DamageTakenComponent damageTakenComponent;
    private final StackComponent stackComponent;

    public CheappoAbility(AbilityCore<CheappoAbility> core) {
        super(core);

        this.poolComponent = new PoolComponent(this, ModAbilityPools.GEPPO_LIKE);

        this.damageTakenComponent = new DamageTakenComponent(this)
                .addOnAttackEvent(this::onDamageTaken);

        this.stackComponent = new StackComponent(this);

        this.addComponents(poolComponent, damageTakenComponent, stackComponent);
        this.setOGCD();

        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
        this.addTickEvent(this::tickEvent);
    }


    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Re-applied on every use so that the default the cooldown formula subtracts from is four.
        stackComponent.setDefaultStacks(getMaxJumps(entity));

        Vec3 look = entity.m_20154_();
        Vec3 speed;
        double ySpeed;
        int stacksUsed;

        // A jump out of water uses up every remaining stack
        if (entity.m_20069_()) {
            speed = look.m_82542_(2, 2, 2);
            ySpeed = speed.f_82480_;
            stacksUsed = stackComponent.getStacks();
        } else {
            // When m_20096_ holds, the launch uses the plain look vector with a fixed upward speed
            // of 1.86; otherwise the look vector is scaled by 1.5 with upward speed 1.25, and
            // either way one stack is spent.
            if (entity.m_20096_()) {
                speed = look.m_82542_(1, 1, 1);
                ySpeed = 1.86;
            } else {
                speed = look.m_82542_(1.5, 1.5, 1.5);
                ySpeed = 1.25;
            }
            stacksUsed = 1;
        }

        AbilityHelper.setDeltaMovement(entity, speed.f_82479_, ySpeed, speed.f_82481_);
        stackComponent.addStacks(entity, this, -stacksUsed);
        hasFallDamage = false;

        // Pitch is 0.75 plus up to a third, so it falls between 0.75 and just under about 1.083.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.GEPPO_SFX.get(), SoundSource.PLAYERS, 2.0F,
                0.75F + this.random.nextFloat() / 3.0F);

        WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

        // The long cooldown is computed before the stacks are refilled, since refilling first
        // would make it (4 - 4) × 50 = 0; the fourth jump leaves 0 stacks, giving (4 - 0) × 50 =
        // 200.
        if(stackComponent.getStacks() <= 0){
            super.cooldownComponent.startCooldown(entity, getCooldownTicks());
            stackComponent.setStacks(entity, this, getMaxJumps(entity));
        } else{
            super.cooldownComponent.startCooldown(entity, SHORT_COOLDOWN_PER_STACK);
        }
    }


    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Only the source returned by entity.m_269291_().m_268989_() is matched, and only after a
        // jump; that damage is cancelled and the stacks refill.
        if (!hasFallDamage && damageSource == entity.m_269291_().m_268989_()) {
            resetStacks(entity);
            return 0.0F;
        } else {
            return damage;
        }
    }

    public void tickEvent(LivingEntity entity, IAbility ability) {
        // Fills the stacks on the first tick of a never-used ability whose default has not been
        // set yet.
        if (this.getLastUseGametime() <= 0L && stackComponent.getDefaultStacks() <= 0) {
            stackComponent.setDefaultStacks(getMaxJumps(entity));
            stackComponent.revertStacksToDefault(entity, this);
        }

        // The gap of more than 10 since the last use keeps this from refilling the stacks right at
        // launch while m_20096_ may still hold; at least one stack must also be spent.
        if (!entity.m_9236_().f_46443_ && !hasFallDamage && stackComponent.getStacks() < stackComponent.getDefaultStacks() && entity.m_20096_() && entity.m_9236_().m_46467_() > this.getLastUseGametime() + 10) {
            resetStacks(entity);
        }

    }

    private void resetStacks(LivingEntity entity) {
        // Charges a cooldown only when stacks were spent, replacing the one running; two of four
        // used gives (4 - 2) × 50 = 100.
        if(stackComponent.getStacks() != stackComponent.getDefaultStacks()){
            cooldownComponent.stopCooldown(entity);
            cooldownComponent.startCooldown(entity, getCooldownTicks());
        }

        stackComponent.setStacks(entity, this, getMaxJumps(entity));
        stackComponent.setDefaultStacks(getMaxJumps(entity));
        // Closes both reset paths until the next use.
        hasFallDamage = true;
    }

    private int getMaxJumps(LivingEntity entity) {
        return MAX_JUMPS;
    }

    private float getCooldownTicks() {
        // Zero when no stacks are spent.
        return (stackComponent.getDefaultStacks() - stackComponent.getStacks()) * LONG_COOLDOWN_PER_STACK;
    }

    public void saveAdditional(CompoundTag nbt) {
        nbt.m_128379_("hasFallDamage", hasFallDamage);
    }

    public void loadAdditional(CompoundTag nbt) {
        hasFallDamage = nbt.m_128471_("hasFallDamage");
    }
}
