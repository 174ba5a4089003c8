/*
 * Creates a timed zone centred where the user stood when it began. A use triggers continuity for
 * DURATION; the start event records the centre, and the end event clears it and starts the
 * cooldown. Between those two events, isEntityInRoom reports whether an entity lies within RADIUS
 * of that centre. Outside them it returns false, because the centre is null.
 */
package net.talronix.cartaddon.abilities.uta;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;

public class WorldofEndlessSongAbility extends Ability {

    /**
     * COOLDOWN, DURATION and RADIUS feed both the tooltip lines and the runtime calls.
     */
    private static final int COOLDOWN = 1200;
    private static final int DURATION = 600;
    private static final float RADIUS = 20f;

    public static final RegistryObject<AbilityCore<WorldofEndlessSongAbility>> INSTANCE = CartModRegistry.registerAbility("world_of_endless_song",
            "World of Endless Song", (id, name) -> new AbilityCore.Builder<>(
                    id,
                    name,
                    AbilityCategory.DEVIL_FRUITS,
                    WorldofEndlessSongAbility::new)
                .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                        ImmutablePair.of("The user creates a song world around them, inside which their Harmony Meter fills faster.", null)))
                .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(DURATION),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
                .build("cartaddon"));

    /**
     * Only start and end events are hooked, so nothing runs on each tick of the zone.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);

    /**
     * Set only between onStart and onEnd, with null meaning no zone is active. It is held per
     * ability instance and fixed at the start position, so the zone stays put while the user
     * moves.
     */
    private Vec3 roomCenter;

    public WorldofEndlessSongAbility(AbilityCore<WorldofEndlessSongAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Continuity is triggered with DURATION, 600.
        this.continuousComponent.triggerContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        this.roomCenter = entity.m_20182_();
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        this.roomCenter = null;
        // The cooldown of 1200 starts only once the zone ends.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public boolean isEntityInRoom(LivingEntity entity) {
        // Returns false while no zone exists. Otherwise the value is compared against RADIUS *
        // RADIUS, 400, and a value on the boundary counts as inside. For example, an entity 12
        // along x and 16 along z from the centre gives 144 + 256 = 400 and is in the room.
        return this.roomCenter != null && entity.m_20182_().m_82546_(this.roomCenter).m_82556_() <= RADIUS * RADIUS;
    }
}
