package net.talronix.cartaddon.abilities.inubakedanuki.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class DanukiContainer extends ChestMenu {

    /**
     * Must match DanukiInventory.SIZE: 3 chest rows of 9 give 27 slots.
     */
    private static final int ROWS = 3;

    private final DanukiInventory danukiInventory;

    public DanukiContainer(int windowId, Inventory playerInventory, DanukiInventory danukiInventory) {
        super(MenuType.f_39959_, windowId, playerInventory, danukiInventory, ROWS);
        
        this.danukiInventory = danukiInventory;
        this.danukiInventory.m_5856_(playerInventory.f_35978_); // Start the container
    }

    @Override
    public void m_6877_(Player pPlayer) { // Called when the menu is closed; the pouch contents are persisted here.
        // Without the save below, any changes are lost, because DanukiInventory rebuilds its
        // contents from persistent data whenever it is constructed.
        super.m_6877_(pPlayer);
        this.danukiInventory.m_5785_(pPlayer); // Stop the container
        this.danukiInventory.save(pPlayer); // Save the inventory to the player's persistent data
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // The menu stays valid no matter the player's state or position.
        return true;
    }
}
