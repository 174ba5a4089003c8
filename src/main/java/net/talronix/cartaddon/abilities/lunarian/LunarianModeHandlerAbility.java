/*
 * Runs the passive side of the Lunarian race: it keeps an energy pool, and on every passive tick
 * it reads the current mode from LunarianHelper to decide which of two ChangeStatsComponent sets
 * is applied. Defensive mode adds the D_ modifiers, burns hit targets through the hit trigger,
 * spawns back particles and spends energy to reduce damage. Speed mode swaps in the S_ movement
 * and jump modifiers and changes incoming damage instead. Energy refills over time and from
 * eating, is bounded by 0 and MAX_ENERGY, is sent to players in an SUpdateAbilityNBTPacket, is
 * saved under the "energy" key and is drawn on the client gauge.
 */
package net.talronix.cartaddon.abilities.lunarian;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.UUID;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartParticleEffects;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ConsumptionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.CombatHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateAbilityNBTPacket;

public class LunarianModeHandlerAbility extends PassiveAbility {

    /**
     * Registered as a racial passive whose node factory, createNode, controls unlocking. The
     * static modifiers below read this INSTANCE, so it must stay declared before them.
     */
    public static final RegistryObject<AbilityCore<LunarianModeHandlerAbility>> INSTANCE = CartModRegistry.registerAbility("lunarian_mode_handler", "Lunarian Mode Handler",
            (abilityId, name) -> {
                Component[] description = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                        ImmutablePair.of("Handles the Modes of Lunarian", null));
                return new AbilityCore.Builder<>(abilityId, name, AbilityCategory.RACIAL, AbilityType.PASSIVE,
                        LunarianModeHandlerAbility::new).addDescriptionLine(description)
                        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
                        .setNodeFactories(LunarianModeHandlerAbility::createNode).build("cartaddon");
            });

    /**
     * Every incoming hit goes through onDamageTaken, which can lower, raise or zero the amount
     * depending on the mode.
     */
    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onDamageTaken);

    /**
     * Holds the flame-off S_ modifiers, which are applied only while the entity is in speed mode.
     */
    private final ChangeStatsComponent speedStats;
    /**
     * Holds the flame-on D_ modifiers, which are applied only in defensive mode. Each passive tick
     * removes the other set, so the two are not active together after a tick.
     */
    private final ChangeStatsComponent defensiveStats;

    // Mode Handler
    // Flame on stats
    private static final AbilityAttributeModifier D_ARMOR_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0d93bd7f-ef9e-4a28-93dd-dff2e4b34459"), INSTANCE, "Flame On Armor Modifier", 30,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier D_ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("be569657-d112-48cf-a973-262523621c9c"), INSTANCE, "Flame On Armor Toughness Modifier", 6,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier D_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("e7a13c8c-991f-4752-a795-efb12899fe60"), INSTANCE, "Flame On Toughness Modifier", 6,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier D_ATTACK_DAMAGE_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("ae379ae3-f1fa-4207-854a-2505e4fdb08e"), INSTANCE, "Flame On Attack Damage Modifier",
            3, AttributeModifier.Operation.ADDITION);

    /**
     * A small flat speed penalty. Defensive mode gives up some movement in exchange for the armor,
     * toughness and damage bonuses above.
     */
    private static final AbilityAttributeModifier D_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0fbf0167-fe75-42d6-9804-35065865b84a"), INSTANCE, "Flame On Movement Speed Modifier", -0.0175,
            AttributeModifier.Operation.ADDITION);
    public LunarianModeHandlerAbility(AbilityCore<LunarianModeHandlerAbility> core) {
        super(core);
        this.speedStats = new ChangeStatsComponent(this);
        this.defensiveStats = new ChangeStatsComponent(this);

        // The gauge is built only on the client side because renderGauge uses client-only
        // rendering classes.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this,
                    (player, graphics, posX, posY, gaugeAbility) -> {
                        this.renderGauge(player, graphics, posX, posY, (LunarianModeHandlerAbility) gaugeAbility);
                    });

            super.addComponents(gaugeComponent);
        }

        // consumptionComponent and hitTriggerComponent are declared further down. They already
        // hold their values here because field initializers run before the constructor body.
        this.addComponents(new AbilityComponent[]{this.speedStats, this.defensiveStats, this.consumptionComponent, this.hitTriggerComponent, this.damageTakenComponent});

        this.defensiveStats.addAttributeModifier(Attributes.f_22284_, D_ARMOR_MODIFIER);
        this.defensiveStats.addAttributeModifier(Attributes.f_22285_, D_ARMOR_TOUGHNESS_MODIFIER);
        this.defensiveStats.addAttributeModifier(ModAttributes.TOUGHNESS, D_TOUGHNESS_MODIFIER);
        this.defensiveStats.addAttributeModifier(Attributes.f_22281_, D_ATTACK_DAMAGE_MODIFIER);
        this.defensiveStats.addAttributeModifier(Attributes.f_22279_, D_SPEED_MODIFIER);

        // The S_ constants are declared at the bottom of the class. As statics they are set up
        // before any instance is constructed.
        this.speedStats.addAttributeModifier(Attributes.f_22283_, S_ATTACK_SPEED_MODIFIER);
        this.speedStats.addAttributeModifier(Attributes.f_22279_, S_SPEED_MODIFIER);
        this.speedStats.addAttributeModifier(ModAttributes.JUMP_HEIGHT, S_JUMP_MODIFIER);

        super.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    protected void duringPassiveEvent(LivingEntity entity) {
        if (!entity.m_9236_().f_46443_) {
            // Out of combat, each interval tick adds 2 energy; in combat it adds only 0.5, and
            // nothing at all while defensive, so flame-on cannot refill itself mid-fight. From 0
            // to MAX_ENERGY 100 that is 50 interval ticks out of combat versus 200 in combat.
            if (WyHelper.isInCombat(entity)) {
                // slow regeneration in combat, none while defensive
            	if(!LunarianHelper.isDefensive(entity)) {
                    if (this.regenerationInterval.canTick()) {
                        this.addEnergy(entity, 0.5D);
                    }
            	}
            } else if (this.regenerationInterval.canTick()) {
                this.addEnergy(entity, 2.0D);
            }

            if(LunarianHelper.isDefensive(entity)) {
            	
            	// Reapplied on each tick with a two-tick duration and all display flags off, so
            	// the effect lasts only while defensive mode holds and shows no particles or icon.
            	entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2, 0, false, false, false));

                double backDist = 0.5;   // offset behind the body
                double sideDist = -0.0;  // sideways offset
                double heightMul = 0.8;  // fraction of the entity height

                // particle position on the entity's back
                float bodyYaw = entity.f_20883_; // body yaw
                // Places a point half a block behind the body. At yaw 0, backX is 0 and backZ is
                // -1, so the particle sits at z minus 0.5. sideDist is zero, so the right-hand
                // terms add nothing.
                double yawRad = Math.toRadians(bodyYaw);

                double backX = Math.sin(yawRad);
                double backZ = -Math.cos(yawRad);

                double rightX = Math.cos(yawRad);
                double rightZ = Math.sin(yawRad);

                double x = entity.m_20185_() + backX * backDist + rightX * sideDist;
                double z = entity.m_20189_() + backZ * backDist + rightZ * sideDist;
                // Sets the height at 0.8 of the entity's height above its base y, near the upper
                // back.
                double y = entity.m_20186_() + entity.m_20206_() * heightMul;

                WyHelper.spawnParticleEffect(CartParticleEffects.FLAME_ON.get(), entity, x, y, z);
            	
            	// Logic for flame on        
            	this.defensiveStats.applyModifiers(entity);
                // The speed set is removed in the same tick the defensive set is applied, so the
                // two never stack when the mode switches. The speed branch mirrors this, and
                // normal mode removes both sets.
                this.speedStats.removeModifiers(entity);
            } else if (LunarianHelper.isSpeed(entity)) {
	            // Logic for flame off
	            this.defensiveStats.removeModifiers(entity);
                this.speedStats.applyModifiers(entity);
            } else {
	            this.defensiveStats.removeModifiers(entity);
	            this.speedStats.removeModifiers(entity);
            }
        }
    }
    /**
     * Sets the target on fire for 5 seconds, credited to the attacker.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, DamageSource source, IAbility ability) {
        AbilityHelper.setSecondsOnFireBy(target, 5, entity);
		return true;
	}
    
    /**
     * Registered at priority 200 together with onHitEvent. It answers HIT only in defensive mode,
     * so the burn is tied to flame-on.
     */
    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, DamageSource source, IAbility ability) {
        if(LunarianHelper.isDefensive(entity)) return HitTriggerComponent.HitResult.HIT;
        return HitTriggerComponent.HitResult.PASS;
	}


    /**
     * The damage is returned unchanged when the level flag is set, when the ability is paused,
     * when the entity is dodging or when it is in normal mode.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float amount) {
        if (entity.m_9236_().f_46443_ || this.isPaused()) {
            return amount;
        }
        if (CombatHelper.isDodging(entity)) {
            return amount;
        }

        if(LunarianHelper.isNormal(entity)) {
        	return amount;
        }
    
        // Energy is drained before the check. 10 damage costs 8 energy, and the cut to 7.5 applies
        // only if energy is still above zero afterwards, so with 5 energy left the full 10 passes
        // through.
        if(LunarianHelper.isDefensive(entity)) {
        	addEnergy(entity, -amount * 0.8f);
        	return energy > 0 ? amount * 0.75f : amount; // 25% damage reduction
        }
      
        // In speed mode one damage type is negated entirely and every other type is raised by 10%,
        // so 10 damage becomes 11.
        if(LunarianHelper.isSpeed(entity)) {
        	if(damageSource.m_276093_(DamageTypes.f_268671_)) {
        		return 0f;
        	}
        	else {
        		return amount * 1.1f;
        	}
        }

        // Reached only when none of the three mode checks matched.
        return amount;
    }
    
    /**
     * Turns food into energy at twice nutrition times saturation. Nutrition 6 with saturation 0.6
     * gives 7.2 energy, still bounded by MAX_ENERGY.
     */
    private boolean onConsumption(LivingEntity entity, IAbility ability, int nutrition, float saturationModifier) {
        this.addEnergy(entity, nutrition * saturationModifier * 2.0f);
		return true;
	}

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(Player player, GuiGraphics graphics, int posX, int posY, LunarianModeHandlerAbility ability) {
        Minecraft mc = Minecraft.m_91087_();

    	if(LunarianHelper.isSpeed(player)) {
            RendererHelper.drawIcon(SPEED, graphics.m_280168_(), posX, posY - 38f, 0.0f,
                    32f, 32f);
    	}
		else if(LunarianHelper.isDefensive(player)) {
            ResourceLocation location = FLAMES[animationCount];

            if (this.animationInterval.canTick()) {
                // Moves at most one frame per animation interval and wraps from 7 back to 0,
                // matching the eight entries of FLAMES.
                this.animationCount = ++this.animationCount % 8; // up to 8 frames only
            }

            location = FLAMES[animationCount];

            RendererHelper.drawIcon(location, graphics.m_280168_(), posX, posY - 38f, 0.0f,
                    32f, 32f);

            DecimalFormat energyFormat = new DecimalFormat("#0.0");
            // Shows one decimal place, so 73.46 appears as 73.5. The value is read from the
            // ability passed in by the gauge.
            String energy = energyFormat.format(ability.energy);

            // Centers the text on posX + 15 by subtracting half the string's width.
            RendererHelper.drawStringWithBorder(mc.f_91062_, graphics, energy,
                    posX + 15 - mc.f_91062_.m_92895_(energy) / 2,
                    posY - 25, Color.WHITE.getRGB());
		}
    }

    /**
     * Adds a signed delta with the total bounded by 0 and MAX_ENERGY. For players it then sends
     * the ability's NBT so the gauge sees the new value; the packet goes out on every call, even
     * when the value did not change.
     */
    public void addEnergy(LivingEntity entity, double energy) {
        this.energy = Mth.m_14008_(this.energy + energy, 0.0D, MAX_ENERGY);
        if (entity instanceof Player) {
            ModNetwork.sendTo(new SUpdateAbilityNBTPacket(entity, this), (Player) entity);
        }
    }

    @Override
    public void saveAdditional(CompoundTag nbt) {
        // Only energy is saved. The stat modifiers are worked out again from the mode on the next
        // passive tick.
        nbt.m_128347_("energy", this.energy);
    }

    @Override
    public void loadAdditional(CompoundTag nbt) {
        this.energy = nbt.m_128459_("energy");
    }

    /**
     * Unlocking needs the Lunarian race, at least DORIKI (500) doriki and 3 martial arts training
     * points. Unlocking spends those 3 points and then grants this ability.
     */
    private static AbilityNode createNode(LivingEntity entity) {
        AbilityNode flameOn = new AbilityNode(INSTANCE.get().getLocalizedName(),
                INSTANCE.get().getIcon(), new AbilityNode.NodePos(28f, 8f));
        NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
        NodeUnlockCondition unlockCondition = isLunarian.and(TrainingPointsUnlockCondition.martialArts(3f));
        NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(3f).andThen(UnlockAbilityAction.unlock(INSTANCE));

        flameOn.setUnlockRule(unlockCondition, unlockAction);
        return flameOn;
    }



    private final ConsumptionComponent consumptionComponent = new ConsumptionComponent(this)
            .addConsumptionEvent(this::onConsumption);

    /**
     * Starts full, and saveAdditional and loadAdditional carry it across saves.
     */
    private double energy = MAX_ENERGY;
    /**
     * Shared by both regeneration branches in duringPassiveEvent, so at most one energy gain
     * happens per interval whatever the combat state.
     */
    private Interval regenerationInterval = new Interval(10);
    private static final int MAX_ENERGY = 100;
    /**
     * Both events use priority 200. tryHitEvent decides whether onHitEvent's burn applies.
     */
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
            .addTryHitEvent(200, this::tryHitEvent)
            .addOnHitEvent(200, this::onHitEvent);

    
    /**
     * Paces the gauge's flame animation independently of regenerationInterval.
     */
    private Interval animationInterval = new Interval(10);

    public static final ResourceLocation FLAME0   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_0.png");
    public static final ResourceLocation FLAME1   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_1.png"); 
    public static final ResourceLocation FLAME2   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_2.png"); 
    public static final ResourceLocation FLAME3   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_3.png"); 
    public static final ResourceLocation FLAME4   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_4.png");  
    public static final ResourceLocation FLAME5   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_5.png");
    public static final ResourceLocation FLAME6   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_6.png");
    public static final ResourceLocation FLAME7   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_7.png");

    /**
     * The array order is the frame order. Its length of 8 must match the modulus in renderGauge.
     */
    private static final ResourceLocation[] FLAMES = {FLAME0, FLAME1, FLAME2, FLAME3, FLAME4, FLAME5, FLAME6, FLAME7};

    /**
     * Index into FLAMES, kept in 0..7 by the wrap in renderGauge.
     */
    private int animationCount = 0;
    

    public static final ResourceLocation SPEED   = ResourceLocation.fromNamespaceAndPath("cartaddon",
            "textures/abilities/lunarian/flame_off.png");
    
    private static final AbilityAttributeModifier S_ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("740a530b-bfd2-47a3-8aac-c715ca06c9a0"), INSTANCE, "Flame Off Attack Speed Modifier", 1,
            AttributeModifier.Operation.ADDITION);

    /**
     * MULTIPLY_BASE with 2 adds twice the base speed, so a base of 0.1 gains 0.2 and roughly
     * triples.
     */
    private static final AbilityAttributeModifier S_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("b1c816da-87bd-414d-8933-0675eb210a08"), INSTANCE, "Flame Off Movement Speed Modifier", 2,
            AttributeModifier.Operation.MULTIPLY_BASE);

    private static final AbilityAttributeModifier S_JUMP_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("c7b4dbdc-3e7e-4abd-aeba-b8aedc79050a"), INSTANCE, "Flame Off Jump Modifier", 3,
            AttributeModifier.Operation.ADDITION);

    /**
     * The minimum doriki checked by createNode.
     */
    private static final int DORIKI = 500; 
}
