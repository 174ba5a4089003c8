// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.components.*;

public class ModAbilityComponents {
	private static final DeferredRegister<AbilityComponentKey<?>> KEYS = DeferredRegister.create(ModRegistries.ABILITY_COMPONENTS, "mineminenomi");

	public static final RegistryObject<AbilityComponentKey<AltModeComponent>> ALT_MODE = key("alt_mode");
	public static final RegistryObject<AbilityComponentKey<AnimationComponent>> ANIMATION = key("animation");
	public static final RegistryObject<AbilityComponentKey<BlockTrackerComponent>> BLOCK_TRACKER = key("block_tracker");
	public static final RegistryObject<AbilityComponentKey<ChangeStatsComponent>> CHANGE_STATS = key("change_stats");
	public static final RegistryObject<AbilityComponentKey<ChargeComponent>> CHARGE = key("charge");
	public static final RegistryObject<AbilityComponentKey<ConsumptionComponent>> CONSUMPTION = key("consumption");
	public static final RegistryObject<AbilityComponentKey<ContinuousComponent>> CONTINUOUS = key("continuous");
	public static final RegistryObject<AbilityComponentKey<CooldownComponent>> COOLDOWN = key("cooldown");
	public static final RegistryObject<AbilityComponentKey<DamageTakenComponent>> DAMAGE_TAKEN = key("damage_taken");
	public static final RegistryObject<AbilityComponentKey<DealDamageComponent>> DEAL_DAMAGE = key("deal_damage");
	public static final RegistryObject<AbilityComponentKey<ExplosionComponent>> EXPLOSION = key("explosion");
	public static final RegistryObject<AbilityComponentKey<GaugeComponent>> GAUGE = key("gauge");
	public static final RegistryObject<AbilityComponentKey<GrabEntityComponent>> GRAB_ENTITY = key("grab_entity");
	public static final RegistryObject<AbilityComponentKey<HealComponent>> HEAL = key("heal");
	public static final RegistryObject<AbilityComponentKey<HitTrackerComponent>> HIT_TRACKER = key("hit_tracker");
	public static final RegistryObject<AbilityComponentKey<HitTriggerComponent>> HIT_TRIGGER = key("hit_trigger");
	public static final RegistryObject<AbilityComponentKey<ItemSpawnComponent>> ITEM_SPAWN = key("item_spawn");
	public static final RegistryObject<AbilityComponentKey<MorphComponent>> MORPH = key("morph");
	public static final RegistryObject<AbilityComponentKey<PoolComponent>> POOL = key("pool");
	public static final RegistryObject<AbilityComponentKey<ProjectileComponent>> PROJECTILE = key("projectile");
	public static final RegistryObject<AbilityComponentKey<RangeComponent>> RANGE = key("range");
	public static final RegistryObject<AbilityComponentKey<RepeaterComponent>> REPEATER = key("repeater");
	public static final RegistryObject<AbilityComponentKey<StackComponent>> STACK = key("stack");
	public static final RegistryObject<AbilityComponentKey<SwingTriggerComponent>> SWING_TRIGGER = key("swing_trigger");

	private static <C> RegistryObject<AbilityComponentKey<C>> key(String id) {
		return KEYS.register(id, () -> new AbilityComponentKey<>(ResourceLocation.fromNamespaceAndPath("mineminenomi", id)));
	}

	public static void register(IEventBus bus) { KEYS.register(bus); }
}
