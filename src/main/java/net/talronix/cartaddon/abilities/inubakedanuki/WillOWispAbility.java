/*
 * Fires a burst of fire-element wisp projectiles, one per repeater trigger, and starts a fixed
 * cooldown once the burst ends. Using the ability starts the repeater component. Each of its
 * triggers shoots one projectile built by createProjectile, and its stop event sets the cooldown.
 * Both starting and continuing require BakeDanukiHelper.requiresEitherPoint to pass.
 * setProjectilesNumber changes the count that later uses hand to the repeater.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.bakedanuki.WillOWispProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;

public class WillOWispAbility extends Ability {

    /**
     * Cooldown set when the burst stops: 20 * 16 = 320.
     */
    private static final int COOLDOWN = 20 * 16;

    public static final RegistryObject<AbilityCore<WillOWispAbility>> INSTANCE = CartModRegistry.registerAbility("will_o_wisp", "Will O Wisp",
            (id, name) -> {
                return (new AbilityCore.Builder<WillOWispAbility>(id, name, AbilityCategory.DEVIL_FRUITS, WillOWispAbility::new))
                        .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                                ImmutablePair.of("Launches multiple wisps in the direction the user is looking, these wisps will target the enemy and move towards them.", null)))
                        .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.BAKE_DANUKI_BRAIN, CartMorphs.BAKEDANUKIWALK))
                        .setSourceElement(SourceElement.FIRE)
                        .setSourceHakiNature(SourceHakiNature.SPECIAL)
                        .build("cartaddon");
                    });

    /**
     * Drives the burst: its trigger event shoots one wisp and its stop event starts the cooldown.
     */
    private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this))
            .addTriggerEvent(100, this::triggerRepeaterEvent)
            .addStopEvent(100, this::stopRepeaterEvent);
        
    private final ProjectileComponent projectileComponent;
    private final ExplosionComponent explosionComponent;

    /**
     * Count handed to the repeater on each use. It is 3 unless setProjectilesNumber changed it for
     * this ability instance.
     */
    private int projectilesSpawned = 3;

    public WillOWispAbility(AbilityCore<WillOWispAbility> core) {
        super(core);

        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.explosionComponent = new ExplosionComponent(this);

        this.addComponents(this.projectileComponent, this.repeaterComponent, this.explosionComponent);
        this.addUseEvent(this::useEvent);

        this.addCanUseCheck(BakeDanukiHelper::requiresEitherPoint);
        // The same check is applied again while the ability continues, not only when it starts.
        this.addContinueUseCheck(BakeDanukiHelper::requiresEitherPoint);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Passes the current projectilesSpawned and the value 3 to the repeater. The count is read
        // at use time, so a change through setProjectilesNumber applies from the next use.
        this.repeaterComponent.start(entity, this.projectilesSpawned, 3);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Speed is 1 plus a random float from the user's random source; for example, 0.4 gives
        // 1.4. Wisps in one burst can therefore leave at differing speeds.
        float speed = 1.0F + entity.m_217043_().m_188501_();
        this.projectileComponent.shoot(entity, speed, 10.0F);
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private WillOWispProjectile createProjectile(LivingEntity entity) {
        // Each wisp is built from the user and this ability instance.
        return new WillOWispProjectile(entity.m_9236_(), entity, this);
    }

    /**
     * The value is stored without any bounds check and goes to the repeater on the next use.
     */
    public void setProjectilesNumber(int projectiles) {
        this.projectilesSpawned = projectiles;
    }
}
