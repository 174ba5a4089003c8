/*
 * Teleports the user to a block found by a ray trace of up to RANGE and carries along the single
 * nearest living entity from within TAG_RANGE of the starting spot, keeping that entity's offset
 * from the user. The steps run in a fixed order: candidates are collected first, then the user
 * moves, then the chosen target is placed relative to the destination. The teleport sound and the
 * cooldown follow on every use.
 */
package net.talronix.cartaddon.abilities.wapu;

import java.util.List;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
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
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TagAlongAbility extends Ability {
    private static final float COOLDOWN = 200;
    private static final float RANGE = 20;
    /**
     * Radius used to pick up candidates. Only the nearest of them is moved.
     */
    private static final float TAG_RANGE = 4;

    public static final RegistryObject<AbilityCore<TagAlongAbility>> INSTANCE =
            CartModRegistry.registerAbility("tag_along", "Tag Along",
                    (id, name) -> new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, TagAlongAbility::new)
                            .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                                    ImmutablePair.of("The user warps to the block they are looking at, taking the nearest entity along.", null)))
                            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                    CooldownComponent.getTooltip(COOLDOWN),
                                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
                            .build("cartaddon"));

    /**
     * Used only to gather the candidates around the user.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public TagAlongAbility(AbilityCore<TagAlongAbility> core) {
        super(core);
        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        Vec3 start = entity.m_20182_();
        // Collected before the user moves, so the search covers the starting spot and not the
        // destination.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, TAG_RANGE);
        // The block found along the ray trace, up to RANGE, 20.
        BlockPos pos = WyHelper.rayTraceBlockSafe(entity, RANGE);
        // Centres the destination on x and z by adding 0.5 while keeping the block's y. For
        // example, block (10, 64, -3) gives (10.5, 64, -2.5).
        Vec3 dest = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);

        entity.m_8127_();
        entity.m_20324_(dest.f_82479_, dest.f_82480_, dest.f_82481_);

        // The nearest target keeps its place beside the user
        if (!targets.isEmpty()) {
            // Sorted by distance from start, the position before the teleport, so index 0 is the
            // entity that was nearest the user.
            targets.sort(TargetHelper.closestComparator(start));
            LivingEntity target = targets.get(0);
            // The target keeps its offset from the user: its new position is dest plus the
            // target's position minus start. For example, start (0, 64, 0), target (2, 64, 1) and
            // dest (10.5, 70, 5.5) give (12.5, 70, 6.5).
            Vec3 newPos = dest.m_82549_(target.m_20182_().m_82546_(start));
            target.m_8127_();
            target.m_20324_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        }

        // The sound plays at the user's new position, and like the cooldown it runs whether or not
        // anyone was carried.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.TELEPORT_SFX.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        // The cooldown of 200 starts on every use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
