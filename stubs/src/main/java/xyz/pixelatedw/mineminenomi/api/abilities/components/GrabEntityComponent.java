// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

/** Marks a grabbing ability; the ability moves its grabbed target itself. */
public class GrabEntityComponent extends AbilityComponent<IAbility> {
	public GrabEntityComponent(IAbility ability, boolean flag1, boolean flag2, float range) { super(ModAbilityComponents.GRAB_ENTITY.get(), ability); }
}
