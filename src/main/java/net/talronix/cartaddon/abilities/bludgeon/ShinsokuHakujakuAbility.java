/*
 * Implements a charged blunt-weapon dash. Using the ability starts a charge, and each charge tick
 * keeps the user rooted and cancels the charge if the blunt weapon is gone. When the charge ends
 * without a cancel, the ability wears the held item, traces a path of up to 20 blocks, shortens it
 * at the first projectile found along the way, damages and pulls targets in that line to the end
 * point, teleports the user there and fires a projectile. The mutable `canceled` flag links the
 * tick and end events, and the charge-start event resets it for each use.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import java.util.Iterator;
import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.entities.projectiles.abilities.bludgeon.ShinsokuHakujakuProjectile;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ShinsokuHakujakuAbility extends Ability {

    /**
     * These values drive both the behaviour below and the advanced tooltip lines built at
     * registration, so changing one updates both.
     */
    private static final float COOLDOWN = 800;
    private static final float CHARGE_TIME = 55;
    private static final float DAMAGE = 40;
    private static final float MAX_TELEPORT_DISTANCE = 20;
    /**
     * Registers the core as a STYLE ability with blunt, imbuing damage, and attaches createNode so
     * the skill tree can build its unlock node.
     */
    public static final RegistryObject<AbilityCore<ShinsokuHakujakuAbility>> INSTANCE = CartModRegistry.registerAbility("shinsoku_hakujaku",
            "§1Shinsoku Hakujaku§r", (abilityId, registryName) ->
            new AbilityCore.Builder<>(abilityId, registryName, AbilityCategory.STYLE, ShinsokuHakujakuAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, (ImmutablePair.of("The user dashes and drags nearby targets. " +
                            "At the end of this ability, the user fires a White Serpent that applies dizzy and knockback. (§4Fruitless§r)", null))))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            DealDamageComponent.getTooltip(DAMAGE),
                            ChargeComponent.getTooltip(CHARGE_TIME),
                            CooldownComponent.getTooltip(COOLDOWN),
                            RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE))
                    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                    .setNodeFactories(ShinsokuHakujakuAbility::createNode)
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.BLUNT)
                    .build("cartaddon"));

    /**
     * Every component here is passed to addComponents in the constructor, which attaches it to
     * this ability.
     */
    private final ChargeComponent chargeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final ProjectileComponent projectileComponent;

    private final ExplosionComponent explosionComponent;

    /**
     * Set by the tick event when the blunt weapon is lost and read by the end event to skip the
     * dash; the start event clears it.
     */
    private boolean canceled;

    public ShinsokuHakujakuAbility(AbilityCore<ShinsokuHakujakuAbility> core) {
        super(core);
        this.canceled = false;
        this.explosionComponent = new ExplosionComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent)
                .addTickEvent(this::duringChargeEvent)
                .addEndEvent(this::endChargeEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.addComponents(this.explosionComponent, this.projectileComponent,this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);

        // All three checks must pass before the use event runs: the user must be fruitless,
        // allowed momentum abilities and holding a blunt weapon.
        this.addCanUseCheck(CartAbilityUseConditions::fruitless);
        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

        this.addUseEvent(this::onUseEvent);

    }

    /**
     * Using the ability only begins the charge; all further behaviour happens in the three charge
     * events.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Clearing the hit tracker lets targets struck by a previous use be hit again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
        this.canceled = false;
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // A 5-tick movement block is reapplied on every tick, so the user stays rooted while
        // charging and is freed shortly after the charge ends.
        entity.addEffect(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        WyHelper.spawnParticleEffect(CartParticleEffects.SHINSOKU_CHARGE.get(), entity, entity.getX(), entity.getY(), entity.getZ());
        // The flag is set before charging stops so that endChargeEvent, whenever it runs, skips
        // the dash for a weapon swapped out mid-charge.
        if (!CartAbilityUseConditions.hasBluntWeapon(entity)) {
            this.canceled = true;
            this.chargeComponent.stopCharging(entity);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The weapon is checked again here because it may have changed after the last tick.
        if (CartAbilityUseConditions.hasBluntWeapon(entity) && !this.canceled) {
            ItemStack stack = entity.getMainHandItem();
            // The dash costs one point of durability, and the break callback broadcasts the
            // main-hand break when the item runs out.
            stack.hurtAndBreak(1, entity, (user) -> {
                user.broadcastBreakEvent(EquipmentSlot.MAINHAND);
            });
            // The first ray trace fixes the farthest end point, and the mutable position is reused
            // for the final destination.
            BlockPos.MutableBlockPos blockPos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE).mutable();
            Vec3 startPos = entity.position();
            double progress = 0;
            float actualTeleportDistance = MAX_TELEPORT_DISTANCE;

            // The path is sampled at progress 0, 0.13, 0.26 … 0.91, which is eight boxes of the
            // user's size. The next step reaches 1.04 and ends the loop, so the end point itself
            // is never sampled.
            while (progress < 1) {
                // LERP Coordinates
                double x = Mth.lerp(progress, startPos.x(), blockPos.getX());
                double y = Mth.lerp(progress, startPos.y(), blockPos.getY());
                double z = Mth.lerp(progress, startPos.z(), blockPos.getZ());
                Vec3 pos = new Vec3(x, y, z);

                // Get projectiles near coordinates
                List<Projectile> projectiles = WyHelper.getNearbyEntities(pos,
                        entity.level(),
                        entity.getBbWidth(),
                        entity.getBbHeight(),
                        entity.getBbWidth(),
                        null,
                        Projectile.class);
                // The search stops at the first sample that finds any projectile, so a projectile
                // nearer the start but only in a later box cannot be chosen.
                if (!projectiles.isEmpty()) {
                    // Stop the dash at the projectile closest to the start
                    projectiles.sort(TargetHelper.closestComparator(startPos));
                    // The dash length becomes the straight-line distance from the start to that
                    // projectile. For example, a projectile about 7.5 blocks away shortens the
                    // dash from 20 to about 7.5.
                    actualTeleportDistance = Mth.sqrt((float) projectiles.get(0).distanceToSqr(startPos));
                    break;
                }

                progress += 0.13;
            }
            // The trace is repeated with the possibly shortened length. With no projectile found
            // it still uses 20.
            blockPos.set(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));

            // If the user is more than one block above the floor and the end point is higher than
            // the user, Y is clamped to the user's current height. A user at y 70.6 therefore ends
            // at y 70, so an airborne dash cannot climb.
            if (AbilityHelper.getDifferenceToFloor(entity) > 1.0D && blockPos.getY() > entity.getY()) {
                blockPos.setY((int) entity.getY());
            }

            // Targets are gathered along a line as long as the actual dash, with its width taken
            // from the user's reach attribute.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, (float) entity.getAttributeValue(ForgeMod.ENTITY_REACH.get()));
            Iterator<LivingEntity> targetIterator = targets.iterator();

            while(targetIterator.hasNext()) {
                LivingEntity target = targetIterator.next();
                // Targets the tracker has already counted as hit in this use are skipped.
                if (this.hitTrackerComponent.canHit(target)) {
                    // Only targets that actually took damage, and only on the server, are moved to
                    // the end point, so they land where the user lands.
                    if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE) && !entity.level().isClientSide) {
                        target.teleportToWithTicket(blockPos.getX(), blockPos.getY(), blockPos.getZ());
                    }
                }
            }
            // The user is dismounted first so the teleport moves the user and not a mount.
            entity.stopRiding();
            entity.teleportToWithTicket(blockPos.getX(), blockPos.getY(), blockPos.getZ());
            // Action 0 of the animate packet is the main-hand swing, sent to nearby clients and
            // the user.
            if (!entity.level().isClientSide) {
                ((ServerLevel)entity.level()).getChunkSource().broadcastAndSend(entity, new ClientboundAnimatePacket(entity, 0));
            }

            // The swoosh plays at the destination with volume 2 and pitch 0.7.
            entity.level().playSound(null, entity.blockPosition(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundSource.PLAYERS, 2.0F, 0.7F);

            // The projectile leaves from the new position with speed 5 and no inaccuracy.
            this.projectileComponent.shoot(entity, 5.0f, 0);
        }
        // The animation stops and the cooldown starts whether or not the dash ran, so a canceled
        // charge still costs the full cooldown.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * ProjectileComponent calls this factory each time shoot runs.
     */
    private ShinsokuHakujakuProjectile createProjectile(LivingEntity entity) {
        return new ShinsokuHakujakuProjectile(entity.level(), entity, this);
    }

    /**
     * Builds the skill-tree node with ConquerorOfThreeWorldsRagnarakuAbility's node as a
     * prerequisite. Unlocking needs the Bludgeon style and 4 weapon-mastery points, and the unlock
     * action subtracts those 4 points and then grants the ability.
     */
    private static AbilityNode createNode(LivingEntity entity) {
        AbilityNode shinsokuHakujaku = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(40, -7.0F));
        shinsokuHakujaku.addPrerequisites(ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE.get().getNode(entity));
        NodeUnlockCondition isBludgeon = RequiredStyleUnlockCondition.requires(CartFightingStyles.BLUDGEON.get());
        NodeUnlockCondition unlockCondition = isBludgeon.and(TrainingPointsUnlockCondition.weaponMastery(4));
        NodeUnlockAction unlockAction = SubtractPointsAction.weaponMastery(4).andThen(UnlockAbilityAction.unlock(INSTANCE));
        shinsokuHakujaku.setUnlockRule(unlockCondition, unlockAction);
        return shinsokuHakujaku;
    }
}
