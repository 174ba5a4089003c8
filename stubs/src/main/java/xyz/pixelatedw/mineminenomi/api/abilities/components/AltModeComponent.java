// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class AltModeComponent<E extends Enum<E>> extends AbilityComponent<IAbility> {
	private final List<IChangeModeEvent<E>> changeEvents = new ArrayList<>();
	private E mode;

	public AltModeComponent(IAbility ability, Class<E> modes, E defaultMode) { this(ability, modes, defaultMode, false); }

	public AltModeComponent(IAbility ability, Class<E> modes, E defaultMode, boolean renameAbility) {
		super(ModAbilityComponents.ALT_MODE.get(), ability);
		this.mode = defaultMode;
	}

	public AltModeComponent<E> addChangeModeEvent(IChangeModeEvent<E> event) {
		this.changeEvents.add(event);
		return this;
	}

	public E getCurrentMode() { return this.mode; }

	/** The change-mode callbacks may refuse the change by returning false. */
	public void setMode(LivingEntity entity, E mode) {
		for (IChangeModeEvent<E> event : List.copyOf(this.changeEvents)) if (!event.onChange(entity, getAbility(), mode)) return;
		this.mode = mode;
	}

	@FunctionalInterface
	public interface IChangeModeEvent<E> {
		boolean onChange(LivingEntity entity, IAbility ability, E mode);
	}
}
