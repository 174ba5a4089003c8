/*
 * Implements a charged ground ability that spawns expanding rings of root pillars around a fixed
 * centre. Using it starts a charge during which the user is held in place and particles mark the
 * centre. When the charge ends, the centre is fixed to the user's position, the cooldown starts
 * and the wave counters are armed. tickEvent then fires one ring per wave from the ring tables:
 * three rings normally, or five if the Kinniku morph was active when the charge ended. It clears
 * its state after the last ring. Each pillar comes from createProjectile, which refreshes the
 * forest damage bonus.
 */
package net.talronix.cartaddon.abilities.mori;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.RootRampageProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.joml.Vector3d;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// 4 Waves per second

public class RootRampageAbility extends Ability
{

	/**
	 * The description shows these as 20% and 15%, by rounding (1 - 0.8) * 100 and |1 - 1.15| *
	 * 100.
	 */
	private static final float COOLDOWN_BONUS = 0.8F;
	private static final float DAMAGE_BONUS = 1.15F;

    /**
     * COOLDOWN is passed to startCooldown when the charge ends and to the tooltip; CHARGE_TIME
     * sets both the charge length and the animation length.
     */
    private static final int COOLDOWN = 400;
    private static final int CHARGE_TIME = 10;
    private static final int WAVE_DELAY = 4; // ticks between waves

    // Regular Logia: 3 rings, smaller spawn amount. This is also the index at which the Kinniku version starts differing
    private static final int[] RING_COUNTS = { 8, 16, 32 };
    /**
     * Counts and radii pair by index, so ring 0 has 8 pillars at radius 4; the regular set totals
     * 56 pillars.
     */
    private static final float[] RING_RADII = { 4.0f, 7.0f, 10.0f };

    // Kinniku: 5 rings, larger spawn amount
    private static final int[] KINNIKU_RING_COUNTS = { 8, 16, 32, 48, 64 };
    /**
     * The Kinniku set totals 168 pillars. Its first three entries match the regular set, and
     * tickEvent tells the two sets apart only by totalWaves equalling this length.
     */
    private static final float[] KINNIKU_RING_RADII = { 4.0f, 7.0f, 10.0f, 13.0f, 16.0f };

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
        .addTickEvent(this::duringChargeEvent)
        .addEndEvent(this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    
    /**
     * Ring centre: set on the first charge tick if still null, overwritten when the charge ends,
     * and cleared after the last wave.
     */
    private Vector3d targetPos;
    /**
     * Wave countdown: -1 means idle, 0 means fire a ring on this call, and a positive value counts
     * down to the next ring.
     */
    private int waveTimer = -1;
    private int wavesFired = 0;
    /**
     * Number of rings to fire, chosen when the charge ends; it is 3 until then.
     */
    private int totalWaves = RING_COUNTS.length;
    
    public static final RegistryObject<AbilityCore<RootRampageAbility>> INSTANCE = CartModRegistry.registerAbility(
    "root_rampage", "Root Rampage",
    (id, name) -> {
        // The §a and §r codes turn the percentages green and then reset the formatting.
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
        ImmutablePair.of("Spawns expanding rings of roots around the user, impaling those caught.", null),
        ImmutablePair.of("While in a forest the cooldown of this ability is reduced by %s and the damage is increased by %s.", 
            new Object[] {
            "\u00A7a" + Math.round((1 - COOLDOWN_BONUS) * 100) + "%\u00A7r", 
            "\u00A7a" + Math.round(Math.abs(1 - DAMAGE_BONUS) * 100) + "%\u00A7r" })
        );
        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, RootRampageAbility::new)
        .addDescriptionLine(desc)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN),
            ChargeComponent.getTooltip(CHARGE_TIME)
        )
        .setSourceHakiNature(SourceHakiNature.IMBUING)
        .setSourceType(SourceType.SLASH)
        .build("cartaddon");
    });

    public RootRampageAbility(AbilityCore<RootRampageAbility> core)
    {
        super(core);
        this.addComponents(this.projectileComponent, this.chargeComponent, this.animationComponent);
        // Usable only while on the ground; use starts the charge, and the per-tick event drives
        // the waves once the charge ends.
        this.addCanUseCheck(AbilityUseConditions::requiresOnGround);
        this.addUseEvent(this::useEvent);
        this.addTickEvent(this::tickEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
        this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI, CHARGE_TIME);
    }

    /**
     * Runs on each charge tick. Particles spawn only on the server side, and a 2-tick movement
     * block renewed every tick keeps the user still for the whole charge.
     */
    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
        if (this.targetPos == null)
			this.targetPos = new Vector3d(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        if (!entity.m_9236_().f_46443_) {
            WyHelper.spawnParticleEffect(
                CartParticleEffects.MORI_LOGIA.get(),
                entity, this.targetPos.x, this.targetPos.y, this.targetPos.z);
        }
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) 
    {
        this.animationComponent.stop(entity);
        // Recentres on the user's current position, replacing any earlier point, and arms
        // tickEvent with timer 0 so the next tickEvent call fires the first ring.
        this.targetPos = new Vector3d(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        this.wavesFired = 0;
        this.waveTimer = 0;
        // The ring set is fixed here by whether the Kinniku morph is active, so a morph change
        // mid-attack does not change the ring count.
        this.totalWaves = CartMorphs.KINNIKU_MORI_MORI.get().isActive(entity) ? (KINNIKU_RING_COUNTS.length) : (RING_COUNTS.length);

        // Remove-then-add stops the forest cooldown bonus from stacking; while boosted, 400
        // becomes 320.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        if(MoriHelper.isFruitBoosted(entity))
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }


    private void tickEvent(LivingEntity entity, IAbility ability)
    {
        // Idle or finished, so there is nothing to do.
        if (this.waveTimer < 0 || this.wavesFired >= this.totalWaves) return;

        // Trace: timer 0 fires ring 0 and sets the timer to 4. The next four calls count it down
        // to 0 and the fifth fires ring 1, so rings come five calls apart. After the third of
        // three rings the timer returns to -1.
        if (this.waveTimer == 0) {
            boolean extended = totalWaves == KINNIKU_RING_COUNTS.length;
            int[] ringCounts = extended ? KINNIKU_RING_COUNTS : RING_COUNTS;
            float[] ringRadii = extended ? KINNIKU_RING_RADII : RING_RADII;

            // Only the server spawns pillars, but the counters advance on both sides.
            if (!entity.m_9236_().f_46443_) {
                spawnRing(entity, ringCounts[this.wavesFired], ringRadii[this.wavesFired]);
            }
            this.wavesFired++;

            if (this.wavesFired >= this.totalWaves) {
                this.waveTimer = -1;
                this.targetPos = null;
                return;
            }

            this.waveTimer = WAVE_DELAY;
        } else {
            this.waveTimer--;
        }
    }

    /**
     * Places count pillars evenly around targetPos. With count 8 and radius 4, n = 2 gives an
     * angle of π/2, so that pillar sits 4 blocks along +z.
     */
    private void spawnRing(LivingEntity entity, int count, float radius) {
        for (int n = 0; n < count; n++) {
            double angle = 2 * Math.PI * ((double) n / count);
            double x = this.targetPos.x + Math.cos(angle) * radius;
            double z = this.targetPos.z + Math.sin(angle) * radius;

            // Takes the surface height of the floored column and starts the pillar 6 blocks below
            // it. It is launched straight up at speed 1.4 with no inaccuracy, so it rises out of
            // the ground.
            int y = entity.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, (int) Math.floor(x), (int) Math.floor(z));
            // The cast holds because the projectile component builds pillars through
            // createProjectile.
            RootRampageProjectile pillar = (RootRampageProjectile) this.projectileComponent.getNewProjectile(entity);
            pillar.m_7678_(x, y - 2.0 - 4.0, z, 0.0F, 0.0F);
            pillar.m_6686_(0, 0.7, 0, 1.4f, 0);
            entity.m_9236_().m_7967_(pillar);
        }
    }

    /**
     * Refreshes the forest damage bonus for every pillar, so each pillar reflects the user's
     * boosted state at the moment it is built.
     */
    private RootRampageProjectile createProjectile(LivingEntity entity)
    {
		boolean fruitBoosted = MoriHelper.isFruitBoosted(entity);
		this.projectileComponent.getDamageBonusManager().removeBonus(MoriHelper.FOREST_DAMAGE_BONUS);
		if(fruitBoosted) {
			this.projectileComponent.getDamageBonusManager().addBonus(MoriHelper.FOREST_DAMAGE_BONUS, "Forest Damage Bonus", BonusOperation.MUL, DAMAGE_BONUS);
		}

        return new RootRampageProjectile(entity.m_9236_(), entity, this);
    }

    /**
     * Lets other code preset the centre. A preset point is kept for the charge particles but
     * replaced by the user's position when the charge ends.
     */
    public void setTargetPos(Vector3d vec)
    {
        this.targetPos = vec;
    }
}
