/*
 * A racial dash with two charges. Each use launches the entity along its look direction, briefly
 * applies a hidden effect, plays a sound and spends one stack. onStacksChange turns the remaining
 * count into a cooldown: short while a charge is left, and long once both are spent, at which
 * point the stacks are refilled. Unlocking goes through an ability-tree node that needs the Oni
 * race, DORIKI doriki and 4 martial-arts points, and spends those points when unlocked.
 */
package net.talronix.cartaddon.abilities.oni;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class PerceptionBlitzAbility extends Ability {
    /**
     * Cooldown started once both charges are spent.
     */
    private static final float LONG_COOLDOWN = 140.0F;
    /**
     * Cooldown started while one charge is still left.
     */
    private static final float SHORT_COOLDOWN = 25.0F;
    private static final int DORIKI = 1500;

    /**
     * 2 is the default stack count that onStacksChange compares against and refills to.
     */
    private final StackComponent stackComponent = new StackComponent(this, 2);

    public PerceptionBlitzAbility(AbilityCore<PerceptionBlitzAbility> core) {
        super(core);
        super.addComponents(new AbilityComponent<?>[] {this.stackComponent});
        super.setOGCD();
        super.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        super.addUseEvent(this::onUseEvent);
        this.stackComponent.addStackChangeEvent(this::onStacksChange);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Horizontal look is scaled by 2.3 on x and 2.25 on z. The vertical part is dropped when
        // looking level or up and scaled by 0.6 when looking down, e.g. look (0, -0.5, 1) gives
        // (0, -0.3, 2.25).
        Vec3 look = entity.m_20154_().m_82542_(2.3D, ((entity.m_20154_()).f_82480_ >= 0.0D) ? 0.0D : 0.6D, 2.25D);

        // Negative forward input reverses the horizontal part, so a backward-moving entity dashes
        // away from where it looks.
        if(entity.f_20902_ < 0.0F) 
            look = look.m_82542_(-1.0D, 1.0D, -1.0D);
        
        // In water the whole vector is cut to a fifth, e.g. 2.25 becomes 0.45.
        if(entity.m_20069_()) 
            look = look.m_82542_(0.2D, 0.2D, 0.2D);
        
        AbilityHelper.setDeltaMovement(entity, look);
        // 30 ticks at amplifier 3, neither ambient nor showing particles.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 3, false, false));
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.TELEPORT_SFX.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        // Spending a stack reaches onStacksChange with the new count.
        this.stackComponent.addStacks(entity, this, -1);
    }

    /**
     * With 2 default stacks, a first use leaves 1 and starts SHORT_COOLDOWN. A second use leaves
     * 0, starts LONG_COOLDOWN and restores 2. A count at or above the default starts no cooldown,
     * so the refill adds no short cooldown on top of the long one.
     */
    private void onStacksChange(LivingEntity entity, IAbility ability, int stacks) {
        if(stacks <= 0) {
           super.cooldownComponent.startCooldown(entity, LONG_COOLDOWN);
           this.stackComponent.revertStacksToDefault(entity, this);
        }
        else if (stacks < this.stackComponent.getDefaultStacks())
            super.cooldownComponent.startCooldown(entity, SHORT_COOLDOWN);

     }

    private static AbilityNode createNode(LivingEntity entity) {
        // The node reuses the ability's own name and icon and sits at tree position 50, 8.
        AbilityNode perceptionBlitz = new AbilityNode(INSTANCE.get().getLocalizedName(), 
        INSTANCE.get().getIcon(), new AbilityNode.NodePos(50.0F, 8.0F));
        // Race and doriki are combined first, then 4 martial-arts training points are required on
        // top.
        NodeUnlockCondition isOni = RequiredRaceUnlockCondition.requires(CartRaces.ONI.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
        NodeUnlockCondition unlockCondition = isOni.and(TrainingPointsUnlockCondition.martialArts(4.0F));
        // On unlock, the same 4 martial-arts points the condition requires are subtracted before
        // the ability is granted.
        NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(4.0F).andThen(UnlockAbilityAction.unlock(INSTANCE));
        perceptionBlitz.setUnlockRule(unlockCondition, unlockAction);
        return perceptionBlitz;
    }

    public static final RegistryObject<AbilityCore<PerceptionBlitzAbility>> INSTANCE = CartModRegistry.registerAbility("perception_blitz", 
        "Perception Blitz", (abilityId, name) -> {

        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, new Pair[]{ImmutablePair.of("The user dashes forward with immense speed.", null)});
        // Unlike the passives, no AbilityType is given and no unlock check is set; unlocking is
        // defined through the node factory instead.
        return (new AbilityCore.Builder(abilityId, name, AbilityCategory.RACIAL, PerceptionBlitzAbility::new)).addDescriptionLine(desc)

        .setNodeFactories(new AbilityCore.INodeFactory[] {PerceptionBlitzAbility::createNode}).build("cartaddon");
    });
        
}
