// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public interface IAbilityData {
	/** Makes the owner's instance through the core's factory; an owned core returns the instance it already has. */
	<A extends IAbility> A addEquippedAbility(AbilityCore<A> core);

	List<IAbility> getEquippedAbilities();

	/** The owner's live instance, or null. */
	<A extends IAbility> A getEquippedAbility(AbilityCore<A> core);

	/** The owner's live instance when it is a passive ability, or null. */
	<A extends IAbility> A getPassiveAbility(AbilityCore<A> core);

	/** Every tick: each equipped ability ticks. */
	void tick(LivingEntity owner);
}
