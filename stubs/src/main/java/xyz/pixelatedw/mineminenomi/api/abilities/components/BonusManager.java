// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named bonuses applied to a base value (a cooldown, a projectile's damage). */
public class BonusManager {
	private final Map<UUID, Bonus> bonuses = new LinkedHashMap<>();

	public void addBonus(UUID id, String name, BonusOperation operation, float value) { this.bonuses.put(id, new Bonus(name, operation, value)); }

	public void removeBonus(UUID id) { this.bonuses.remove(id); }

	public float applyBonus(float base) {
		float add = 0, mul = 1;
		for (Bonus b : this.bonuses.values()) {
			if (b.operation == BonusOperation.ADD) add += b.value;
			else mul *= b.value;
		}
		return (base + add) * mul;
	}

	private record Bonus(String name, BonusOperation operation, float value) {}
}
