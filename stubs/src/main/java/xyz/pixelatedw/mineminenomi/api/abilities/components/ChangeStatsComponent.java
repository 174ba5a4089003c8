// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

/** Attribute modifiers that hold from applyModifiers to removeModifiers, each while its check passes. */
public class ChangeStatsComponent extends AbilityComponent<IAbility> {
	private final List<Entry> entries = new ArrayList<>();
	private boolean applied;

	public ChangeStatsComponent(IAbility ability) { super(ModAbilityComponents.CHANGE_STATS.get(), ability); }

	public static IDescriptionLine getTooltip() { return AbilityTooltipsHelper.stat("Stats", "changed while active"); }

	public ChangeStatsComponent addAttributeModifier(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier) { return addAttributeModifier(attribute, modifier, null); }

	public ChangeStatsComponent addAttributeModifier(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) {
		this.entries.add(new Entry(attribute, modifier, check));
		return this;
	}

	public ChangeStatsComponent addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier) { return addAttributeModifier(() -> attribute, modifier, null); }

	public ChangeStatsComponent addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) { return addAttributeModifier(() -> attribute, modifier, check); }

	public void applyModifiers(LivingEntity entity) {
		this.applied = true;
		update(entity);
	}

	public void removeModifiers(LivingEntity entity) {
		this.applied = false;
		update(entity);
	}

	public void tick(LivingEntity entity) { if (this.applied) update(entity); }

	private void update(LivingEntity entity) {
		for (Entry e : this.entries) {
			AttributeInstance instance = entity.m_21051_(e.attribute.get());
			if (instance == null) continue;
			boolean want = this.applied && (e.check == null || e.check.test(entity)), has = instance.m_22109_(e.modifier);
			if (want && !has) instance.m_22118_(e.modifier);
			else if (!want && has) instance.m_22130_(e.modifier);
		}
	}

	private record Entry(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) {}
}
