/*
 * Builds an energy meter from damage taken and time in combat, and converts each full meter into a
 * stacking temporary-health effect. The damage component adds the incoming damage to the meter.
 * The during-passive callback adds 0.5 on each interval tick while in combat, and drains 5 out of
 * combat. Every change goes through addEnergy, which clamps the value to 0..MAX_ENERGY and sends
 * the ability's NBT to a player. On the client, a gauge component draws the icon and current
 * energy. The value persists through saveAdditional and loadAdditional.
 */
package net.talronix.cartaddon.abilities.oni;

import java.awt.Color;
import java.text.DecimalFormat;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class HardenedGutsAbility extends PassiveAbility {

    private static final int MAX_ENERGY = 50;
    /**
     * The attack callback returns damage unchanged, so the ability only records hits and never
     * reduces them.
     */
    private final DamageTakenComponent damageTakenComponent = (new DamageTakenComponent(this)).addOnAttackEvent(this::onDamageTaken);
    /**
     * Shared by the server logic, NBT save/load and the gauge; addEnergy keeps it within
     * 0..MAX_ENERGY.
     */
    private double energy = 0.0D;
    /**
     * Gates the combat gain and idle drain so they only apply when canTick reports true, with 10
     * as its period.
     */
    private Interval interval = new Interval(10);

    public HardenedGutsAbility(AbilityCore<HardenedGutsAbility> core) {
        super(core);

        // The gauge is only built on the client, where renderGauge and its client-only classes can
        // be used.
        if(super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, graphics, posX, posY, gaugeAbility) ->this.renderGauge(player, graphics, posX, posY, (HardenedGutsAbility)gaugeAbility));
     
            super.addComponents(new AbilityComponent<?>[] {gaugeComponent});

        }

        super.addComponents(new AbilityComponent[] { this.damageTakenComponent });

        super.addDuringPassiveEvent(this::duringPassive);   

    }

    private void duringPassive(LivingEntity entity) {
      if (!entity.m_9236_().f_46443_) {

        if(WyHelper.isInCombat(entity)) {
            // Gains 0.5 per passing interval; from empty, 100 such ticks fill the meter without
            // any damage.
            if(interval.canTick())
               addEnergy(entity, 0.5);
        }
        else {
            // Drains 5 per passing interval; the clamp stops it at 0, so a full 50 empties in 10
            // ticks.
            if(interval.canTick())
                addEnergy(entity, -5.0D);
        }

        // Because addEnergy clamps at 50, damage beyond the cap in a single hit is lost rather
        // than carried into the next meter.
        if(energy >= MAX_ENERGY) {

           if(entity.m_21023_(CartEffects.TEMP_HEALTH.get())){
            
                int potency = entity.m_21124_(CartEffects.TEMP_HEALTH.get()).m_19564_(); 
                int duration = entity.m_21124_(CartEffects.TEMP_HEALTH.get()).m_19557_();
                // Stacks: the amplifier rises by one and 300 ticks are added, e.g. amplifier 0
                // with 400 ticks left becomes amplifier 1 with 700.
                entity.m_7292_(new MobEffectInstance(CartEffects.TEMP_HEALTH.get(), duration + 300, potency + 1));

           }else{
                // First stack: amplifier 0 for 600 ticks.
                entity.m_7292_(new MobEffectInstance(CartEffects.TEMP_HEALTH.get(), 600, 0));
           }

           // Subtracting the full cap returns the meter to 0, so each further stack needs another
           // 50.
           addEnergy(entity, -MAX_ENERGY);
        }
      }
    }

    public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // While the ability is paused, hits do not charge the meter.
        if(!this.isPaused()) {
           this.addEnergy(entity, damage);
        }

        return damage;
    }

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(Player player, GuiGraphics context, int startX, int startY, HardenedGutsAbility ability) {
        Minecraft mc = Minecraft.m_91087_();

        // The icon is drawn 32 by 32 pixels, 38 pixels above the gauge origin.
        RendererHelper.drawIcon(INSTANCE.get().getIcon(), context.m_280168_(), startX, startY - 38, 0.0F, 32.0F, 32.0F);
        DecimalFormat energyFormat = new DecimalFormat("#0.0");
        String energy = energyFormat.format(ability.energy);
        // Centres the one-decimal text on startX + 15 by subtracting half its pixel width.
        RendererHelper.drawStringWithBorder(mc.f_91062_, context, energy, startX + 15 - mc.f_91062_.m_92895_(energy) / 2, startY - 25, Color.WHITE.getRGB());
    }

    public void addEnergy(LivingEntity entity, double energy) {
        // Clamped sum, e.g. 48 + 7.5 gives 50 and 3 - 5 gives 0.
        this.energy = Mth.m_14008_(this.energy + energy, 0.0D, MAX_ENERGY);
        // Only players are sent the ability's NBT, which keeps the energy shown by their client
        // gauge in step with the server.
        if(entity instanceof Player) {
           Player player = (Player)entity;
           ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), player);
        }
    }

    public void saveAdditional(CompoundTag nbt) {
        // The key "energy" must match the one read in loadAdditional.
        nbt.m_128347_("energy", this.energy);
     }
   
     public void loadAdditional(CompoundTag nbt) {
        // A missing key reads as 0.0, so the meter starts empty.
        this.energy = nbt.m_128459_("energy");
     }

    private static boolean canUnlock(LivingEntity entity) {
    
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
        if (props == null) 
            return false;
    
        boolean raceCheck = props.getRace().map((r) -> r.equals(CartRaces.ONI.get())).orElse(false);
        boolean dorikiCheck = props.getDoriki() >= DORIKI;
    
        return raceCheck && dorikiCheck;
      }
    
    public static final RegistryObject<AbilityCore<HardenedGutsAbility>> INSTANCE = CartModRegistry.registerAbility("hardened_guts", "Hardened Guts", (abilityId, name) -> {
       // MAX_ENERGY is passed as the description's format argument.
       Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, new Pair[]{ImmutablePair.of("Taking continuous damage increases your max health temp.", new Object[]{MAX_ENERGY})});
       return (new AbilityCore.Builder(abilityId, name, AbilityCategory.RACIAL, AbilityType.PASSIVE, HardenedGutsAbility::new)).addDescriptionLine(desc).setUnlockCheck(HardenedGutsAbility::canUnlock).build("cartaddon");
    });

    /**
     * Doriki needed to unlock, compared with >= in canUnlock.
     */
    private static final int DORIKI = 6500;
    
}
