/*
 * Defines a charged Twin Barrel style attack. Using it starts a 35-tick charge. On each charge
 * tick it applies a short f_19597_ effect to the user, may damage and briefly hold entities in a
 * 12-long, 4.5-wide line, spawns particles at damaged targets and at a random point ahead, and
 * plays a pistol sound. The charge stops early once the user is no longer using a twin barrel.
 * Ending the charge stops the pointing animation and starts the 300-tick cooldown. createNode
 * places the ability in a skill tree, gated behind Jump Shots, the Twin Barrel style and 4
 * accuracy points.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.HitResult;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BulletBlastBarrageAbility extends Ability
{
    /**
     * Ticks passed to startCooldown in endChargeEvent.
     */
    private static final float COOLDOWN = 300F;
    /**
     * Charge length in ticks; duringChargeEvent runs for each of them unless the charge is stopped
     * early.
     */
    private static final float CHARGE_TIME = 35F;
    private static final float DAMAGE = 14F;
    private static final float RANGE = 12.0F;
    /**
     * Width of the line used by getTargetsInLine; RANGE is its length.
     */
    private static final float WIDTH = 4.5F;
    /**
     * Created once per ability instance and polled once per charge tick. Its canTick result
     * decides whether that tick deals damage.
     */
    private final Interval damageInterval;
    public static final RegistryObject<AbilityCore<BulletBlastBarrageAbility>> INSTANCE = CartModRegistry.registerAbility(
            "bullet_blast_barrage",
            "Bullet Blast Barrage",
            (id, name) -> (new AbilityCore.Builder<>
                    (id, name, AbilityCategory.STYLE, BulletBlastBarrageAbility::new))
                    .addDescriptionLine(
                            CartAbilityHelper.registerDescriptionText(
                                    "cartaddon",
                                    id,
                                    ImmutablePair.of("The user lets out a barrage of blasting bullets.", null))
                    )
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
                            {
                                    AbilityDescriptionLine.NEW_LINE,
                                    DealDamageComponent.getTooltip(DAMAGE),
                                    ChargeComponent.getTooltip(CHARGE_TIME),
                                    CooldownComponent.getTooltip(COOLDOWN),
                                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
                            })
                    .setNodeFactories(
                            new AbilityCore.INodeFactory[] { BulletBlastBarrageAbility::createNode }
                    ).build("cartaddon")
    );
    private final ChargeComponent chargeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;

    public BulletBlastBarrageAbility(AbilityCore<BulletBlastBarrageAbility> core)
    {
        super(core);
        // Interval is built with 5 before the components are created.
        this.damageInterval = new Interval(5);
        // The charge events are wired here; the flow is onUseEvent, then startChargeEvent, then
        // duringChargeEvent on each tick, then endChargeEvent.
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.addComponents(this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);
        // The twin barrel requirement is checked before use; duringChargeEvent checks
        // usingTwinBarrel again on each tick.
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent (LivingEntity entity, IAbility ability)
    {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
        if (!CartAbilityUseConditions.usingTwinBarrel(entity))
        {
            // Stopping the charge here cuts the barrage short; the early return skips damage,
            // particles and sound for this tick.
            this.chargeComponent.stopCharging(entity);
            return;
        }

        // Reapplied each tick with a 5-tick duration and amplifier 1, so the effect lasts only
        // slightly beyond the charge.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 1, false, false));

        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        // Read once before the loop, so every target in the line shares the same damage decision
        // for this tick.
        boolean damageTick = this.damageInterval.canTick();

        // Deal Damage
        for(LivingEntity target : targets)
        {
            if (this.hitTrackerComponent.canHit(target) && damageTick)
            {
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

                // MOVEMENT_BLOCKED is applied for 2 ticks on damage ticks even when hurtTarget
                // fails, so targets are held only briefly after each volley.
                target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(),  2, 1, false, false));

                // Particles are spawned only for targets that were actually hurt. The ServerLevel
                // cast needs the f_46443_ check to be false.
                if (hurt && !entity.m_9236_().f_46443_)
                {
                    WyHelper.spawnParticles(
                            (entity.m_217043_().m_188503_(10) < 5 ? ParticleTypes.f_123759_ : ParticleTypes.f_123762_),
                            (ServerLevel)entity.m_9236_(),
                            target.m_20185_(),
                            target.m_20188_(),
                            target.m_20189_()
                    );

                }
            }

            // Hits are cleared after each target, so the hit tracker's record is reset before the
            // next target and the next tick are checked.
            this.hitTrackerComponent.clearHits();
        }

        if (!entity.m_9236_().f_46443_)
        {
            // Picks a whole ray length from 1 to 12. For example, Math.random() returning 0.5
            // gives 0.5 × 12 + 1 = 7.
            int range = (int) ((Math.random() * RANGE) + 1);
            HitResult hitResult = WyHelper.rayTraceBlocksAndEntities(entity,  range);
            // The ray's end point is offset by a random double on each axis, which scatters the
            // impact particles around it.
            double x = hitResult.m_82450_().f_82479_ + WyHelper.randomDouble();
            double z = hitResult.m_82450_().f_82481_ + WyHelper.randomDouble();
            double y = hitResult.m_82450_().f_82480_ + WyHelper.randomDouble();

            WyHelper.spawnParticles(
                    entity.m_217043_().m_188503_(10) < 5 ? ParticleTypes.f_123759_ : ParticleTypes.f_123762_,
                    (ServerLevel) entity.m_9236_(),
                    x,
                    y,
                    z
            );
        }

        // Played on each charge tick with volume 2.0. The pitch is 0.5 plus a quarter of a random
        // float, which varies the shots.
        entity.m_9236_().m_5594_(
                null,
                entity.m_20183_(),
                ModSounds.PISTOL_SHOOT.get(),
                SoundSource.PLAYERS,
                2.0F,
                0.5F + (entity.m_217043_().m_188501_() / 4)
        );
    }

    private void endChargeEvent (LivingEntity entity, IAbility ability)
    {
        // Clearing here as well leaves no hits recorded for the next use.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static AbilityNode createNode(LivingEntity entity) {
        AbilityNode bulletBlastBarrage = new AbilityNode(
                INSTANCE.get().getLocalizedName(),
                INSTANCE.get().getIcon(),
                new AbilityNode.NodePos(21.0F, 6.0F)
        );
        // Jump Shots must be unlocked before this node.
        bulletBlastBarrage.addPrerequisites(JumpShotsAbility.INSTANCE.get().getNode(entity));

        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        // Both the Twin Barrel style and 4 accuracy training points are required.
        NodeUnlockCondition unlockCondition = isTwinBarrel.and(TrainingPointsUnlockCondition.accuracy(4.0F));
        // On unlock, the 4 accuracy points are deducted first and then the ability is granted.
        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(4.0F).andThen(UnlockAbilityAction.unlock(INSTANCE));
        bulletBlastBarrage.setUnlockRule(unlockCondition, unlockAction);
        return bulletBlastBarrage;
    }
}
