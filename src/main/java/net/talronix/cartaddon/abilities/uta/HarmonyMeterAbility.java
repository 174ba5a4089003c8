/*
 * Tracks an energy value between 0 and 100 for a passive ability, raising it on a timer and
 * drawing it as an on-screen gauge. On the server, duringPassive adds energy each time its
 * interval allows, and adds more while the World of Endless Song ability is running and the user
 * is inside its room. addEnergy clamps the sum and sends an ability NBT update packet to the
 * player, and saveAdditional and loadAdditional store the value under one key. The public getters
 * and resetEnergy let callers read or zero the value. The gauge component is only built on the
 * client, where renderGauge shows the number and animates the icon once the meter is full.
 */
package net.talronix.cartaddon.abilities.uta;

import java.awt.Color;
import java.text.DecimalFormat;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class HarmonyMeterAbility extends PassiveAbility {
	
	private static final int MAX_ENERGY = 100;

    public static final RegistryObject<AbilityCore<HarmonyMeterAbility>> INSTANCE = CartModRegistry.registerAbility("harmony_meter",
            "Harmony Meter", (id, name) -> new AbilityCore.Builder<>(
            id,
            name,
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            HarmonyMeterAbility::new)
            .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                    ImmutablePair.of("The user generates Energy that when full, amplifies their other abilities.", new Object[]{MAX_ENERGY})))
            .build("cartaddon"));
    
	/**
	 * Shown with one decimal place in the gauge; addEnergy keeps it within 0 to MAX_ENERGY, while
	 * loadAdditional and resetEnergy set it directly.
	 */
	private double energy = 0;
	private Interval energyRegenerationInterval = new Interval(5);
	
	public static final ResourceLocation HM = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/harmony_meter.png");
    public static final ResourceLocation HM0 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/uta/harmony_meter_0.png");
    public static final ResourceLocation HM1 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/uta/harmony_meter_1.png");
    public static final ResourceLocation HM2 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/uta/harmony_meter_2.png");
    public static final ResourceLocation HM3 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/uta/harmony_meter_3.png");
    private static final ResourceLocation[] FRAMES = {HM0, HM1, HM2, HM3};
    /**
     * Sets how often the full-meter animation moves on to the next of the four frames.
     */
    private Interval animationInterval = new Interval(60);
    private int animationCount = 0;

    public HarmonyMeterAbility(AbilityCore<HarmonyMeterAbility> ability) {
        super(ability);
        
        // The renderer is marked client-only, so the gauge component is only added on the client
        // side.
        if(super.isClientSide()) {
		    GaugeComponent gaugeComponent = new GaugeComponent(this,
		    		(player, graphics, posX, posY, gaugeAbility) -> renderGauge(player, graphics, posX, posY, (HarmonyMeterAbility) gaugeAbility));
		    super.addComponents(gaugeComponent);
        }
        
        super.addDuringPassiveEvent(this::duringPassive);
    }
	
	private void duringPassive(LivingEntity entity) {
	    // Energy only changes on the server side; the client learns of it through the packet that
	    // addEnergy sends.
	    if (entity.m_9236_().f_46443_) return;

	    IAbilityData abilityProps = AbilityCapability.get(entity).get();
	    WorldofEndlessSongAbility worldOfEndlessSongAbility = abilityProps.getEquippedAbility(WorldofEndlessSongAbility.INSTANCE.get());
	    // The song bonus needs all three conditions: the ability is equipped, it is running
	    // continuously, and the user is inside its room.
	    boolean songActive = worldOfEndlessSongAbility != null && worldOfEndlessSongAbility.isContinuous() && worldOfEndlessSongAbility.isEntityInRoom(entity);

	    if (energyRegenerationInterval.canTick()) {
	        // With the song active, the meter fills from empty in 7 interval ticks (15 × 7 = 105,
	        // clamped to 100) instead of 100.
	        addEnergy(entity, songActive ? 15 : 1);
	    }
	}


	@OnlyIn(Dist.CLIENT)
	private void renderGauge(Player player, GuiGraphics graphics, int posX, int posY, HarmonyMeterAbility ability) {
	    Minecraft mc = Minecraft.m_91087_();
	    
	    ResourceLocation location = HM;
	    if (this.isFull()) {
	        if (this.animationInterval.canTick()) {
	            // The frame index wraps with the array length, cycling 0, 1, 2, 3, 0. It is kept
	            // between renders, so the animation resumes where it stopped when the meter fills
	            // again.
	            this.animationCount = (this.animationCount + 1) % FRAMES.length;
	        }
	        location = FRAMES[this.animationCount];
	    }

	    RendererHelper.drawIcon(location, graphics.m_280168_(), posX, posY-38, 0, 32, 32);
	    
		DecimalFormat energyFormat = new DecimalFormat("#0.0");
		String energy = energyFormat.format(ability.energy);
	    
	    // Centres the text on posX+15 by subtracting half its measured width. The "#0.0" pattern
	    // renders 7 as "7.0" and a full meter as "100.0".
	    RendererHelper.drawStringWithBorder(mc.f_91062_, graphics, energy, posX+15-(mc.f_91062_.m_92895_(energy)/2),
	    		posY-25, Color.WHITE.getRGB());
	}

	public void addEnergy(LivingEntity entity, double energy) {
		   // Clamping to exactly MAX_ENERGY is what lets isFull use an exact equality test, and
		   // negative amounts cannot push the value below 0.
		   this.energy = Mth.m_14008_(this.energy + energy, 0, MAX_ENERGY);
	    
	    if (entity instanceof Player player)
	        ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), player);
	}
	
	public double getEnergy() {
	    return this.energy;
	}
	
	public double getMaxEnergy() {
	    return MAX_ENERGY;
	}
	
    public boolean isFull() {
        return getEnergy() == getMaxEnergy();
    }
    
    public void resetEnergy() {
    	this.energy = 0;
    }
    
    @Override
    public void saveAdditional(CompoundTag nbt) {
        // Written under "energy", the same key loadAdditional reads back.
        nbt.m_128347_("energy", energy);
    }

    @Override
    public void loadAdditional(CompoundTag nbt) {
        this.energy = nbt.m_128459_("energy");
    }
	   
}
