/*
 * Defines a single-shot ability: on use it fires one projectile built by createProjectile, plays a
 * short right-arm pointing animation and starts its cooldown, with no charge or continuous phase.
 */
package net.talronix.cartaddon.abilities.mori;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.mori.SkewerProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class SkewerAbility extends Ability
{
	
	/**
	 * Registers the ability with its description, a cooldown tooltip taken from COOLDOWN, and the
	 * projectile tooltips. COOLDOWN is a compile-time constant, so its value is inlined even
	 * though it is declared after this field.
	 */
	public static final RegistryObject<AbilityCore<SkewerAbility>> INSTANCE = CartModRegistry.registerAbility(
    "skewer", "Skewer",
    (id, name) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user fires a sharp root from their arm.", null));
        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, SkewerAbility::new)
        .addDescriptionLine(desc)
	    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(SkewerAbility.COOLDOWN))
	    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceHakiNature(SourceHakiNature.IMBUING)
        .setSourceType(SourceType.SLASH)
        .build("cartaddon");
    });
    /**
     * 300 is both the cooldown shown in the tooltip and the one started on each use.
     */
    private static final float COOLDOWN = 300F;
    public static final float DAMAGE = 75F;
	
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);
    
    public SkewerAbility(AbilityCore<SkewerAbility> core)
    {
        super(core);
        this.addComponents(this.animationComponent, this.projectileComponent, this.explosionComponent);
        this.addUseEvent(this::useEvent);
    }
	
    /**
     * Shoots first, then starts the 7-tick animation and the 300 cooldown; the constructor adds no
     * can-use check.
     */
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.projectileComponent.shoot(entity);
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    
    /**
     * Factory that the projectile component calls for each shot; the projectile is built in the
     * user's level with the user and this ability.
     */
    private SkewerProjectile createProjectile(LivingEntity entity)
	{
		return new SkewerProjectile(entity.m_9236_(), entity, this);
	}
}
