// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    final boolean solid, liquid;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid, boolean liquid) { this.solid = solid; this.liquid = liquid; }
    public BlockState m_49966_() { return defaultState; }
    public boolean isSolid() { return solid; }
    public boolean isLiquid() { return liquid; }
    public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
