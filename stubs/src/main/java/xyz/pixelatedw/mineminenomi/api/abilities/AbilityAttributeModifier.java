// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AbilityAttributeModifier extends AttributeModifier {
	/** A modifier owned by the core's ability. */
	public AbilityAttributeModifier(UUID id, Supplier<? extends AbilityCore<?>> core, String name, double amount, Operation operation) {
		super(id, name, amount, operation);
	}
}
