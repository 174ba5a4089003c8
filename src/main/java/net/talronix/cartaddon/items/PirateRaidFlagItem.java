/*
 * Item that starts a raid at the user's block position, through the raid manager of the server
 * level, with the difficulty fixed at construction. One flag is consumed for each raid that
 * starts.
 */
package net.talronix.cartaddon.items;

import net.talronix.cartaddon.handlers.CartRaidEvents;
import net.talronix.cartaddon.raid.CartRaid;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PirateRaidFlagItem extends Item {
    /**
     * The initial 1 is always replaced by the constructor argument; the value belongs to the item,
     * so every stack of it shares it.
     */
    private int difficulty = 1;

    public PirateRaidFlagItem(int diff) {
        super(new Properties());
        difficulty = diff;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Client-side calls fall straight through to the return with the stack untouched.
        if (!world.m_5776_() && world instanceof ServerLevel && player instanceof ServerPlayer) {
            BlockPos raidPos = player.m_20183_();
            CartRaid raid = CartRaidEvents.getManager((ServerLevel) world).tryStartRaid(raidPos, difficulty);

            // A null raid means the manager refused; the player is told a raid is nearby and the
            // flag is kept.
            if (raid == null) {
                player.m_213846_(Component.m_237113_("§cA raid is happening nearby!"));
                return InteractionResultHolder.m_19090_(stack);
            }

            player.m_213846_(Component.m_237113_("§aRaid created!"));

            // Consume the flag item
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
