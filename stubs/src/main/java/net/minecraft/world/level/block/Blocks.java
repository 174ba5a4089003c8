// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final Map<String, Block> BY_NAME = new LinkedHashMap<>();
    public static final Block f_50016_ = add("air", new Block(false, false));
    public static final Block f_50069_ = add("stone", new Block(true, false));
    public static final Block f_50493_ = add("dirt", new Block(true, false));
    public static final Block f_50440_ = add("grass_block", new GrassBlock());
    public static final Block f_50034_ = add("grass", new Block(false, false));
    public static final Block f_49990_ = add("water", new Block(false, true));

    private static Block add(String name, Block block) { BY_NAME.put(name, block); return block; }

    static class GrassBlock extends Block implements BonemealableBlock {
        GrassBlock() { super(true, false); }
        public boolean m_7370_(Level level, BlockPos pos, BlockState state, boolean isClient) { return level.m_8055_(pos.above()).m_60795_(); }
        public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
        public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
            // Makes sixteen tries within three blocks each way and places only short grass, while
            // Minecraft's bonemeal walks farther and also grows flowers.
            for (int i = 0; i < 16; i++) {
                BlockPos p = i == 0 ? pos : pos.m_7918_(random.nextInt(7) - 3, 0, random.nextInt(7) - 3);
                if (level.m_8055_(p).m_60713_(this) && level.m_8055_(p.above()).m_60795_()) level.m_7731_(p.above(), f_50034_.m_49966_(), 3);
            }
        }
    }
}
