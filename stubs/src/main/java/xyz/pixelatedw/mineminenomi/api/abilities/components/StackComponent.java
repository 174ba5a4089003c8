// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class StackComponent extends AbilityComponent<IAbility> {
	private final Events<IStackChangeEvent> changeEvents = new Events<>();
	private int stacks, defaultStacks;

	public StackComponent(IAbility ability) { this(ability, 0); }

	public StackComponent(IAbility ability, int defaultStacks) {
		super(ModAbilityComponents.STACK.get(), ability);
		this.stacks = this.defaultStacks = defaultStacks;
	}

	public static IDescriptionLine getTooltip(int stacks) { return AbilityTooltipsHelper.stat("Stacks", "" + stacks); }

	public StackComponent addStackChangeEvent(IStackChangeEvent event) {
		this.changeEvents.add(0, event);
		return this;
	}

	public int getStacks() { return this.stacks; }

	public int getDefaultStacks() { return this.defaultStacks; }

	public void setDefaultStacks(int stacks) { this.defaultStacks = stacks; }

	/** The change events fire with the new value whenever it changes. */
	public void setStacks(LivingEntity entity, IAbility ability, int stacks) {
		if (stacks == this.stacks) return;
		this.stacks = stacks;
		for (IStackChangeEvent event : this.changeEvents.get()) event.onStacksChange(entity, ability, stacks);
	}

	public void addStacks(LivingEntity entity, IAbility ability, int delta) { setStacks(entity, ability, this.stacks + delta); }

	public void revertStacksToDefault(LivingEntity entity, IAbility ability) { setStacks(entity, ability, this.defaultStacks); }

	@FunctionalInterface
	public interface IStackChangeEvent {
		void onStacksChange(LivingEntity entity, IAbility ability, int stacks);
	}
}
