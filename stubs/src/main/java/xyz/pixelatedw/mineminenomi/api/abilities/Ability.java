// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine.IDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class Ability implements IAbility {
	protected final CooldownComponent cooldownComponent = new CooldownComponent(this);
	protected final Random random = new Random();
	private final AbilityCore<?> core;
	private final List<AbilityComponent<?>> components = new ArrayList<>();
	private final List<ICanUseEvent> canUseChecks = new ArrayList<>(), continueUseChecks = new ArrayList<>();
	private final AbilityComponent.Events<BiConsumer<LivingEntity, IAbility>> useEvents = new AbilityComponent.Events<>();
	private final List<BiConsumer<LivingEntity, IAbility>> tickEvents = new ArrayList<>();
	private long lastUseGametime;
	private boolean ogcd;
	private Component displayName;
	private ResourceLocation displayIcon;

	public Ability(AbilityCore<?> core) {
		this.core = core;
		this.addComponents(this.cooldownComponent);
	}

	public AbilityCore<?> getCore() { return this.core; }

	/** Registers components so they tick and getComponent finds them; adding one twice is harmless. */
	public void addComponents(AbilityComponent<?>... components) {
		for (AbilityComponent<?> c : components) if (!this.components.contains(c)) this.components.add(c);
	}

	@SuppressWarnings("unchecked")
	public <C> Optional<C> getComponent(AbilityComponentKey<C> key) {
		for (AbilityComponent<?> c : this.components) if (c.getKey() == key) return Optional.of((C) c);
		return Optional.empty();
	}

	public boolean hasComponent(AbilityComponentKey<?> key) { return getComponent(key).isPresent(); }

	public void addCanUseCheck(ICanUseEvent check) { this.canUseChecks.add(check); }

	public void addContinueUseCheck(ICanUseEvent check) { this.continueUseChecks.add(check); }

	public void clearUseChecks() { this.canUseChecks.clear(); }

	public Stream<ICanUseEvent> getContinueUseChecksStream() { return this.continueUseChecks.stream(); }

	public void addUseEvent(BiConsumer<LivingEntity, IAbility> event) { addUseEvent(0, event); }

	public void addUseEvent(int priority, BiConsumer<LivingEntity, IAbility> event) { this.useEvents.add(priority, event); }

	public void addTickEvent(BiConsumer<LivingEntity, IAbility> event) { this.tickEvents.add(event); }

	/** The combined result of every can-use check (the cooldown is not one of them). */
	public Result canUse(LivingEntity entity) {
		for (ICanUseEvent check : List.copyOf(this.canUseChecks)) {
			Result result = check.canUse(entity, this);
			if (result.isFail()) return result;
		}
		return Result.success();
	}

	public Result use(LivingEntity entity) {
		Result result = this.cooldownComponent.isOnCooldown() ? Result.fail(Component.m_237113_(getDisplayName().getString() + " is on cooldown")) : canUse(entity);
		if (result.isFail()) {
			if (entity instanceof Player player && result.getMessage() != null) player.m_213846_(result.getMessage());
			return result;
		}
		this.lastUseGametime = entity.m_9236_().m_46467_();
		for (BiConsumer<LivingEntity, IAbility> event : this.useEvents.get()) event.accept(entity, this);
		return result;
	}

	public void tick(LivingEntity entity) {
		for (AbilityComponent<?> c : List.copyOf(this.components)) c.tick(entity);
		for (BiConsumer<LivingEntity, IAbility> event : List.copyOf(this.tickEvents)) event.accept(entity, this);
	}

	public String stateText() {
		for (AbilityComponent<?> c : this.components) if (c instanceof ChargeComponent charge && charge.isCharging()) return "charging";
		if (isContinuous()) return "continuous";
		return this.cooldownComponent.isOnCooldown() ? "cooldown " + (int) Math.ceil(this.cooldownComponent.getCooldown()) : "ready";
	}

	public boolean isContinuous() {
		for (AbilityComponent<?> c : this.components) if (c instanceof ContinuousComponent cont && cont.isContinuous()) return true;
		return false;
	}

	public long getLastUseGametime() { return this.lastUseGametime; }

	public void setOGCD() { this.ogcd = true; }

	public void setDisplayName(Component name) { this.displayName = name; }

	public Component getDisplayName() { return this.displayName != null ? this.displayName : this.core.getLocalizedName(); }

	public void setDisplayIcon(ResourceLocation icon) { this.displayIcon = icon; }

	public void appendDescription(Player player, AbilityTooltip tooltip) {
		for (IDescriptionLine line : this.core.getDescription()) addLine(tooltip, line.create(player, this));
		for (IDescriptionLine line : this.core.getAdvancedDescription()) addLine(tooltip, line.create(player, this));
	}

	private static void addLine(AbilityTooltip tooltip, Component line) { if (line != null) tooltip.add(line); }

	public void appendPageInfo(AbilityTooltip tooltip, Player player) {
		if (tooltip.getPages() > 1) tooltip.add(Component.m_237113_("Page " + (tooltip.getCurrentPage() + 1) + "/" + tooltip.getPages()));
	}

	/** Persists the subclass' own fields; called when the ability state is synced. */
	public void saveAdditional(CompoundTag nbt) {}

	public void loadAdditional(CompoundTag nbt) {}

	@FunctionalInterface
	public interface ICanUseEvent {
		Result canUse(LivingEntity entity, IAbility ability);
	}
}
