/*
 * Minimal ability template: it registers an "example" devil-fruit ability whose only use behaviour
 * is starting a 30-unit cooldown, with an animation component attached.
 */
package net.talronix.cartaddon.abilities;

import net.talronix.cartaddon.CartModMain;
import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;

public class ExampleAbility extends Ability {

    /**
     * Used both for the tooltip line and for the cooldown started on use, so one edit keeps them
     * in step.
     */
    private static final float COOLDOWN = 30;

    /**
     * The builder lambda receives the id and display name from the registry helper; the
     * description text is registered under the mod id, and the advanced tooltip shows a blank line
     * followed by the cooldown.
     */
    public static final RegistryObject<AbilityCore<ExampleAbility>> INSTANCE = CartModRegistry.registerAbility("example", "Example", (id, name) -> new AbilityCore.Builder<ExampleAbility>(id, name, AbilityCategory.DEVIL_FRUITS, ExampleAbility::new)
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText(CartModMain.MODID, id, ImmutablePair.of("Example description", null)))
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN)
                    )
                    .build(CartModMain.MODID));


    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ExampleAbility(AbilityCore<ExampleAbility> core) {
        super(core);
        this.addComponents(
                this.animationComponent
        );
        // The use event does nothing but start the cooldown; cooldownComponent comes from the
        // Ability base class, not from addComponents.
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
