// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class MorphComponent extends AbilityComponent<IAbility> {
	private MorphInfo morph;

	public MorphComponent(IAbility ability) { super(ModAbilityComponents.MORPH.get(), ability); }

	/** While morphed, morph.isActive(entity) is true. */
	public void startMorph(LivingEntity entity, MorphInfo morph) {
		stopMorph(entity);
		this.morph = morph;
		if (morph != null) morph.setActive(entity, true);
	}

	public void stopMorph(LivingEntity entity) {
		if (this.morph != null) this.morph.setActive(entity, false);
		this.morph = null;
	}

	public boolean isMorphed() { return this.morph != null; }
}
