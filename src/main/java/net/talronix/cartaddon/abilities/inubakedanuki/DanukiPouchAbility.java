/*
 * Registers the Danuki Pouch ability, which opens a pouch menu when a server player uses it. The
 * use event wired in the constructor builds a DanukiInventory for the player and wraps it in a
 * MenuProvider. That provider's menu factory hands the same inventory to a DanukiContainer.
 * Forge's NetworkHooks then opens the screen, and the cooldown starts last.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import javax.annotation.Nullable;

import net.talronix.cartaddon.abilities.inubakedanuki.util.DanukiContainer;
import net.talronix.cartaddon.abilities.inubakedanuki.util.DanukiInventory;
import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;

public class DanukiPouchAbility extends Ability
{
	/**
	 * Cooldown value passed to startCooldown after a menu is opened. The early return and the
	 * non-player path never reach it.
	 */
	private static final int COOLDOWN = 10;
    /**
     * Registry handle for the ability core. The builder adds the description text and a
     * required-morph tooltip naming the two CartMorphs forms, then builds under the cartaddon
     * namespace.
     */
    public static final RegistryObject<AbilityCore<DanukiPouchAbility>> INSTANCE = CartModRegistry.registerAbility("danuki_pouch", "Danuki Pouch", (id, name) -> new AbilityCore.Builder<DanukiPouchAbility>(id, name, AbilityCategory.DEVIL_FRUITS, DanukiPouchAbility::new)
    		.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id, 
    				ImmutablePair.of("Opens a pouch chest. Items stored inside persist indefinitely.", null)))
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.BAKE_DANUKI_BRAIN,CartMorphs.BAKEDANUKIWALK))
			.build("cartaddon"));

    public DanukiPouchAbility(AbilityCore<DanukiPouchAbility> core)
    {
        super(core);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Returns with no menu and no cooldown when the f_46443_ flag of the entity's level is
        // set.
        if (entity.m_9236_().f_46443_) {
            return;
        }

        // Both the menu and the cooldown sit inside this branch, so any entity that is not a
        // ServerPlayer gets neither.
        if (entity instanceof ServerPlayer player) {
            
            //get danuki inventory
            DanukiInventory danukiInventory = new DanukiInventory(player);

            // Open Menu
            final MenuProvider danukiContainerProvider = new MenuProvider() {
                
                @Override
                public Component m_5446_()
                {
                    return Component.m_237115_("container.cartaddon.danuki_pouch");
                }

                @Nullable
                @Override
                public AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player)
                {
                    return new DanukiContainer(windowID, inventory, danukiInventory);
                }
                
            };

            //Open the pouch menu for the player
            NetworkHooks.openScreen(player, danukiContainerProvider);

            cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
