/*
 * Holds a 27-slot item container that is filled from the owner's persistent data when constructed
 * and written back only when save is called. Both directions use one list under NBT_KEY, storing a
 * Slot byte with each stack.
 */
package net.talronix.cartaddon.abilities.inubakedanuki.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DanukiInventory extends SimpleContainer {

    public static final String NBT_KEY = "DanukiPouchInventory";

    public static final int SIZE = 27;


    public DanukiInventory(Player owner) {
        super(SIZE);
        load(owner);
    }

    private void load(Player owner) {
        CompoundTag data = owner.getPersistentData();
        // A missing key or a tag that is not a list (type 9) leaves every slot empty.
        if (!data.m_128425_(NBT_KEY, 9)) {
            return;
        }

        ListTag items = data.m_128437_(NBT_KEY, 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag nbt = items.m_128728_(i);
            // The byte is masked to 0-255, so a stored -1 reads as 255, which the SIZE check then
            // skips.
            int slot = nbt.m_128445_("Slot") & 255;

            if (slot < SIZE) {
                m_6836_(slot, ItemStack.m_41712_(nbt));
            }
        }
    }

    public void save(Player owner) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < SIZE; slot++) {
            ItemStack stack = m_8020_(slot);
            if (!stack.m_41619_()) {
                CompoundTag nbt = new CompoundTag();
                nbt.m_128344_("Slot", (byte)slot);
                stack.m_41739_(nbt);
                items.add(nbt);
            }
        }

        // Empty slots are left out, and the whole stored list is replaced on each save.
        owner.getPersistentData().m_128365_(NBT_KEY, items);
    }
}
