/*
 * Implements a charged twin-barrel shot: using the ability only starts a charge, and when the
 * charge ends the user fires once at everything in a short line ahead. The charge component's
 * start, tick and end callbacks carry the whole flow. They start the animation, hold the user
 * still each tick, and at the end deal damage, stun targets that were hit, scatter particles, wear
 * both held stacks and start the cooldown. INSTANCE builds the registered core with its tooltip
 * and node factory, and createNode sets the skill-tree prerequisite and training-point cost.
 */
package net.talronix.cartaddon.abilities.twinbarrel;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.init.CartFightingStyles;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredStyleUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class PointBlankAbility extends Ability 
{

    /**
     * CHARGE_TIME, COOLDOWN, DAMAGE and RANGE each feed both the tooltip and the runtime call, so
     * changing one keeps the description in step; WIDTH is used only by the line search.
     */
    private static final float CHARGE_TIME = 12.5F;
    private static final float COOLDOWN = 300F;
    private static final float DAMAGE = 50.0F;
    private static final float RANGE = 3.25F;
    private static final float WIDTH = 2.5F;

    /**
     * Hits from this ability are tagged as a bullet source with imbuing haki nature, and the §4…§r
     * formatting codes colour only the Fruitless note in the description.
     */
    public static final RegistryObject<AbilityCore<PointBlankAbility>> INSTANCE =
        CartModRegistry.registerAbility("point_blank", "Point Blank",
            (id, name) -> new AbilityCore.Builder<PointBlankAbility>(id, name, AbilityCategory.STYLE, PointBlankAbility::new)
                .addDescriptionLine(
                    CartAbilityHelper.registerDescriptionText("cartaddon", id,
                        ImmutablePair.of(""
                            + "The user fires a heavy point blank shot, doing massive damage and stunning their target. "
                            + "(§4Fruitless§r)", 
                            null)
                    ))
                .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE), 
                    ChargeComponent.getTooltip(CHARGE_TIME), 
                    CooldownComponent.getTooltip(COOLDOWN), 
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
                )
                .setNodeFactories(PointBlankAbility::createNode)
                .setSourceHakiNature(SourceHakiNature.IMBUING)
				.setSourceType(SourceType.BULLET)
                .build("cartaddon"));

	private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;
	private final PoolComponent poolComponent;

    /**
     * Every component is created with this ability as owner and then registered through
     * addComponents; the pool component places the ability in the GRAB_ABILITY pool.
     */
    public PointBlankAbility(AbilityCore<PointBlankAbility> core) {
        super(core);
		this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::duringChargeEvent)
                .addEndEvent(this::stopChargeEvent);
        this.animationComponent = new AnimationComponent(this);
        this.damageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

        this.addComponents(this.poolComponent, this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
        // Both can-use checks are referenced by method; their logic lives in
        // CartAbilityUseConditions.
        this.addCanUseCheck(CartAbilityUseConditions::requiresTwinBarrel);
		this.addCanUseCheck(CartAbilityUseConditions::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

	 /**
	  * Use only begins the charge; nothing is damaged until the charge component fires
	  * stopChargeEvent.
	  */
	 private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // The MOVEMENT_BLOCKED instance lasts 4 ticks at amplifier 0 with hidden particles;
        // refreshing it each charge tick keeps the user held for the whole charge and lets it
        // lapse within 4 ticks afterwards.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 4, 0, false, false));
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.GENERIC_EXPLOSION.get(), SoundSource.PLAYERS, 2.0F, 1.5F + entity.m_217043_().m_188501_() / 3.0F);
        
        // Targets come from a line RANGE (3.25) long and WIDTH (2.5) wide; only a target whose
        // hurtTarget call returns true gets the 20-tick MOVEMENT_BLOCKED stun.
        for(LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH)) {
			if (this.damageComponent.hurtTarget(entity, target, DAMAGE)) {
				target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			}
		}

        // Five bursts land at ray-trace hit points, each trace 1 or 2 long because
        // (int)(Math.random()*2+1) truncates values in [1, 3); the f_46443_ check guards the
        // ServerLevel cast.
        for (int i = 0; i < 5; i++) {
			if (!entity.m_9236_().f_46443_) {
				int range = (int) (Math.random() * 2 + 1);
				HitResult hitResult = WyHelper.rayTraceBlocksAndEntities(entity, range);
				double x = hitResult.m_82450_().f_82479_;
				double z = hitResult.m_82450_().f_82481_;
				double y = hitResult.m_82450_().f_82480_;
				// ran spans 1 to 100, so 1–49 (49%) picks the first particle type and 50–100 (51%)
				// the second.
				int ran = (int) (Math.random() * 100 + 1);
				if (ran < 50) {
					WyHelper.spawnParticles(ParticleTypes.f_123762_, (ServerLevel) entity.m_9236_(), x, y, z);
				} else {
					WyHelper.spawnParticles(ParticleTypes.f_123759_, (ServerLevel) entity.m_9236_(), x, y, z);
				}
			}
		}

        // Wear down both held weapons
        if (entity instanceof Player player) {
			// Only Player users take wear; each hand's stack gets m_41622_ with 1, and its
			// callback passes that hand's slot to m_21166_.
			ItemStack stack = player.m_21205_();
            stack.m_41622_(1, entity, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
			stack = player.m_21206_();
            stack.m_41622_(1, entity, (user) -> {
                user.m_21166_(EquipmentSlot.OFFHAND);
            });
		}

        // The cooldown (inherited from Ability) starts only after every effect has run, so it
        // counts from the end of the charge rather than from use.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

    }

    /**
     * Places the node at (25, -2) behind the Dangirigan node; unlocking needs the twin-barrel
     * style and 5 accuracy points, and the action subtracts those same 5 before unlocking
     * INSTANCE.
     */
    private static AbilityNode createNode(LivingEntity entity) {
        AbilityNode pointBlank = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(),
            new AbilityNode.NodePos(25F, -2F));

        pointBlank.addPrerequisites(DangiriganAbility.INSTANCE.get().getNode(entity));
		
        NodeUnlockCondition isTwinBarrel = RequiredStyleUnlockCondition.requires(CartFightingStyles.TWIN_BARREL.get());
        NodeUnlockCondition unlockCondition = isTwinBarrel
            .and(TrainingPointsUnlockCondition.accuracy(5F));

        NodeUnlockAction unlockAction = SubtractPointsAction.accuracy(5F)
            .andThen(UnlockAbilityAction.unlock(INSTANCE));
        
        pointBlank.setUnlockRule(unlockCondition, unlockAction);

        return pointBlank;
    }
    
}
