// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;

public class AbilityCapability {
	/**
	 * Kept in memory only here; the mod saves ability data with the entity.
	 */
	private static final Map<LivingEntity, IAbilityData> DATA = new WeakHashMap<>();

	/** Present for every living entity. */
	public static Optional<IAbilityData> get(LivingEntity entity) { return Optional.of(DATA.computeIfAbsent(entity, e -> new Data())); }

	private static class Data implements IAbilityData {
		private final List<IAbility> abilities = new ArrayList<>();

		public <A extends IAbility> A addEquippedAbility(AbilityCore<A> core) {
			A owned = getEquippedAbility(core);
			if (owned != null) return owned;
			A ability = core.createAbility();
			this.abilities.add(ability);
			return ability;
		}

		public List<IAbility> getEquippedAbilities() { return new ArrayList<>(this.abilities); }

		@SuppressWarnings("unchecked")
		public <A extends IAbility> A getEquippedAbility(AbilityCore<A> core) {
			for (IAbility ability : this.abilities) if (ability.getCore() == core) return (A) ability;
			return null;
		}

		public <A extends IAbility> A getPassiveAbility(AbilityCore<A> core) {
			A ability = getEquippedAbility(core);
			return ability instanceof PassiveAbility ? ability : null;
		}

		public void tick(LivingEntity owner) { for (IAbility ability : List.copyOf(this.abilities)) ability.tick(owner); }
	}
}
