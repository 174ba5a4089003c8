// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class ExplosionComponent extends AbilityComponent<IAbility> {
	public ExplosionComponent(IAbility ability) { super(ModAbilityComponents.EXPLOSION.get(), ability); }

	public ExplosionComponent(IAbility ability, int seed) { this(ability); }

	/** Runs the action with the parent ability's explosion component (a fresh one if it has none); nothing when parent is null. */
	public static void createExplosion(IAbility parent, Consumer<ExplosionComponent> action) {
		if (parent != null) action.accept(parent.getComponent(ModAbilityComponents.EXPLOSION.get()).orElseGet(() -> new ExplosionComponent(parent)));
	}

	public AbilityExplosion createExplosion(Entity source, LivingEntity owner, double x, double y, double z, float size) { return new AbilityExplosion(source, owner, getAbility(), x, y, z, size); }

	public AbilityExplosion createExplosion(LivingEntity owner, double x, double y, double z, float size) { return createExplosion(owner, owner, x, y, z, size); }
}
