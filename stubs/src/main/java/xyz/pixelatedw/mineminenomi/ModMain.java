// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.GekishinAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.GuardAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.init.*;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** The Mine Mine no Mi stand-in mod: its registries, the ability ticking and the damage hooks. */
@Mod("mineminenomi")
public class ModMain {
	public ModMain(FMLJavaModLoadingContext context) {
		IEventBus bus = context.getModEventBus();
		ModAbilityComponents.register(bus);
		ModAbilityPools.register(bus);
		GekishinAbility.register(bus);
		HaoshokuHakiInfusionAbility.register(bus);
		ModFruits.register(bus);
		ModArmors.register(bus);
		ModAttributes.register(bus);
		ModEffects.register(bus);
		ModItems.register(bus);
		ModMobs.register(bus);
		ModParticleEffects.register(bus);
		ModParticleTypes.register(bus);
		ModSounds.register(bus);
		bus.addListener(ModMain::onLoadComplete);
		MinecraftForge.EVENT_BUS.addListener(ModMain::onLivingTick);
		MinecraftForge.EVENT_BUS.addListener(ModMain::onLivingAttack);
		MinecraftForge.EVENT_BUS.addListener(ModMain::onLivingHurt);
		MinecraftForge.EVENT_BUS.addListener(ModMain::onLivingDamage);
		MinecraftForge.EVENT_BUS.addListener(ModMain::onItemUseFinish);
	}

	/** Each fruit once, so that listeners can edit its ability list. */
	private static void onLoadComplete(FMLLoadCompleteEvent event) {
		for (Item item : List.copyOf(ForgeRegistries.ITEMS.getValues()))
			if (item instanceof AkumaNoMiItem fruit) MinecraftForge.EVENT_BUS.post(new ModifyDevilFruitEvent(ModFruits.holderOf(fruit)));
	}

	private static void onLivingTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		if (!entity.m_9236_().f_46443_ && entity.m_6084_()) AbilityCapability.get(entity).ifPresent(data -> data.tick(entity));
	}

	/** Attacks the target's logia or source immunity lets pass through. */
	private static void onLivingAttack(LivingAttackEvent event) {
		LivingEntity target = event.getEntity();
		for (IAbility ability : abilities(target)) {
			if (ability instanceof SourceImmunityAbility immunity && immunity.blocksAttack(target, event.getSource())) {
				event.setCanceled(true);
				return;
			}
		}
	}

	/** The attacker's readied punch, then the target's guard and damage-taken callbacks, each changing the damage. */
	private static void onLivingHurt(LivingHurtEvent event) {
		LivingEntity target = event.getEntity();
		DamageSource source = event.getSource();
		float amount = event.getAmount();
		if (source.m_7639_() instanceof LivingEntity user && user != target && source.m_7640_() == user && !(source instanceof AbilityDamageSource))
			for (IAbility ability : abilities(user)) if (ability instanceof PunchAbility punch && punch.isContinuous()) amount = punch.punch(user, target, source, amount);
		for (IAbility ability : abilities(target)) if (ability instanceof GuardAbility guard && guard.isContinuous()) amount = guard.guard(target, source, amount);
		for (IAbility ability : abilities(target)) {
			DamageTakenComponent damageTaken = ability.getComponent(ModAbilityComponents.DAMAGE_TAKEN.get()).orElse(null);
			if (damageTaken != null) amount = damageTaken.onDamageTaken(target, source, amount);
		}
		event.setAmount(amount);
		if (amount <= 0) event.setCanceled(true);
	}

	/** The hit lands: the attacker's hit triggers. */
	private static void onLivingDamage(LivingDamageEvent event) {
		LivingEntity target = event.getEntity();
		if (!(event.getSource().m_7639_() instanceof LivingEntity user) || user == target) return;
		for (IAbility ability : abilities(user)) ability.getComponent(ModAbilityComponents.HIT_TRIGGER.get()).ifPresent(t -> t.onHit(user, target, event.getSource()));
	}

	private static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
		FoodProperties food = event.getItem().m_41720_().m_41473_();
		if (food == null) return;
		for (IAbility ability : abilities(event.getEntity())) ability.getComponent(ModAbilityComponents.CONSUMPTION.get()).ifPresent(c -> c.consume(event.getEntity(), food.m_38744_(), food.m_38745_()));
	}

	private static List<IAbility> abilities(LivingEntity entity) { return AbilityCapability.get(entity).map(d -> d.getEquippedAbilities()).orElse(List.of()); }
}
