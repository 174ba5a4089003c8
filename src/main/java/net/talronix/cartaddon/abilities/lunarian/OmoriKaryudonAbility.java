/*
 * Implements a charged racial fire attack. Using it starts a charge that launches the user upward,
 * followed by a continuous phase in which a repeater fires dragon projectiles until it stops, and
 * a second use while continuous ends that phase early. The charge and continuity ticks share the
 * stored target position and two visual ring entities; the rings are created once the charge
 * passes a threshold, re-aimed every tick, and discarded when continuity ends, which also stops
 * the repeater and starts the cooldown. A damage hook cancels one hit from a single source after
 * the flurry begins, and the skill-tree node gates unlocking by race, doriki and training points.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriKaryudonProjectile;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.OmoriVisualProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class OmoriKaryudonAbility extends Ability
{
    /**
     * Passed to the cooldown when continuity ends, not when the ability is used, and shown in the
     * advanced tooltip.
     */
    private static final float COOLDOWN = 500F;
    private static final float CHARGE_TIME = 60F; // Three seconds
    /**
     * Registered under the id omori_karyudon; the builder tags the attack as FIRE with SPECIAL
     * haki nature and wires createNode as the skill-tree node factory.
     */
    public static final RegistryObject<AbilityCore<OmoriKaryudonAbility>> INSTANCE = CartModRegistry.registerAbility("omori_karyudon", "Omori Karyudon",
            (abilityId, name) -> {

                Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                    ImmutablePair.of("The user launches themselves into the air, shooting fire" +
                            " in the form of dragons at their opponents.", null));

                return new AbilityCore.Builder<OmoriKaryudonAbility>(abilityId, name, AbilityCategory.RACIAL, OmoriKaryudonAbility::new)
                        .addDescriptionLine(desc)
                        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                            AbilityDescriptionLine.NEW_LINE,
                            ChargeComponent.getTooltip(CHARGE_TIME),
                            CooldownComponent.getTooltip(COOLDOWN)
                        })
                        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                        .setSourceHakiNature(SourceHakiNature.SPECIAL)
                        .setSourceElement(SourceElement.FIRE)
                        .setNodeFactories(OmoriKaryudonAbility::createNode)
                        .build("cartaddon");
            });

 /**
  * Drives the phase after charging: the start event arms the repeater, the tick event holds the
  * rings and target in place, and the end event tears everything down.
  */
 protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    /**
     * Each trigger fires one projectile; when the repeater stops, it ends continuity, which is how
     * the flurry finishes on its own.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::triggerRepeaterEvent)
            .addStopEvent(this::stopRepeaterEvent);
    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::damageTakenEvent);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);

    /**
     * Starts true and is false only between continuity start and the first absorbed hit in
     * damageTakenEvent.
     */
    boolean hasFallDamage;
    
    /**
     * Both rings are created lazily in onChargeTick and reset to null in onContinuityEnd, so a
     * null ring means it has not been spawned during the current use.
     */
    private OmoriVisualProjectile innerRing;
    private OmoriVisualProjectile outerRing;

    /**
     * Last ray-traced target; null until the first updatePosition call, and nothing shown resets
     * it between uses.
     */
    Vec3 position = null;
    private static final int DORIKI = 9000;

    public OmoriKaryudonAbility(AbilityCore<OmoriKaryudonAbility> core)
    {
        super(core);
        this.hasFallDamage = true;
        this.addComponents(
            explosionComponent,
            damageTakenComponent,
            repeaterComponent,
            continuousComponent,
            chargeComponent,
            projectileComponent
        );
        this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser);
        this.addUseEvent(200, this::onUseEvent);
    }
    
    /**
     * Toggle behaviour: a use while continuous ends the flurry, which runs onContinuityEnd;
     * otherwise a charge begins, lasting 60 ticks, or 60 * LunarianHelper.CHARGE_BONUS in speed
     * mode.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // If the continous is already running, stop it instead
        if (this.isContinuous())
        {
            this.continuousComponent.stopContinuity(entity);
        }
        else
        {
            this.chargeComponent.startCharging(entity, LunarianHelper.isSpeed(entity) ? CHARGE_TIME * LunarianHelper.CHARGE_BONUS : CHARGE_TIME);
        }
    }
    
    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        // Runs once per charge: a 10-tick DIZZY instance, plus a delta movement that keeps the
        // current x and z and sets y to 1.75 to launch the user.
        entity.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));
        AbilityHelper.setDeltaMovement(entity, entity.m_20184_().f_82479_, 1.75D, entity.m_20184_().f_82481_);
    }
    
    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // Everything in this tick runs only when the level's f_46443_ flag is false, so the rings
        // are spawned on one side only.
        if (!entity.m_9236_().f_46443_)
        {
            // The 2-tick and 5-tick instances are renewed on every charge tick, so they last only
            // as long as charging continues.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 0, false, false, false));
            entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
            WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_CHARGING.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            AbilityHelper.slowEntityFall(entity);
            
            updatePosition(entity);
            // Rings appear once getChargeTime reaches 20, or 20 * CHARGE_BONUS in speed mode; the
            // first qualifying tick spawns each ring, and later ticks re-aim it.
            if (this.chargeComponent.getChargeTime() >= (LunarianHelper.isSpeed(entity) ? 20f * LunarianHelper.CHARGE_BONUS : 20f))
            {
                if (innerRing == null)
                {
                    this.innerRing = new OmoriVisualProjectile(entity.m_9236_(), entity, 10);
                    this.innerRing.m_5602_(entity);
                    entity.m_9236_().m_7967_(innerRing);
                }
                else
                {
                    tickInnerRing(entity);
                }
                
                if (outerRing == null)
                {
                    this.outerRing = new OmoriVisualProjectile(entity.m_9236_(), entity, 30);
                    this.outerRing.m_5602_(entity);
                    entity.m_9236_().m_7967_(outerRing);
                }
                else
                {
                    tickOuterRing(entity);
                }
                showOmoriFlashParticleEffect(entity);
            }
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if (!entity.m_9236_().f_46443_)
        {
            // The ring helpers called from onContinuityTick need both rings to exist, which holds
            // once the charge has passed the ring threshold above.
            this.continuousComponent.startContinuity(entity);
        }
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Arms the one-shot hit cancellation in damageTakenEvent before the repeater starts with
        // the arguments 5 and 17.
        hasFallDamage = false;
        this.repeaterComponent.start(entity, 5, 17);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        if (!entity.m_9236_().f_46443_)
        {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 0, false, false, false));
            AbilityHelper.slowEntityFall(entity);

            updatePosition(entity);
            tickInnerRing(entity);
            tickOuterRing(entity);
        }
        // Unlike the rest of this tick, the flash is spawned outside the side check, so it runs on
        // both sides.
        showOmoriFlashParticleEffect(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // Discarding and nulling each ring lets the next charge spawn fresh ones; the null checks
        // cover a flurry that ends before a ring exists.
        if (innerRing != null)
        {
            this.innerRing.m_142687_(Entity.RemovalReason.DISCARDED);
            this.innerRing = null;
        }

        if (outerRing != null)
        {
            this.outerRing.m_142687_(Entity.RemovalReason.DISCARDED);
            this.outerRing = null;
        }

        // Stopping the repeater here also covers the toggle path, where continuity ends before the
        // repeater finishes.
        this.repeaterComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        // In speed mode the first value, 4.5F, is multiplied by LunarianHelper.SPEED_AMP, while
        // the second, 2.0F, stays fixed; each projectile comes from createProjectile.
        this.projectileComponent.shoot(entity, LunarianHelper.isSpeed(entity) ? 4.5F * LunarianHelper.SPEED_AMP : 4.5F, 2.0F);
        if (!entity.m_9236_().f_46443_)
        {
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
        }
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.stopContinuity(entity);
    }

    /**
     * Returns 0 for the first hit whose source is the same reference as m_269291_().m_268989_(),
     * then sets the flag again, so exactly one such hit is absorbed per flurry; other sources and
     * later hits keep their damage.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage)
    {
        if (!this.hasFallDamage && source == entity.m_269291_().m_268989_())
        {
            this.hasFallDamage = true;
            return 0f;
        }
        return damage;
    }
    
    private void showOmoriFlashParticleEffect(LivingEntity entity)
    {
        // Ray trace with a reach of -0.5; the flash spawns at whatever location the hit result
        // reports.
        HitResult hitResult = WyHelper.rayTraceBlocksAndEntities(entity, -0.5D);
        double x = hitResult.m_82450_().f_82479_;
        double y = hitResult.m_82450_().f_82480_;
        double z = hitResult.m_82450_().f_82481_;
        
        WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_FLASH.get(), entity, x, y, z);
    }
    
    private void updatePosition(LivingEntity entity)
    {
        // A miss keeps the previous target, so the rings hold their last aim when nothing is hit
        // within the 64 range; only the very first call stores a miss location, because position
        // is still null.
        HitResult hitResult = WyHelper.rayTraceBlocksAndEntities(entity, 64);
        
        if ( hitResult.m_6662_() != HitResult.Type.MISS || this.position == null)
        {
            double x = hitResult.m_82450_().f_82479_;
            double y = hitResult.m_82450_().f_82480_;
            double z = hitResult.m_82450_().f_82481_;
            
            this.position = new Vec3(x, y, z);
        }
    }
    
    private void tickInnerRing(LivingEntity entity)
    {
        // Requires innerRing to be non-null. Resetting its life to getMaxLife every tick keeps the
        // ring from running out while held, and the y passed to m_6034_ is 0.25 below the user's.
        this.innerRing.m_7618_(EntityAnchorArgument.Anchor.FEET, this.position);
        this.innerRing.setLife(this.innerRing.getMaxLife());
        this.innerRing.m_146922_(-entity.f_19859_);
        this.innerRing.m_146926_(-entity.f_19860_);

        this.innerRing.m_6034_(entity.m_20185_(), entity.m_20186_() - 0.25, entity.m_20189_());

        this.innerRing.f_19859_ = this.innerRing.m_146908_();
        this.innerRing.f_19860_ = this.innerRing.m_146909_();
    }
    
    private void tickOuterRing(LivingEntity entity)
    {
        // Same steps as tickInnerRing, but with a y offset of 1.75 instead of 0.25, so the outer
        // ring sits 1.5 lower; requires outerRing to be non-null.
        this.outerRing.m_7618_(EntityAnchorArgument.Anchor.FEET, this.position);
        this.outerRing.setLife(this.outerRing.getMaxLife());
        this.outerRing.m_146922_(-entity.f_19859_);
        this.outerRing.m_146926_(-entity.f_19860_);

        this.outerRing.m_6034_(entity.m_20185_(), entity.m_20186_() - 1.75, entity.m_20189_());

        this.outerRing.f_19859_ = this.outerRing.m_146908_();
        this.outerRing.f_19860_ = this.outerRing.m_146909_();
    }

    private OmoriKaryudonProjectile createProjectile(LivingEntity entity)
    {
        // The projectile receives this ability instance along with the user and the user's level.
        return new OmoriKaryudonProjectile(entity.m_9236_(), entity, this);
    }

    /**
     * Places the node at (30, 2) behind the Karyudon node. Unlocking needs the Lunarian race, at
     * least 9000 doriki and 10 martial arts training points; the unlock action first subtracts
     * those 10 points, then unlocks this ability.
     */
    private static AbilityNode createNode(LivingEntity entity)
    {
    	AbilityNode omoriKaryudon = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(30, 2));
    	omoriKaryudon.addPrerequisites(KaryudonAbility.INSTANCE.get().getNode(entity));
    	
    	NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
    	
    	NodeUnlockCondition unlockCondition = isLunarian.and(TrainingPointsUnlockCondition.martialArts(10));
    	NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(10).andThen(UnlockAbilityAction.unlock(INSTANCE));
        omoriKaryudon.setUnlockRule(unlockCondition, unlockAction);

        return omoriKaryudon;
    }
}
