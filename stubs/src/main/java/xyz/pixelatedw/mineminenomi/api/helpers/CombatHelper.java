// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;

public class CombatHelper {
	private static final Map<Entity, Long> LAST_COMBAT = new WeakHashMap<>();

	public static boolean isInCombat(LivingEntity entity) {
		Long t = LAST_COMBAT.get(entity);
		return t != null && entity.m_9236_().m_46467_() - t < 200;
	}

	// The stand-in has no dodge action, so nobody is ever mid-dodge.
	public static boolean isDodging(LivingEntity entity) { return false; }

	// Incoming damage: fall resistance, punch damage and poisonous ability swords on melee hits (not ability damage), toughness; marks both sides in combat.
	public static void onHurt(LivingHurtEvent event) {
		LivingEntity victim = event.getEntity();
		DamageSource source = event.getSource();
		float amount = event.getAmount();
		if (source == victim.m_269291_().m_268989_()) amount = Math.max(0, amount - (float) victim.m_21133_(ModAttributes.FALL_RESISTANCE.get()));
		if (source.m_7639_() instanceof LivingEntity attacker && source.m_7640_() == attacker && !(source instanceof AbilityDamageSource)
			&& (source.m_276093_(DamageTypes.f_268464_) || source.m_276093_(DamageTypes.f_268566_))) {
			if (attacker.m_21205_().m_41619_()) amount += (float) attacker.m_21133_(ModAttributes.PUNCH_DAMAGE.get());
			else if (attacker.m_21205_().m_41720_() instanceof AbilitySwordItem<?> sword && sword.getPoisonTicks() > 0)
				victim.m_7292_(new MobEffectInstance(MobEffects.f_19614_, sword.getPoisonTicks(), 0));
		}
		float toughness = (float) victim.m_21133_(ModAttributes.TOUGHNESS.get());
		if (toughness > 0) amount *= 1 - Math.min(20, toughness) / 25;
		event.setAmount(amount);
		LAST_COMBAT.put(victim, victim.m_9236_().m_46467_());
		if (source.m_7639_() != null) LAST_COMBAT.put(source.m_7639_(), victim.m_9236_().m_46467_());
	}
}
