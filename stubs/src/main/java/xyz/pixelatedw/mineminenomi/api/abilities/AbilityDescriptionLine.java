// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class AbilityDescriptionLine {
	public static final IDescriptionLine NEW_LINE = IDescriptionLine.of(Component.m_237113_(""));

	@FunctionalInterface
	public interface IDescriptionLine {
		Component create(LivingEntity entity, IAbility ability);

		static IDescriptionLine of(Component text) { return (entity, ability) -> text; }
	}
}
