// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

public class HealComponent extends AbilityComponent<IAbility> {
	public HealComponent(IAbility ability) { super(ModAbilityComponents.HEAL.get(), ability); }

	public void healTarget(LivingEntity user, LivingEntity target, float amount) {
		if (target.m_6084_()) target.m_21153_(Math.min(target.m_21223_() + amount, (float) target.m_21133_(Attributes.f_22276_)));
	}
}
