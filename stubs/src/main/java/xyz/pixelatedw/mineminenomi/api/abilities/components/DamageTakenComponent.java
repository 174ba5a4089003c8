// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class DamageTakenComponent extends AbilityComponent<IAbility> {
	private final List<IOnDamageTaken> events = new ArrayList<>();

	public DamageTakenComponent(IAbility ability) { super(ModAbilityComponents.DAMAGE_TAKEN.get(), ability); }

	public DamageTakenComponent addOnAttackEvent(IOnDamageTaken event) {
		this.events.add(event);
		return this;
	}

	/** Each callback's result replaces the damage of a hit on the owner. */
	public float onDamageTaken(LivingEntity owner, DamageSource source, float damage) {
		for (IOnDamageTaken event : List.copyOf(this.events)) damage = event.onDamageTaken(owner, getAbility(), source, damage);
		return damage;
	}

	@FunctionalInterface
	public interface IOnDamageTaken {
		float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage);
	}
}
