// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.IDamageSourceHandler;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;

/** While active, hits of the listed elements do not hurt the user. */
public class SourceImmunityAbility extends PassiveAbility {
	private final SourceImmunityInfo info;

	public SourceImmunityAbility(AbilityCore<?> core, SourceImmunityInfo info) {
		super(core);
		this.info = info;
	}

	/** True when the hit is cancelled. */
	public boolean blocksAttack(LivingEntity entity, DamageSource source) {
		IDamageSourceHandler handler = IDamageSourceHandler.getHandler(source);
		return this.info != null && isActive(entity) && !handler.isUnavoidable() && this.info.elements.stream().anyMatch(handler::hasElement);
	}

	public static class SourceImmunityInfo {
		private final List<SourceElement> elements;

		public SourceImmunityInfo(SourceElement... elements) { this.elements = List.of(elements); }
	}
}
