/*
 * Defines a style ability that, once used, enters a continuous state in which a repeater fires
 * volleys of two bullet projectiles. Ammunition is drawn from an inventory stack held in
 * bulletStack. Using the ability starts continuity. The start event launches the repeater, calls
 * m_41622_ on both held stacks and plays an arm animation. The tick event ends the state when the
 * twin-barrel check fails or a player has no eligible ammo, and the end event stops the animation
 * and repeater and starts the cooldown. A skill-tree node gates unlocking behind the twin-barrel
 * style and accuracy points.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class DoubleShotsAbility extends Ability {

    /**
     * Shared by the tooltip and endContinuityEvent, so the cooldown shown to the player and the
     * one applied stay equal.
     */
    private static final int COOLDOWN = 120;

    /**
     * Registered under the id double_shots; the factory builds the description, adds a cooldown
     * tooltip line from COOLDOWN and hands the skill tree createNode as its node factory.
     */
    public static final RegistryObject<AbilityCore<DoubleShotsAbility>> INSTANCE = CartModRegistry.registerAbility("double_shots", "Double Shots",
        (id, name) -> {
            // The 30% in this text mirrors the random check in triggerRepeaterEvent, so changing
            // one means changing the other.
            Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user fires two shots at a time, consuming bullets. (Bullets are consumed 30% of the time!)", null));
            return new AbilityCore.Builder<>(id, name, AbilityCategory.STYLE, DoubleShotsAbility::new)
                    .addDescriptionLine(desc)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                                                CooldownComponent.getTooltip(COOLDOWN))
                    .setNodeFactories(DoubleShotsAbility::createNode)
                    .build("cartaddon");
        });

    /**
     * Wires the start, tick and end handlers that drive the whole active period; useEvent only has
     * to trigger this component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Each trigger fires one two-shot volley. When the repeater stops, stopRepeaterEvent ends the
     * continuous state.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::triggerRepeaterEvent)
            .addStopEvent(this::stopRepeaterEvent);

    /**
     * Every shoot call builds its projectile through createProjectile, so the bullet type follows
     * whatever bulletStack holds at that moment.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Ammo source for the current use; starts as ItemStack.f_41583_ and is only replaced by
     * findNewStack when m_41619_() is true during a tick. It is kept on this instance across uses.
     */
    private ItemStack bulletStack = ItemStack.f_41583_;

    public DoubleShotsAbility(AbilityCore<DoubleShotsAbility> core) {
        super(core);
        // Use is refused unless CartAbilityUseConditions.requiresTwinBarrel passes, and a
        // successful use only hands control to the continuous component.
        this.addComponents(this.animationComponent, this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.repeaterComponent.start(entity, 10, 4);

        // m_41622_ is called with 1 on each hand's stack, and each callback passes its own
        // EquipmentSlot, so main hand and off hand are handled separately.
        ItemStack stack = entity.m_21205_();
        stack.m_41622_(1, entity, user -> user.m_21166_(EquipmentSlot.MAINHAND));

        stack = entity.m_21206_();
        stack.m_41622_(1, entity, user -> user.m_21166_(EquipmentSlot.OFFHAND));

        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // No return follows, so the ammo check below still runs on the same tick that continuity
        // is stopped.
        if(!CartAbilityUseConditions.usingTwinBarrel(entity))
            this.continuousComponent.stopContinuity(entity);

        // A search only happens once bulletStack has m_41619_() true. Only players are stopped
        // when nothing is found. Other entities keep firing, and createProjectile then builds
        // normal bullets because the stack is not kairoseki.
        if(this.bulletStack.m_41619_()) {
            this.findNewStack(entity);
            if(entity instanceof Player && this.bulletStack.m_41619_()) {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.repeaterComponent.stop(entity);

        this.cooldownComponent.startCooldown(entity, DoubleShotsAbility.COOLDOWN);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Spread defaults to 0.1, becomes 0.15 when m_20142_() is true and 0 when m_6047_() is
        // true. The later check wins, so if both are true the spread is 0.
        float innacuracy = 0.1F;
        if(entity.m_20142_())
            innacuracy = 0.15F;
        if(entity.m_6047_())
            innacuracy = 0.0F;

        // Both shots use speed 6 and the same spread, and each plays its own sound at volume 2
        // with pitch 0.75 plus a third of a fresh random float, so the two pitches differ.
        this.projectileComponent.shoot(entity, 6F, innacuracy);
        entity.m_9236_().m_5594_(null, 
                                entity.m_20183_(), 
                                ModSounds.PISTOL_SHOOT.get(), 
                                SoundSource.PLAYERS, 
                                2F, 
                                0.75F + entity.m_217043_().m_188501_()/3F);
                                
        this.projectileComponent.shoot(entity, 6F, innacuracy);  
        entity.m_9236_().m_5594_(null, 
                                entity.m_20183_(), 
                                ModSounds.PISTOL_SHOOT.get(), 
                                SoundSource.PLAYERS, 
                                2F, 
                                0.75F + entity.m_217043_().m_188501_()/3F);

        // Only players pay ammo. One item is taken from bulletStack on 30% of volleys rather than
        // per shot. For example, ran 29.9 consumes one item and ran 30.0 consumes none, averaging
        // about 0.3 items per two bullets.
        if(entity instanceof Player) {
            double ran =  Math.random() * 100D;
            if(ran < 30) this.bulletStack.m_41774_(1);
        }
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Ending continuity here means a repeater that runs out on its own still reaches
        // endContinuityEvent, so the animation stops and the cooldown begins.
        this.continuousComponent.stopContinuity(entity);
    }

    private NuProjectileEntity createProjectile(LivingEntity entity) {
        NuProjectileEntity proj;
        // Kairoseki bullets get collision size 0.85 instead of 0.9, damage 13 instead of 12 and
        // max life 80 instead of 75. Any other item in bulletStack yields a normal bullet.
        if(this.bulletStack.m_41720_() == ModItems.KAIROSEKI_BULLET.get()) {
            proj = new KairosekiBulletProjectile(entity.m_9236_(), entity);
            proj.setEntityCollisionSize(0.85D);
            proj.setDamage(13);
            proj.setMaxLife(80);
        }
        else {
            proj = new NormalBulletProjectile(entity.m_9236_(), entity);
            proj.setEntityCollisionSize(0.9D);
            proj.setDamage(12);
            proj.setMaxLife(75);
        }

        // The spawn point is scattered around the shooter. x and z each get randomWithRange(-1, 1)
        // plus randomDouble(), and y is m_20188_() plus half a randomDouble(), so the two shots of
        // a volley start from different spots.
        double x = entity.m_20185_() + WyHelper.randomWithRange(-1, 1) + WyHelper.randomDouble();
        double y = entity.m_20188_() + WyHelper.randomDouble()/2D;
        double z = entity.m_20189_() + WyHelper.randomWithRange(-1, 1) + WyHelper.randomDouble();

        proj.m_7678_(x, y, z, 0, 0);

        return proj;
    }

    /**
     * Walks the inventory list in order and keeps the first stack that is non-null, has m_41619_()
     * false, matches ModGunItem.GUN_AMMO and has m_41613_() of at least 4. If none matches,
     * bulletStack is left unchanged.
     */
    private void findNewStack(LivingEntity entity) {
        List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);

        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stack = inventory.get(i);

            if (stack != null && !stack.m_41619_() && ModGunItem.GUN_AMMO.test(stack) && stack.m_41613_() >= 4) {
                this.bulletStack = stack;
                break;
            }

        }   
    }

    private static AbilityNode createNode(LivingEntity entity) {

        // Places the node at position 25, 2 in the tree, reachable only after the BackFlipAbility
        // node.
        AbilityNode doubleShots = new AbilityNode(DoubleShotsAbility.INSTANCE.get().getLocalizedName(),
        DoubleShotsAbility.INSTANCE.get().getIcon(),
        new AbilityNode.NodePos(25F, 2F));
        doubleShots.addPrerequisites(BackFlipAbility.INSTANCE.get().getNode(entity));

        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        // Unlocking needs the twin-barrel style plus 2 accuracy training points. The action then
        // subtracts those same 2 points before unlocking, so the cost equals the requirement.
        NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(2));
        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(2).andThen(UnlockAbilityAction.unlock(DoubleShotsAbility.INSTANCE));
        doubleShots.setUnlockRule(unlockCondition, unlockAction);

        return doubleShots;
    }
}
