/*
 * Defines a charged punch that needs an empty hand. The use event only starts the charge
 * component. The charge start holds the user with MOVEMENT_BLOCKED and plays a punch animation.
 * The charge end does the real work: it damages and knocks back each living target in a line
 * ahead, shoots an ImpactPunchProjectile behind a level check, stops the animation and starts the
 * cooldown. The tooltip reads the same constants.
 */
package net.talronix.cartaddon.abilities.riki;

import java.util.List;

import net.talronix.cartaddon.entities.projectiles.abilities.riki.ImpactPunchProjectile;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.ChargeComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.CooldownComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.DealDamageComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.abilities.components.tooltips.RangeComponentTooltip;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ImpactPunchAbility extends Ability
{
    /**
     * COOLDOWN and CHARGE_TIME go to the cooldown and charge components, DAMAGE is dealt to each
     * target, and RANGE sets the line length.
     */
    private static final int COOLDOWN = 300;
    private static final int CHARGE_TIME = 20;
    private static final float DAMAGE = 50;
    private static final int RANGE = 4;

    /**
     * Registers the core as impact_punch in DEVIL_FRUITS, with HARDENING, FIST and SHOCKWAVE set
     * on it. The core creates instances through the constructor reference.
     */
    public static final RegistryObject<AbilityCore<ImpactPunchAbility>> INSTANCE = CartModRegistry.registerAbility("impact_punch", "Impact Punch",
            (abilityId, registryName) -> new AbilityCore.Builder<ImpactPunchAbility>(abilityId, registryName, AbilityCategory.DEVIL_FRUITS, ImpactPunchAbility::new)
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setSourceType(SourceType.FIST)
                    .setSourceElement(SourceElement.SHOCKWAVE)
                    .build("cartaddon"));

    /**
     * The charge component drives the whole ability. Nothing damaging happens until its end event
     * fires.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);
    /**
     * shoot calls createProjectile, so each shot gets a new ImpactPunchProjectile.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ImpactPunchAbility(AbilityCore<ImpactPunchAbility> core) {
        super(core);

        // cooldownComponent, used when the charge ends, is an inherited field and is not in this
        // list.
        this.addComponents(
                this.chargeComponent,
                this.animationComponent,
                this.damageComponent,
                this.rangeComponent,
                this.projectileComponent,
                this.explosionComponent);

        this.addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
       // Damage, knockback and the projectile all wait for the charge end event.
       this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The effect lasts CHARGE_TIME, 20, the same as the charge, so the user is held for the
        // whole wind-up.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME,0));
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // The line length is RANGE + 0.5 = 4.5, with 3 as the extra argument.
        List<LivingEntity> targetsHit = this.rangeComponent.getTargetsInLine(entity, RANGE + 0.5f, 3);

        for(LivingEntity target : targetsHit) {
            // Knockback and effects follow only when hurtTarget reports a landed hit.
            boolean wasHit = this.damageComponent.hurtTarget(entity, target, DAMAGE);
            if (wasHit) {
                // dirVec comes from the target and the user with factors 2.5, 1, 2.5. Only its
                // first and third components are used, and the vertical motion is fixed at 0.2.
                Vec3 dirVec = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82542_(2.5,1,2.5);
                AbilityHelper.setDeltaMovement(target, dirVec.f_82479_, 0.2, dirVec.f_82481_);
                // DISORIENTED runs 180 and DIZZY 40, both at amplifier 1. The two false flags make
                // them non-ambient with hidden particles.
                target.m_7292_(new MobEffectInstance(CartEffects.DISORIENTED.get(), 180,1,false, false));
                target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 40,1,false, false));
            }
        }

        // The projectile is shot only when the level's f_46443_ flag is false. The damage loop
        // above runs regardless of that flag.
        if(!entity.m_9236_().f_46443_){
            this.projectileComponent.shoot(entity, 2, 1);
        }

        this.animationComponent.stop(entity);
        // The cooldown of 300 starts after the hit, so it counts from the end of the charge.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ImpactPunchProjectile createProjectile(LivingEntity entity) {

        return new ImpactPunchProjectile(entity.m_9236_(), entity, this);
    }

    /**
     * The range line is the literal 4.5, not derived from RANGE, so it must be kept equal to RANGE
     * + 0.5.
     */
    @Override
    public void appendDescription(Player player, AbilityTooltip desc) {
        super.appendDescription(player, desc);

        CooldownComponentTooltip.generate(desc, (t) -> t.cooldown(COOLDOWN));
        ChargeComponentTooltip.generate(desc, (t) -> t.charge(CHARGE_TIME));
        RangeComponentTooltip.generate(desc, (t) -> t.range(4.5f, RangeComponent.RangeType.LINE));
        DealDamageComponentTooltip.generate(desc, (t) -> t.damage(DAMAGE));
    }


}
