// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50493_.m_49966_();
    public int f_31942_;
    public boolean f_31943_ = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity e = new FallingBlockEntity(EntityType.f_20450_, level);
        e.blockState = state;
        e.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(e);
        return e;
    }

    protected double gravity() { return 0.04; }

    public void m_8119_() {
        if (blockState.m_60795_()) { m_146870_(); return; }
        f_31942_++;
        super.m_8119_();
        if (m_20096_()) {
            BlockPos pos = m_20183_();
            // When the block cannot be placed it simply vanishes, where Minecraft may drop it as
            // an item instead.
            if (!m_9236_().m_8055_(pos).m_280296_()) m_9236_().m_7731_(pos, blockState, 3);
            m_146870_();
        } else if (f_31942_ > 600) m_146870_();
    }
}
