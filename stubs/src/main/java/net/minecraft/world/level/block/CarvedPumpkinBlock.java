// Stand-in for Minecraft 1.20.1's CarvedPumpkinBlock: clearing and updating the blocks of a matched summoning pattern.
package net.minecraft.world.level.block;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.pattern.*;

public class CarvedPumpkinBlock {
    public static void m_245585_(Level level, BlockPattern.BlockPatternMatch match) {
        for (BlockInWorld block : match.blocks()) level.m_7731_(block.m_61176_(), Blocks.f_50016_.m_49966_(), 2);
    }

    public static void m_246758_(Level level, BlockPattern.BlockPatternMatch match) {
        for (BlockInWorld block : match.blocks()) level.m_6289_(block.m_61176_(), Blocks.f_50016_);
    }
}
