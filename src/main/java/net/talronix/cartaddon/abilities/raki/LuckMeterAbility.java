/*
 * Keeps a luck gauge in value, clamped between 0 and threshold (10), and spends it to cancel
 * incoming hits. On the server, duringPassiveEvent adds a point whenever
 * energyRegenerationInterval ticks, and keeps refreshing f_19621_ at an amplifier equal to the
 * luck value. onDamageTaken spends one point per hit above 3 damage. Every addValue call pushes an
 * SUpdateAbilityNBTPacket to player users, and value is saved to and loaded from NBT. On the
 * client side, a gauge component draws the icon and the count.
 */
package net.talronix.cartaddon.abilities.raki;

import java.awt.Color;
import java.text.DecimalFormat;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class LuckMeterAbility extends PassiveAbility {
	public static final RegistryObject<AbilityCore<LuckMeterAbility>> INSTANCE = CartModRegistry.registerAbility("luck_meter",
			"Luck Meter",
			(id, name) -> {
				var description = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("For every amount of luck the user has, they can dodge one hit 90% of the time. The other 10% they take 75% of the total damage. (Luck regenerates 1 amount every 20s)", null));

				return new AbilityCore.Builder<LuckMeterAbility>(id, name, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, LuckMeterAbility::new).addDescriptionLine(description).build("cartaddon");
			});

	/**
	 * Public and mutable; BorrowedLuckAbility changes it only through addValue.
	 */
	public double value = 0;
	public double threshold = 10;
	public static final ResourceLocation DEFAULT_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/luck_meter.png");

	protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);
	/**
	 * Each time canTick is true, regeneration adds a point in duringPassiveEvent.
	 */
	private Interval energyRegenerationInterval = new Interval(300);

	public LuckMeterAbility(AbilityCore core) {
		super(core);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
		
		super.addComponents(this.damageTakenComponent);
		
		// The gauge is added only on the client side, because renderGauge is client-only.
		if (super.isClientSide())
        {
			GaugeComponent gaugeComponent = new GaugeComponent(this, (player, graphics, posX, posY, ability) -> renderGauge(player, graphics, posX, posY, (LuckMeterAbility)ability));
			super.addComponents(gaugeComponent);
        }
	}

	public void duringPassiveEvent(LivingEntity entity) {
		if (!entity.m_9236_().f_46443_) {
			if (this.energyRegenerationInterval.canTick()) {
				this.addValue(entity, 1);
			}
			if (value > 0) {
				// The effect lasts only 10 ticks, so it stays active only while this keeps being
				// re-applied. The cast truncates value, so 4 gives amplifier 4.
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 10, (int)value, false, false, false));
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
    public void renderGauge(Player player, GuiGraphics graphics, int posX, int posY, LuckMeterAbility ability)
    {
        Minecraft mc = Minecraft.m_91087_();

        RendererHelper.drawIcon(LuckMeterAbility.DEFAULT_ICON, graphics.m_280168_(), posX, posY-38, 0, 32, 32);

        // The "#0" pattern prints a whole number, such as 7 for 7.0.
        DecimalFormat energyFormat = new DecimalFormat("#0");
        String energy = energyFormat.format(value);

		Color col = Color.WHITE;
        // Exact equality works because addValue sets value to exactly threshold once the cap is
        // reached.
        if (value == threshold)
        {
            col = Color.GREEN;
        }
        
        // Subtracts half of m_92895_(energy) from posX + 15 to center the text over the icon.
        RendererHelper.drawStringWithBorder(mc.f_91062_, graphics, energy, posX + 15 - (mc.f_91062_.m_92895_(energy) / 2), posY-25, col.getRGB());
    }

	public void addValue(LivingEntity entity, double adjustment) {
		if (adjustment > 0) {
			// Clamps at the cap: a value of 9 plus 3 gives 10, not 12.
			if ((value+adjustment) < threshold) {
				value += adjustment;
			} else {
				value = threshold;
			}
			// Any positive gain also removes DIZZY.
			if (entity.m_21023_(ModEffects.DIZZY.get())) {
				entity.m_21195_(ModEffects.DIZZY.get());
			}
			
		} else if (adjustment < 0) {
			// Going below zero resets to 0, so a value of 0.5 minus 1 gives 0. A zero adjustment
			// changes nothing but still syncs.
			if ((value+adjustment) < 0) {
				this.resetEnergy();
			} else {
				value += adjustment;
			}
		}
		// Syncs after every call so the client gauge shows the server value.
		if (entity instanceof Player) {
			Player player = (Player) entity;
			ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), player);
		}
	}

	@Override
	public void saveAdditional(CompoundTag nbt) {
		// Only value is stored; threshold is not saved.
		nbt.m_128347_("value", value);
	}

	@Override
	public void loadAdditional(CompoundTag nbt) {
		value = nbt.m_128459_("value");
	}

	/**
	 * Returns the damage that actually applies. Paused passives, and hits of 3 or less, pass
	 * through unchanged without spending luck. For example, 8 damage with value 2 drops value to 1
	 * and returns 0, or 6 on the rare branch.
	 */
	public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		if (!super.isPaused()) {
			// Damage of type f_268671_ is cancelled whenever the passive is not paused, even at
			// zero luck.
			if (source.m_276093_(DamageTypes.f_268671_)) {
				return 0;
			} else if (value > 0 && damage > 3) {
				this.addValue(entity, -1);

				if (entity.m_9236_().f_46441_.m_188503_(100) < 10) { // small chance the hit still lands, at reduced damage
					return damage*0.75F;
				}
				return 0;
			}
		}
		return damage;
	}

	public double getEnergy() {
		return value;
	}

	public double getMaxEnergy() {
		return threshold;
	}

	/**
	 * Relies on the exact clamping done in addValue.
	 */
	public boolean isFull() {
		return this.getEnergy() == this.getMaxEnergy();
	}

	/**
	 * Does not sync by itself; addValue sends the packet after calling it.
	 */
	public void resetEnergy() {
		value = 0;
	}
}
