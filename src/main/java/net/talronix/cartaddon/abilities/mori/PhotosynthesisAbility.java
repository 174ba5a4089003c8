/*
 * Maintains an energy pool between 0 and MAX_ENERGY for a passive ability and spends it to feed a
 * hungry player. duringPassive returns at once when the level's f_46443_ flag is set. Otherwise it
 * gains or loses one point on each charge-interval tick, depending on sunlight, and every
 * saturation-interval tick it trades 5 energy for 2 food or saturation. Hits taken drain 3 energy
 * through the damage-taken component. Every change goes through addEnergy, which clamps the value
 * and sends the ability's data to a player owner. saveAdditional and loadAdditional persist the
 * value under "energy", and a client-only gauge shows it to one decimal place.
 */
package net.talronix.cartaddon.abilities.mori;

import java.awt.Color;
import java.text.DecimalFormat;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class PhotosynthesisAbility extends PassiveAbility
{
    /**
     * This is the upper bound for energy; it is also the starting value and the argument passed to
     * the description text.
     */
    private static final int MAX_ENERGY = 100;
    /**
     * Energy lost per hit taken.
     */
    private static final float DAMAGE_DRAIN = 3.0F;
    /**
     * Energy spent for each 2-point food or saturation gain.
     */
    private static final float SATURATION_ENERGY_COST = 5f;

    public static final RegistryObject<AbilityCore<PhotosynthesisAbility>> INSTANCE = CartModRegistry.registerAbility("photosynthesis", "Photosynthesis", (id, name) -> {
        // The description text is registered with MAX_ENERGY as its argument.
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("The user absorbs sunlight and converts it into saturation when hungry.", new Object[]{MAX_ENERGY}));
        return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PhotosynthesisAbility::new)
                .addDescriptionLine(desc).build("cartaddon");
    });

    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);
    /**
     * A fresh ability starts with a full pool.
     */
    private double energy = MAX_ENERGY;
    /**
     * Gates the ±1 energy steps in duringPassive at an interval length of 20.
     */
    private Interval chargeInterval = new Interval(20);
    /**
     * Gates feeding at an interval length of 2 * 20 = 40.
     */
    private Interval saturationInterval = new Interval(20*2);

    public PhotosynthesisAbility(AbilityCore<PhotosynthesisAbility> core)
    {
        super(core);

        // The gauge is added only on the client side, because renderGauge is marked client-only.
        if (super.isClientSide())
        {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (gaugePlayer, gaugeGraphics, gaugeX, gaugeY, gaugeAbility) ->
                    this.renderGauge(gaugePlayer, gaugeGraphics, gaugeX, gaugeY, (PhotosynthesisAbility) gaugeAbility));

            super.addComponents(gaugeComponent);
        }

        super.addComponents(this.damageTakenComponent);
        super.addDuringPassiveEvent(this::duringPassive);
    }

    private boolean isInSunlight(LivingEntity entity)
    {
        BlockPos pos = entity.m_20183_();
        // All three world checks must pass for the user to count as in sunlight.
        return entity.m_9236_().m_46461_() && !entity.m_9236_().m_46471_() && entity.m_9236_().m_45527_(pos);
    }

    private void duringPassive(LivingEntity entity)
    {
        if (entity.m_9236_().f_46443_) return;

        if (this.isInSunlight(entity))
        {
            // canTick is evaluated before the energy check, so the interval is consulted even when
            // the pool is full.
            if (this.chargeInterval.canTick() && this.energy < MAX_ENERGY)
                this.addEnergy(entity, 1f);
        }
        else if (this.chargeInterval.canTick() && this.energy > 0)
            this.addEnergy(entity, -1f);

        if (entity instanceof Player)
        {
            Player player = (Player) entity;
            FoodData foodData = player.m_36324_();

            // A player counts as hungry when the first food value is below 20 or the saturation
            // value is at or below 0.
            boolean isHungry = (foodData.m_38702_() < 20) || foodData.m_38722_() <= 0f;

            if (isHungry)
            {
                // Returning here is harmless because nothing follows the hunger block.
                if (!this.saturationInterval.canTick()) return;

                // Feeding needs at least 5 energy; with 4.0 the player is not fed.
                if (!(this.energy-SATURATION_ENERGY_COST < 0))
                {
                    WyHelper.spawnParticleEffect(CartParticleEffects.MORI_LOGIA.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

                    // Raises food by 2 capped at 20, so 17 becomes 19 and 19 becomes 20; only when
                    // food is already at 20 does saturation rise by 2 instead.
                    if (foodData.m_38702_() < 20)
                        foodData.m_38705_(Math.min(20, foodData.m_38702_() + 2));
                    else
                        foodData.m_38717_(foodData.m_38722_() + 2);

                    this.addEnergy(entity, -SATURATION_ENERGY_COST);
                }
            }
        }
    }

    public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage)
    {
        // While paused the hit neither drains energy nor is changed.
        if (super.isPaused()) return damage;
        // Drains 3 per hit without touching the damage; 2.0 energy drops to 0 through the clamp in
        // addEnergy.
        if (this.energy > 0) this.addEnergy(entity, -DAMAGE_DRAIN);

        return damage;
    }

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(Player player, GuiGraphics graphics, int posX, int posY, PhotosynthesisAbility ability)
    {
        Minecraft mc = Minecraft.m_91087_();

        // Draws the ability icon at 32 by 32 pixels, 38 pixels above the gauge position.
        RendererHelper.drawIcon(INSTANCE.get().getIcon(), graphics.m_280168_(), posX, posY-38, 0, 32, 32);

        DecimalFormat energyFormat = new DecimalFormat("#0.0");
        String energy = energyFormat.format(ability.energy);
        // Centres the text on posX + 15 by subtracting half of the string's width.
        RendererHelper.drawStringWithBorder(mc.f_91062_, graphics, energy, posX + 15 - mc.f_91062_.m_92895_(energy) / 2, posY - 25, Color.WHITE.getRGB());
    }

    public void addEnergy(LivingEntity entity, double energy)
    {
        // Keeps the sum within 0..MAX_ENERGY, so 99 + 1 gives 100 and 2 − 3 gives 0.
        this.energy = Mth.m_14008_(this.energy + energy, 0, MAX_ENERGY);

        // Only player owners receive the update packet; other entities only change on the side
        // running this code.
        if (entity instanceof Player)
            ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), (Player) entity);
    }

    public void saveAdditional(CompoundTag nbt)
    {
        // Stores the pool under the "energy" key, which loadAdditional reads back.
        nbt.m_128347_("energy", this.energy);
    }

    public void loadAdditional(CompoundTag nbt)
    {
        this.energy = nbt.m_128459_("energy");
    }
}
