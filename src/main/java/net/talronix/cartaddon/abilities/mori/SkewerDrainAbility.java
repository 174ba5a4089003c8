/*
 * Implements a forest-aware projectile ability. Use fires a root projectile, plays an arm
 * animation and starts a 300-tick cooldown. Both the cooldown and the projectile's damage get a
 * multiplier bonus when MoriHelper reports the fruit as boosted at the user's position. Each
 * projectile heals the user by a quarter of its damage for every living entity it hits. The
 * bonuses live in the components' bonus managers keyed by MoriHelper's UUIDs, and every use
 * removes and re-adds them so they track where the user currently stands.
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class SkewerDrainAbility extends Ability
{
	private static final float COOLDOWN = 300F;
	/**
	 * 0.8 is the cooldown multiplier and 1.15 the damage multiplier, while DRAIN is the share of
	 * projectile damage returned as health.
	 */
	private static final float COOLDOWN_BONUS = 0.8F;
	private static final float DAMAGE_BONUS = 1.15F;
	private static final float DRAIN = 0.25F;

	public static final RegistryObject<AbilityCore<SkewerDrainAbility>> INSTANCE = CartModRegistry.registerAbility(
    "skewer_drain", "Skewer Drain",
    (id, name) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
        ImmutablePair.of("The user fires a sharp root from their arm that drains the life of those it pierces, healing the user.", null),
        ImmutablePair.of("While in a forest the cooldown of this ability is reduced by %s and the damage is increased by %s.",
            new Object[] {
            "\u00A7a" + Math.round((1 - COOLDOWN_BONUS) * 100) + "%\u00A7r",
            "\u00A7a" + Math.round(Math.abs(1 - DAMAGE_BONUS) * 100) + "%\u00A7r" }));
        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, SkewerDrainAbility::new)
        .addDescriptionLine(desc)
	    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
	    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceHakiNature(SourceHakiNature.IMBUING)
        .setSourceType(SourceType.SLASH)
        .build("cartaddon");
    });

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public SkewerDrainAbility(AbilityCore<SkewerDrainAbility> core)
    {
        super(core);
        this.addComponents(this.animationComponent, this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The shot is fired before the cooldown bonus is refreshed; the projectile's damage bonus
        // is handled separately inside createProjectile.
        this.projectileComponent.shoot(entity);
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);

        // Removing first keeps at most one copy of the bonus and drops it once the user is no
        // longer boosted. When boosted, the 300-tick cooldown becomes 300 × 0.8 = 240.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        if (MoriHelper.isFruitBoosted(entity))
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private SkewerProjectile createProjectile(LivingEntity entity)
	{
		// Uses the same remove-then-add pattern for damage, run before the projectile is
		// constructed on each shot.
		this.projectileComponent.getDamageBonusManager().removeBonus(MoriHelper.FOREST_DAMAGE_BONUS);
		if (MoriHelper.isFruitBoosted(entity))
			this.projectileComponent.getDamageBonusManager().addBonus(MoriHelper.FOREST_DAMAGE_BONUS, "Forest Damage Bonus", BonusOperation.MUL, DAMAGE_BONUS);

		SkewerProjectile proj = new SkewerProjectile(entity.m_9236_(), entity, this);
		// The user heals a share of the damage of every target pierced
		proj.addEntityHitEvent(100, result -> {
			if (result.m_82443_() instanceof LivingEntity)
				entity.m_5634_(proj.getDamage() * DRAIN);
		});
		return proj;
	}
}
