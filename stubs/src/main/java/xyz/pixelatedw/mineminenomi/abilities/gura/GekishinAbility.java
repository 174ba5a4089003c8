// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities.gura;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

/** The Gura Gura no Mi quake: hurts and throws back everything around the user and cracks the ground ahead. */
public class GekishinAbility extends Ability {
	private static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create(ModRegistries.ABILITIES, "mineminenomi");
	private static final float RANGE = 8, DAMAGE = 20, COOLDOWN = 200;

	public static final RegistryObject<AbilityCore<GekishinAbility>> INSTANCE = ABILITIES.register("gekishin",
			() -> new AbilityCore.Builder<>("gekishin", "Gekishin", AbilityCategory.DEVIL_FRUITS, GekishinAbility::new)
					.addDescriptionLine(Component.m_237113_("The user strikes the air, sending a quake through everything around."))
					.addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
					.setSourceElement(SourceElement.SHOCKWAVE).setSourceType(SourceType.BLUNT).build("mineminenomi"));

	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final ExplosionComponent explosionComponent = new ExplosionComponent(this);

	public GekishinAbility(AbilityCore<GekishinAbility> core) {
		super(core);
		this.addComponents(this.rangeComponent, this.dealDamageComponent, this.explosionComponent);
		this.addUseEvent(this::quake);
	}

	private void quake(LivingEntity entity, IAbility ability) {
		if (!entity.m_9236_().f_46443_) {
			for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
				if (!this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) continue;
				Vec3 away = target.m_20182_().m_82546_(entity.m_20182_());
				if (away.m_82556_() > 1.0E-4) away = away.m_82541_();
				AbilityHelper.setDeltaMovement(target, away.f_82479_ * 2, 0.6, away.f_82481_ * 2);
			}
			Vec3 ahead = entity.m_20182_().m_82549_(entity.m_20154_().m_82490_(4));
			AbilityExplosion explosion = this.explosionComponent.createExplosion(entity, ahead.f_82479_, ahead.f_82480_, ahead.f_82481_, 2.5F);
			explosion.setDamageEntities(false);
			explosion.m_46061_();
		}
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	public static void register(IEventBus bus) { ABILITIES.register(bus); }
}
