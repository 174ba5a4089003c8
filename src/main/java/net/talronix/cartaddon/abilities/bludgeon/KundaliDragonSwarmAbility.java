/*
 * Registers a style ability that, when used with a blunt weapon, fires one swarm projectile and
 * then starts a 400-tick cooldown. The registry lambda builds the core with its description,
 * cooldown and projectile tooltips and a blunt, imbuing damage source. Each instance wires a
 * projectile component whose factory is createProjectile, so every shot is a new projectile built
 * for the user and linked to this ability.
 */
package net.talronix.cartaddon.abilities.bludgeon;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.projectiles.abilities.bludgeon.KundaliDragonSwarmProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;

public class KundaliDragonSwarmAbility extends Ability {

	private static final int COOLDOWN = 400;

	public static final RegistryObject<AbilityCore<KundaliDragonSwarmAbility>> INSTANCE = CartModRegistry.registerAbility("kundali_dragon_swarm", "Kundali Dragon Swarm", (id, name) -> {
		// The description comes from the helper as a Component array built from one text pair
		// whose format arguments are null.
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id,
				Pair.of("The user swings their blunt weapon, sending a swarm of dragons through their opponents", null));
		return new AbilityCore.Builder<KundaliDragonSwarmAbility>(id, name, AbilityCategory.STYLE, KundaliDragonSwarmAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
				.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
				.setSourceType(SourceType.BLUNT)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.build("cartaddon");
	});

	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public KundaliDragonSwarmAbility(AbilityCore<KundaliDragonSwarmAbility> core) {
		super(core);

		this.addComponents(projectileComponent);
		// Use is refused unless the blunt-weapon check passes, so onUseEvent never runs without
		// one.
		this.addCanUseCheck(AbilityUseConditions::requiresBluntWeapon);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		projectileComponent.shoot(entity, 2, 0);

		// The cooldown starts in the same call as the shot, so it begins whether or not the
		// projectile hits anything.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Called by the projectile component for each shot; passing this ability lets the projectile
	 * refer back to its source.
	 */
	private KundaliDragonSwarmProjectile createProjectile(LivingEntity entity) {
		return new KundaliDragonSwarmProjectile(entity.m_9236_(), entity, this);
	}

}
