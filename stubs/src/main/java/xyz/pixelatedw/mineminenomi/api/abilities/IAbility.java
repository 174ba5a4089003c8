// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public interface IAbility {
	AbilityCore<?> getCore();

	<C> Optional<C> getComponent(AbilityComponentKey<C> key);

	boolean hasComponent(AbilityComponentKey<?> key);

	/** The ability key press: cooldown refusal, can-use checks, then the use events. */
	Result use(LivingEntity user);

	/** Runs every tick while the ability is equipped. */
	void tick(LivingEntity user);

	/** "ready", "charging", "continuous", "cooldown N", "passive" or "paused". */
	String stateText();
}
