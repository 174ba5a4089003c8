/*
 * Teleports the user to the centre of a block found by a ray trace of up to RANGE, then plays the
 * teleport sound and starts the cooldown. It is the same move as TagAlongAbility but takes no one
 * along. It adds no can-use check of its own, so every use that reaches the event warps the user
 * and starts the cooldown.
 */
package net.talronix.cartaddon.abilities.wapu;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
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

public class WarpAbility extends Ability {
    /**
     * Shared by the tooltip lines and by startCooldown, so the text matches the behavior.
     */
    private static final float COOLDOWN = 100;
    private static final float RANGE = 20;

    public static final RegistryObject<AbilityCore<WarpAbility>> INSTANCE =
            CartModRegistry.registerAbility("warp", "Warp",
                    (id, name) -> new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, WarpAbility::new)
                            .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                                    ImmutablePair.of("The user warps to the block they are looking at.", null)))
                            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                    CooldownComponent.getTooltip(COOLDOWN),
                                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
                            .build("cartaddon"));

    public WarpAbility(AbilityCore<WarpAbility> core) {
        super(core);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The ray trace reaches up to RANGE, 20.
        BlockPos pos = WyHelper.rayTraceBlockSafe(entity, RANGE);
        entity.m_8127_();
        // Adds 0.5 to x and z so the user stands in the middle of the block, while y is taken from
        // the block itself. For example, block (10, 64, -3) becomes (10.5, 64, -2.5).
        entity.m_20324_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        // Played after the move, so the sound comes from the destination and not the starting
        // point.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.TELEPORT_SFX.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        // The cooldown of 100 starts on every use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
