/*
 * Gives an entity up to eight heads that act as extra lives, starting at eight. When the level's
 * f_46443_ is false and the ability is not paused, a hit that would bring entity.m_21223_() to
 * zero or below removes a head, returns 0 damage and calls reviveLikeTotem while more than one
 * head is left; losing the last head lets the damage through. Every change goes through setHeads,
 * which clamps the count and sends it in packets, and on the client a gauge draws the count as a
 * fraction of eight. The count and an initialized flag are kept in NBT.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import java.awt.Color;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.talronix.cartaddon.init.CartNetwork;
import net.talronix.cartaddon.packets.SHeadsSyncPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class EightHeadsPassiveAbility extends PassiveAbility {
    public static final int MAX_HEADS = 8;

    public static final RegistryObject<AbilityCore<EightHeadsPassiveAbility>> INSTANCE = CartModRegistry.registerAbility(
            "eight_heads_passive",
            "Eight Heads Passive",
            (id, name) -> {
                Component[] desc = CartAbilityHelper.registerDescriptionText(
                        "cartaddon",
                        id,
                        ImmutablePair.of("With each head comes a life, when all 8 heads have been cut the user dies.", null));
                return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, EightHeadsPassiveAbility::new)
                        .addDescriptionLine(desc)
                        .addDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                        .addDescriptionLine(AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.OROCHI_HEAVY, CartMorphs.OROCHI_SLITHER))
                        .setHidden()
                        .build("cartaddon");
            });

    private final DamageTakenComponent damageTakenComponent;

    private int heads = MAX_HEADS;
    /**
     * Set on the first passive tick where f_46443_ is false, or when NBT with a head count is
     * loaded; while it is false that tick sends the count out.
     */
    private boolean initialized = false;

    public EightHeadsPassiveAbility(AbilityCore<EightHeadsPassiveAbility> core) {
        super(core);
        // The gauge exists only on a client-side instance and draws that instance's own heads
        // field.
        if (this.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, graphics, posX, posY, ability) -> renderGauge(player, graphics, posX, posY, (EightHeadsPassiveAbility) ability));
            this.addComponents(gaugeComponent);
        }
        this.damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);
        this.addComponents(damageTakenComponent);
        addCanUseCheck(OrochiHelper::requiresEitherPoint);
        addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        if (!entity.m_9236_().f_46443_ && !initialized) {
            initialized = true;
            // A stored count of zero or below restarts at eight.
            setHeads(entity, heads <= 0 ? MAX_HEADS : heads);
        }
    }

    public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Paused abilities, calls where f_46443_ is true and non-lethal hits leave the damage
        // unchanged.
        if (this.isPaused()) {
            return damage;
        }

        if (entity.m_9236_().f_46443_) {
            return damage;
        }

        // Example: m_21223_() of 10 and damage 12 gives -2, which is lethal; with 3 heads the
        // count drops to 2 and 0 is returned, and with 1 head it drops to 0 and the full 12 goes
        // through.
        if (entity.m_21223_() - damage > 0) {
            return damage;
        }

        // A lethal hit costs a head instead of the life while more than one is left
        if (heads > 1) {
            setHeads(entity, heads - 1);
            reviveLikeTotem(entity);
            return 0;
        }

        setHeads(entity, 0);
        return damage;
    }

    /**
     * Called only from the lethal branch of onDamageTaken, once for each head lost.
     */
    private void reviveLikeTotem(LivingEntity entity) {
        entity.m_21153_(25.0F);
        entity.m_21219_();
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 2));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public int getHeads() {
        return heads;
    }

    public void setHeads(LivingEntity entity, int value) {
        // Clamped to 0..8, so -1 stores 0 and 10 stores 8.
        heads = Math.max(0, Math.min(MAX_HEADS, value));
        if (entity instanceof Player player) {
            ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), player);
        }

        if (!entity.m_9236_().f_46443_) {
            // The sync packet carries the entity's numeric id and the clamped count.
            CartNetwork.sendToTrackingAndSelf(new SHeadsSyncPacket(entity.m_19879_(), heads), entity);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(Player player, GuiGraphics graphics, int posX, int posY, EightHeadsPassiveAbility ability) {
        Minecraft mc = Minecraft.m_91087_();
        RendererHelper.drawIcon(ability.getCore().getIcon(), graphics.m_280168_(), posX, posY - 38, 0.0F, 32.0F, 32.0F);

        // Example: 5 heads shows "5/8"; the label is centred on posX + 15 (30 / 2 in integer
        // maths) by subtracting half its width, and sits 13 below the icon's top edge.
        String label = ability.heads + "/" + MAX_HEADS;
        RendererHelper.drawStringWithBorder(
                mc.f_91062_,
                graphics,
                label,
                posX + 30 / 2 - mc.f_91062_.m_92895_(label) / 2,
                posY - 25,
                Color.WHITE.getRGB());
    }

    public void saveAdditional(CompoundTag nbt) {
        nbt.m_128405_("heads", heads);
        nbt.m_128379_("initialized", initialized);
    }

    public void loadAdditional(CompoundTag nbt) {
        // Without a heads key, the field keeps its value and the first passive tick still sends it
        // out; with one, initialized is set so that tick is skipped.
        if (nbt.m_128441_("heads")) {
            heads = nbt.m_128451_("heads");
            initialized = true;
        }
    }
}
