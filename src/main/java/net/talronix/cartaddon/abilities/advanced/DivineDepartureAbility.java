/*
 * Implements a charged sword slash fuelled by haki. On use, a player must pass a haki overuse
 * check before a charge of CHARGE_TIME starts. Charge start picks a tier from the caster's total
 * haki experience and builds a lightning discharge whose length, density and split follow that
 * tier. Each charge tick holds the caster in place, re-centres the discharge and replays a sound.
 * Charge end fires a DivineDepartureProjectile on the server, stops the animation, starts the
 * cooldown and shortens the discharge's life, with the discharge, colour, radius and mastery
 * fields carrying state between these events.
 */
package net.talronix.cartaddon.abilities.advanced;

import java.awt.Color;

import net.talronix.cartaddon.CartModMain;
import net.talronix.cartaddon.api.abilities.components.HakiCostComponent;
import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.entities.projectiles.abilities.advanced.DivineDepartureProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class DivineDepartureAbility extends Ability {

    /**
     * These constants feed both the tooltip lines and the runtime calls; the reduced cost in
     * onUseEvent is a separate literal and is not derived from HAKI_COST.
     */
    private static final float COOLDOWN = 1500F;
    private static final float CHARGE_TIME = 10F;
    private static final int HAKI_COST = 3000;

    /**
     * Registered in the STYLE category with IMBUING haki nature and SLASH source type; the
     * description is stored under the mod id and this ability's id.
     */
    public static final RegistryObject<AbilityCore<DivineDepartureAbility>> INSTANCE = CartModRegistry.registerAbility("divine_departure", "Divine Departure", (id, name) -> new AbilityCore.Builder<DivineDepartureAbility>(id, name, AbilityCategory.STYLE, DivineDepartureAbility::new)
            .addDescriptionLine(CartAbilityHelper.registerDescriptionText(CartModMain.MODID, id, ImmutablePair.of("The user fires a haki infused slash that has immense knockback and drains their haki. (§4Fruitless§r)", null)))
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    HakiCostComponent.getTooltip(HAKI_COST)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build(CartModMain.MODID));


    /**
     * Start, tick and end handlers are chained here, so startCharging in onUseEvent drives the
     * rest of the ability's flow.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    /**
     * Null until the first charge start, which the null checks in the tick and end handlers rely
     * on; it keeps pointing at the last discharge afterwards.
     */
    private LightningDischargeEntity discharge;
    /**
     * Outline colour for the discharge; red by default and replaced with the haoshoku colour only
     * when the caster is a player.
     */
    private Color color = new Color(0xFF0000);
    /**
     * Tier values rewritten at every charge start: radius sets half the lightning length, and
     * haoMastery, from 0 to 2, chooses the density and whether the discharge splits.
     */
    private int radius = 0;
    private int haoMastery = 0;

    public DivineDepartureAbility(AbilityCore<DivineDepartureAbility> core) {
        super(core);

        this.addComponents(
                this.poolComponent,
                this.projectileComponent,
                this.chargeComponent,
                this.animationComponent
        );

        // Every one of these checks must pass before the use event runs.
        this.addCanUseCheck(CartAbilityUseConditions::fruitless);
        this.addCanUseCheck(AbilityUseConditions::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityUseConditions::requiresSword);
        this.addCanUseCheck(CartAbilityUseConditions::requiresHaoInfusion);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Only players go through the haki overuse check; any other caster goes straight to
        // charging.
        if (entity instanceof Player) {
            IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
            // Humans pay a reduced haki cost
            int cost = props != null && props.isHuman() ? 2100 : HAKI_COST;
            // When the overuse check returns true, the method returns early, so no charge,
            // animation or cooldown starts.
            if (HakiHelper.checkForHakiOveruse(entity, cost)) {
                return;
            }
        }

        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundSource.PLAYERS, 3.0F, 0.5F + entity.m_217043_().m_188501_());

        IHakiData hakiProps = HakiCapability.get(entity).orElse(null);
        // The level is total haki exp divided by 100, or 0 without haki data. Example: 150 exp
        // gives 1.5, which lands in the middle branch with radius 25 and mastery 1; 80 exp gives
        // radius 10 and mastery 0; 200 exp gives radius 40 and mastery 2.
        float haoLevel = hakiProps != null ? hakiProps.getTotalHakiExp() / 100F : 0;

        if (haoLevel <= 1.0F) {
            radius = 10;
            haoMastery = 0;
        } else if (haoLevel <= 1.75) {
            radius = 25;
            haoMastery = 1;
        } else {
            radius = 40;
            haoMastery = 2;
        }

        if(entity instanceof Player) {
            this.color = new Color(HakiHelper.getHaoshokuColour(entity));
        }

        // Built 1.5 above the caster's y position using the caster's two rotation values; alive
        // ticks stay at -1 until the entity is spawned.
        this.discharge = new LightningDischargeEntity(entity, entity.m_20185_(), entity.m_20186_() + 1.5, entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        this.discharge.setAliveTicks(-1);
        this.discharge.setUpdateRate(8);
        // Lightning length is twice the radius, so 20, 50 or 80 across the three tiers; only
        // mastery 2 doubles the density to 32.
        this.discharge.setLightningLength(radius * 2);
        // The fill is black at alpha 100 out of 255, edged with the haki outline colour.
        this.discharge.setColor(new Color(0, 0, 0, 100));
        this.discharge.setOutlineColor(this.color);
        this.discharge.setDetails(16);
        this.discharge.setDensity(haoMastery == 2 ? 32 : 16);
        this.discharge.setSize(1F);
        this.discharge.setSkipSegments(1);

        // Only the lowest tier gets the split discharge.
        if(haoMastery == 0) {
            this.discharge.setSplit();
        }

        // Only a player's discharge is added to the level and given 40 alive ticks; for other
        // casters the object is still stored in the field, and the later handlers update it
        // without its being added.
        if (entity instanceof Player) {
            entity.m_9236_().m_7967_(this.discharge);
            this.discharge.setAliveTicks(40);
        }
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // The 5-tick movement-blocked effect is reapplied on every charge tick, so the caster
        // stays held for the whole charge.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));

        if (this.discharge != null) {
            // Exact float modulo tests: the discharge is moved to 1 above the caster only on
            // charge times that are multiples of 5, such as 10, 5 and 0, and the sound below
            // repeats on multiples of 10.
            if(this.chargeComponent.getChargeTime() % 5F == 0F)
                this.discharge.m_6034_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());
            // When m_6084_ returns false for the caster, the discharge's alive ticks drop to 0.
            if(!entity.m_6084_())
                this.discharge.setAliveTicks(0);
        }

        if (this.chargeComponent.getChargeTime() % 10F == 0F) {
            entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundSource.PLAYERS, 3.0F, 0.5F + entity.m_217043_().m_188501_());
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The branch casts the level to ServerLevel, so the animate packet with action 0 and the
        // projectile spawn happen only when f_46443_ is false.
        if (!entity.m_9236_().f_46443_) {
            ((ServerLevel) entity.m_9236_()).m_7726_().m_8394_(entity, new ClientboundAnimatePacket(entity, 0));
            DivineDepartureProjectile proj = (DivineDepartureProjectile) this.projectileComponent.getNewProjectile(entity);
            // The projectile starts at the caster's x and z, with y 0.2 below the value from
            // m_20188_, and is launched along the look vector with 3F and 1.0F as the last two
            // arguments.
            proj.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.2D, entity.m_20189_());
            Vec3 look = entity.m_20154_();
            proj.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 3F, 1.0F);
            entity.m_9236_().m_7967_(proj);
        }

        // These steps run regardless of the branch above; the 1500 cooldown starts only here,
        // after the charge, not when the ability is used.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12089_, SoundSource.PLAYERS, 1.0F, 1.0F);

        if (this.discharge != null) {
            // The discharge lingers for 30 more ticks after release instead of ending at once.
            this.discharge.setAliveTicks(30);
        }
    }

    /**
     * Factory handed to the projectile component; the cast in endChargeEvent relies on
     * getNewProjectile returning this type.
     */
    private DivineDepartureProjectile createProjectile(LivingEntity entity) {
        return new DivineDepartureProjectile(entity.m_9236_(), entity, this);
    }

}
