/*
 * Fires a petal projectile that a full harmony meter can empower. On use, the projectile component
 * shoots a projectile built by createProjectile, and then a sound plays and a cooldown starts.
 * createProjectile spends a full, active meter through UtaHelper.tryHarmony. When it does, the
 * petal deals 50 damage and disorients any living entity it hits. The meter is spent when the
 * projectile is built, before the petal reaches anything, so a miss still uses it up.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.uta.PetalSonataProjectile;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;

public class PetalSonataAbility extends Ability {

    /**
     * 20*20 = 400; the same value goes to the tooltip and to startCooldown.
     */
    private static final int COOLDOWN = 20*20;

    public static final RegistryObject<AbilityCore<PetalSonataAbility>> INSTANCE = CartModRegistry.registerAbility("petal_sonata", "Petal Sonata",
            (id, name) -> new AbilityCore.Builder<PetalSonataAbility>(id, name, AbilityCategory.DEVIL_FRUITS, PetalSonataAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user fires a petal that does damage.", null)))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .build("cartaddon"));

    /**
     * createProjectile is given to the component as its projectile factory, so the harmony check
     * runs whenever a projectile is built.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);


    public PetalSonataAbility(AbilityCore<PetalSonataAbility> core) {
        super(core);
        this.addComponents(
            this.projectileComponent,
            this.explosionComponent
        );
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Shoots with the arguments 2 and 1; the projectile itself comes from the factory given to
        // projectileComponent.
        this.projectileComponent.shoot(entity, 2F, 1F);
        // Volume is 3.5 and pitch is 0.75 plus a quarter of a random float, between 0.75 and 1.0.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12213_.get(), SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private PetalSonataProjectile createProjectile(LivingEntity entity) {
        PetalSonataProjectile proj = new PetalSonataProjectile(entity.m_9236_(), entity, this);
        // A full harmony meter empowers the petal and makes it disorient what it hits
        if (UtaHelper.tryHarmony(entity)) {
            // Damage is set here only for the empowered petal; otherwise the projectile keeps the
            // damage it was created with.
            proj.setDamage(50F);
            // The hit event is added with 100 as its first argument and runs once for each entity
            // hit.
            proj.addEntityHitEvent(100, (e) -> {
                // MobEffectInstance durations are in ticks, so 200 gives 10 seconds of DISORIENTED
                // at amplifier 0.
                MobEffectInstance instance = new MobEffectInstance(CartEffects.DISORIENTED.get(), 200, 0);

                Entity entityHit = e.m_82443_();
                // Entities that are not living get no effect, and the instanceof check also guards
                // the cast below.
                if (entityHit instanceof LivingEntity) {
                    LivingEntity livingEntityHit = (LivingEntity)entityHit;
                    livingEntityHit.m_7292_(instance);
                }
             
            });
        }
        return proj;
    }

}
