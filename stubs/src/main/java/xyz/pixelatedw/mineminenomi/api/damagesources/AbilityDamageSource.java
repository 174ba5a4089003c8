// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Damage dealt by an ability: direct is what hit (the owner or its projectile), owner the one who used it. */
public class AbilityDamageSource extends DamageSource {
	final IDamageSourceHandler.Handler handler = new IDamageSourceHandler.Handler();
	private final IAbility ability;

	public AbilityDamageSource(Entity direct, LivingEntity owner, IAbility ability) {
		super(DamageTypes.holder(owner instanceof Player ? DamageTypes.f_268464_ : DamageTypes.f_268566_), direct, owner);
		this.ability = ability;
		if (ability == null) return;
		AbilityCore<?> core = ability.getCore();
		this.handler.types.addAll(core.getSourceTypes());
		if (core.getSourceElement() != SourceElement.NONE) this.handler.elements.add(core.getSourceElement());
		this.handler.nature = core.getSourceHakiNature();
	}

	public IAbility getAbility() { return this.ability; }

	public void addType(SourceType type) { this.handler.types.add(type); }
}
