// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    /**
     * Builds no slots; player inventory and row count go unused.
     */
    public ChestMenu(MenuType<?> type, int id, Inventory playerInventory, Container container, int rows) { super(type, id); this.container = container; }
    public Container m_39261_() { return container; }
    public boolean m_6875_(Player player) { return container.m_6542_(player); }
}
