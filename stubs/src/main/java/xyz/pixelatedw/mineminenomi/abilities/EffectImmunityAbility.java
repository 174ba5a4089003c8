// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;

/** While active, the listed effects do not stay on the user. */
public class EffectImmunityAbility extends PassiveAbility {
	private final ImmunityInfo info;

	public EffectImmunityAbility(AbilityCore<?> core, ImmunityInfo info) {
		super(core);
		this.info = info;
		this.addDuringPassiveEvent(this::clearEffects);
	}

	private void clearEffects(LivingEntity entity) {
		for (Supplier<? extends MobEffect> effect : this.info.effects) if (entity.m_21023_(effect.get())) entity.m_21195_(effect.get());
	}

	public static class ImmunityInfo {
		private final List<Supplier<? extends MobEffect>> effects = new ArrayList<>();

		@SafeVarargs
		public final ImmunityInfo addImmunityEffects(Supplier<? extends MobEffect>... effects) {
			this.effects.addAll(List.of(effects));
			return this;
		}
	}
}
