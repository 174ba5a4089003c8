// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** Permanent attribute bonuses that hold while the passive is active and getCheck() passes. */
public class PassiveStatBonusAbility extends PassiveAbility {
	private final List<Bonus> bonuses = new ArrayList<>();

	public PassiveStatBonusAbility(AbilityCore<?> core) { super(core); }

	public void pushStaticAttribute(Attribute attribute, AttributeModifier modifier) { this.bonuses.add(new Bonus(attribute, modifier)); }

	public Predicate<LivingEntity> getCheck() { return entity -> true; }

	public void tick(LivingEntity entity) {
		super.tick(entity);
		boolean want = isActive(entity) && getCheck().test(entity);
		for (Bonus b : this.bonuses) {
			AttributeInstance instance = entity.m_21051_(b.attribute);
			if (instance == null) continue;
			boolean has = instance.m_22109_(b.modifier);
			if (want && !has) instance.m_22118_(b.modifier);
			else if (!want && has) instance.m_22130_(b.modifier);
		}
	}

	private record Bonus(Attribute attribute, AttributeModifier modifier) {}
}
