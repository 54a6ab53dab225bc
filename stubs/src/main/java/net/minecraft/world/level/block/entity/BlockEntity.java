// Stand-in for Minecraft 1.20.1's BlockEntity: a position and the block state there.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEntity(BlockPos pos, BlockState state) { this.pos = pos; this.state = state; }

    public BlockState m_58900_() { return state; }
}
