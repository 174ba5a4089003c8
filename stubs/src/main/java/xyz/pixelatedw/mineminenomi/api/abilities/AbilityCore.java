// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;

public class AbilityCore<A extends IAbility> {
	private final String id, name;
	private final AbilityCategory category;
	private final AbilityType type;
	private final IFactory<A> factory;
	private final List<IDescriptionLine> description = new ArrayList<>(), advancedDescription = new ArrayList<>();
	private final List<IGoalFactory<A>> goalWrappers = new ArrayList<>();
	private INodeFactory[] nodeFactories = {};
	private SourceElement sourceElement = SourceElement.NONE;
	private SourceHakiNature sourceHakiNature = SourceHakiNature.NONE;
	private SourceType[] sourceTypes = {};
	private IUnlockCheck unlockCheck = e -> true;
	private boolean hidden;
	private ResourceLocation icon, registryName;
	private Class<?> abilityClass;

	private AbilityCore(String id, String name, AbilityCategory category, AbilityType type, IFactory<A> factory) {
		this.id = id;
		this.name = name;
		this.category = category;
		this.type = type;
		this.factory = factory;
	}

	/** A new live instance for one owner. */
	public A createAbility() {
		A ability = this.factory.createAbility(this);
		this.abilityClass = ability.getClass();
		return ability;
	}

	public Class<?> getAbilityClass() {
		if (this.abilityClass == null) createAbility();
		return this.abilityClass;
	}

	public ResourceLocation getRegistryName() { return this.registryName; }

	public Component getLocalizedName() { return Component.m_237113_(this.name); }

	public ResourceLocation getIcon() { return this.icon; }

	public AbilityNode getNode(LivingEntity entity) { return this.nodeFactories.length == 0 ? null : this.nodeFactories[0].createNode(entity); }

	public AbilityType getType() { return this.type; }

	public List<IDescriptionLine> getDescription() { return this.description; }

	public List<IDescriptionLine> getAdvancedDescription() { return this.advancedDescription; }

	public SourceElement getSourceElement() { return this.sourceElement; }

	public SourceHakiNature getSourceHakiNature() { return this.sourceHakiNature; }

	public List<SourceType> getSourceTypes() { return Arrays.asList(this.sourceTypes); }

	public boolean canUnlock(LivingEntity entity) { return this.unlockCheck.canUnlock(entity); }

	public String toString() { return String.valueOf(this.registryName); }

	@FunctionalInterface
	public interface IFactory<A extends IAbility> {
		A createAbility(AbilityCore<A> core);
	}

	@FunctionalInterface
	public interface INodeFactory {
		AbilityNode createNode(LivingEntity entity);
	}

	@FunctionalInterface
	public interface IUnlockCheck {
		boolean canUnlock(LivingEntity entity);
	}

	@FunctionalInterface
	public interface IGoalFactory<A extends IAbility> {
		Goal createGoal(Mob mob, AbilityCore<A> core);
	}

	public static class Builder<A extends IAbility> {
		private final AbilityCore<A> core;

		public Builder(String id, String name, AbilityCategory category, IFactory<A> factory) { this(id, name, category, AbilityType.ACTION, factory); }

		public Builder(String id, String name, AbilityCategory category, AbilityType type, IFactory<A> factory) { this.core = new AbilityCore<>(id, name, category, type, factory); }

		public Builder<A> addDescriptionLine(Component... lines) {
			for (Component line : lines) this.core.description.add(IDescriptionLine.of(line));
			return this;
		}

		public Builder<A> addDescriptionLine(IDescriptionLine... lines) {
			this.core.description.addAll(Arrays.asList(lines));
			return this;
		}

		public Builder<A> addAdvancedDescriptionLine(IDescriptionLine... lines) {
			this.core.advancedDescription.addAll(Arrays.asList(lines));
			return this;
		}

		@SafeVarargs
		public final Builder<A> addGoalWrapper(IGoalFactory<A>... wrappers) {
			this.core.goalWrappers.addAll(Arrays.asList(wrappers));
			return this;
		}

		public Builder<A> setHidden() {
			this.core.hidden = true;
			return this;
		}

		public Builder<A> setIcon(ResourceLocation icon) {
			this.core.icon = icon;
			return this;
		}

		public Builder<A> setNodeFactories(INodeFactory... factories) {
			this.core.nodeFactories = factories;
			return this;
		}

		public Builder<A> setSourceElement(SourceElement element) {
			this.core.sourceElement = element;
			return this;
		}

		public Builder<A> setSourceHakiNature(SourceHakiNature nature) {
			this.core.sourceHakiNature = nature;
			return this;
		}

		public Builder<A> setSourceType(SourceType... types) {
			this.core.sourceTypes = types;
			return this;
		}

		public Builder<A> setUnlockCheck(IUnlockCheck check) {
			this.core.unlockCheck = check;
			return this;
		}

		public AbilityCore<A> build(String modId) {
			this.core.registryName = ResourceLocation.fromNamespaceAndPath(modId, this.core.id);
			if (this.core.icon == null) this.core.icon = ResourceLocation.fromNamespaceAndPath(modId, "textures/abilities/" + this.core.id + ".png");
			return this.core;
		}
	}
}
