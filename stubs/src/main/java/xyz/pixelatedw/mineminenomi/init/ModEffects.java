// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import java.util.UUID;
import java.util.function.BiConsumer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
	private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mineminenomi");
	private static final MobEffectCategory HARMFUL = MobEffectCategory.HARMFUL;

	// Stops walking and horizontal motion.
	public static final RegistryObject<MobEffect> MOVEMENT_BLOCKED = EFFECTS.register("movement_blocked", () -> stopped("movement_blocked"));
	// Cannot walk; the grabber moves it.
	public static final RegistryObject<MobEffect> GRABBED = EFFECTS.register("grabbed", () -> new ModEffect("grabbed", HARMFUL, 0, null).less(Attributes.f_22279_, 1));
	// Can neither move nor attack.
	public static final RegistryObject<MobEffect> PARALYSIS = EFFECTS.register("paralysis", () -> stopped("paralysis").less(Attributes.f_22281_, 1));
	public static final RegistryObject<MobEffect> UNCONSCIOUS = EFFECTS.register("unconscious", () -> stopped("unconscious").less(Attributes.f_22281_, 1));
	// No fists: unarmed attacks deal nothing.
	public static final RegistryObject<MobEffect> NO_HANDS = EFFECTS.register("no_hands", () -> new ModEffect("no_hands", HARMFUL, 0, null).less(Attributes.f_22281_, 1));
	// Staggering: the view swings about while walking slowed.
	public static final RegistryObject<MobEffect> DIZZY = EFFECTS.register("dizzy", () -> new ModEffect("dizzy", HARMFUL, 1, wobble(15)).less(Attributes.f_22279_, 0.3));
	public static final RegistryObject<MobEffect> DRUNK = EFFECTS.register("drunk", () -> new ModEffect("drunk", MobEffectCategory.NEUTRAL, 1, wobble(5)).less(Attributes.f_22279_, 0.1));
	// Loses (amplifier + 1) health every second.
	public static final RegistryObject<MobEffect> BLEEDING = EFFECTS.register("bleeding", () -> new ModEffect("bleeding", HARMFUL, 20, (e, amp) -> e.m_6469_(e.m_269291_().m_269264_(), amp + 1)));
	// Weakened and slowed.
	public static final RegistryObject<MobEffect> DEHYDRATION = EFFECTS.register("dehydration", () -> new ModEffect("dehydration", HARMFUL, 0, null).less(Attributes.f_22279_, 0.2).less(Attributes.f_22281_, 0.2));
	public static final RegistryObject<MobEffect> FATIGUE_EFFECT = EFFECTS.register("fatigue", () -> new ModEffect("fatigue", HARMFUL, 0, null).less(Attributes.f_22279_, 0.15).less(Attributes.f_22283_, 0.3));

	private static ModEffect stopped(String name) {
		return new ModEffect(name, HARMFUL, 1, (e, amp) -> {
			e.m_20334_(0, e.m_20184_().f_82480_, 0);
			e.f_19812_ = true;
		}).less(Attributes.f_22279_, 1);
	}

	private static BiConsumer<LivingEntity, Integer> wobble(float degrees) {
		return (e, amp) -> e.m_146922_(e.m_146908_() + (e.m_217043_().m_188501_() * 2 - 1) * degrees);
	}

	public static void register(IEventBus bus) { EFFECTS.register(bus); }

	// An effect whose tick action runs every interval ticks (never when 0); its modifiers do not grow with the amplifier.
	public static class ModEffect extends MobEffect {
		private final String name;
		private final int interval;
		private final BiConsumer<LivingEntity, Integer> tick;

		public ModEffect(String name, MobEffectCategory category, int interval, BiConsumer<LivingEntity, Integer> tick) {
			super(category, name.hashCode() & 0xffffff);
			this.name = name;
			this.interval = interval;
			this.tick = tick;
		}

		// Lowers the attribute by that fraction of its base value while the effect lasts.
		public ModEffect less(Attribute attribute, double fraction) {
			this.m_19472_(attribute, UUID.nameUUIDFromBytes(("mineminenomi:" + name + "/" + attribute).getBytes()).toString(), -fraction, AttributeModifier.Operation.MULTIPLY_BASE);
			return this;
		}

		@Override
		public void m_6742_(LivingEntity entity, int amplifier) { if (tick != null) tick.accept(entity, amplifier); }

		@Override
		public boolean m_6584_(int duration, int amplifier) { return interval > 0 && duration % interval == 0; }

		@Override
		public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_(); }
	}
}
