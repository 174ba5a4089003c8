/*
 * Swaps the positions of the user and the living entity found by a ray trace of up to RANGE, then
 * plays a teleport sound and starts the cooldown, all within one use event. If the trace finds a
 * block, nothing, or a non-living entity, the use ends with no swap and no cooldown.
 */
package net.talronix.cartaddon.abilities.wapu;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SwitchUpAbility extends Ability {
    /**
     * Float constants passed both to the tooltips and to the runtime calls.
     */
    private static final float COOLDOWN = 100;
    private static final float RANGE = 20;

    public static final RegistryObject<AbilityCore<SwitchUpAbility>> INSTANCE =
            CartModRegistry.registerAbility("switch_up", "Switch Up",
                    (id, name) -> new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, SwitchUpAbility::new)
                            .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                                    ImmutablePair.of("The user switches places with the target they are looking at.", null)))
                            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                    CooldownComponent.getTooltip(COOLDOWN),
                                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
                            .build("cartaddon"));

    public SwitchUpAbility(AbilityCore<SwitchUpAbility> core) {
        super(core);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Both pattern checks must succeed: the trace result must be an EntityHitResult, and its
        // m_82443_ value must be a LivingEntity, which is bound as target.
        if (WyHelper.rayTraceBlocksAndEntities(entity, RANGE) instanceof EntityHitResult hit && hit.m_82443_() instanceof LivingEntity target) {
            // Swap positions with the target
            Vec3 temp = entity.m_20182_();
            // temp was read before this move because the user's position changes here, and the
            // target needs the old one.
            entity.m_8127_();
            // The user takes the target's current coordinates. The target has not moved yet, so
            // these are still its original place.
            entity.m_20324_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            target.m_8127_();
            // The target goes to the user's saved starting point, which completes the swap.
            target.m_20324_(temp.f_82479_, temp.f_82480_, temp.f_82481_);
            // The sound plays at the user's new position, which is where the target stood.
            entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.TELEPORT_SFX.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
            // The cooldown of 100 starts only after a successful swap.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
