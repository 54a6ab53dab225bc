// Stand-in for Minecraft 1.20.1's BlockInWorld: a position in a level and its state.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInWorld {
    private final Level level;
    private final BlockPos pos;

    public BlockInWorld(Level level, BlockPos pos) { this.level = level; this.pos = pos; }

    public BlockPos m_61176_() { return pos; }
    public BlockState m_61168_() { return level.m_8055_(pos); }
}
