/*
 * Gives Lunarian entities a usable ability that cycles a mode counter 0, 1, 2 and back to 0. It
 * stores the counter as the stack count of a StackComponent and starts a 5-second cooldown on each
 * use. getMode reads the stacks rather than the local counter. Unlocking is limited to entities
 * whose race is Lunarian.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

public class LunarianModeToggleAbility extends Ability {

    private static final float COOLDOWN = 5f;
    public static final RegistryObject<AbilityCore<LunarianModeToggleAbility>> INSTANCE = CartModRegistry.registerAbility("lunarian_mode_toggle", "Lunarian Mode Toggle",
            (abilityId, name) -> {

                Component[] description = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
                        ImmutablePair.of("Toggles the modes of Lunarian", null));
                return new AbilityCore.Builder<>(abilityId, name, AbilityCategory.RACIAL, LunarianModeToggleAbility::new)
                        .addDescriptionLine(description)
                        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                        .setUnlockCheck(LunarianModeToggleAbility::canUnlock).build("cartaddon");
            });

    /**
     * Starts at 0 stacks, which matches mode 0.
     */
    private StackComponent stackComponent = new StackComponent(this, 0);
    private int mode = 0;

    public LunarianModeToggleAbility(AbilityCore<LunarianModeToggleAbility> core) {
        super(core);
        addComponents(this.stackComponent);
        addUseEvent(this::useEvent);
    }

    /**
     * Each use advances the mode by one and 2 wraps to 0, so three uses return to the start. The
     * new value is written into the stacks before the cooldown begins.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        mode = (mode + 1) % 3;
        this.stackComponent.setStacks(entity, this, mode);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    public int getMode() {
    	return this.stackComponent.getStacks();
    }

    /**
     * Entities without the stats capability cannot unlock; otherwise their race must equal
     * CartRaces.LUNARIAN, and a missing race counts as false.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);

        if (props == null) {
            return false;
        }

        return props.getRace().map(r -> r.equals(CartRaces.LUNARIAN.get())).orElse(false);
    }
}
