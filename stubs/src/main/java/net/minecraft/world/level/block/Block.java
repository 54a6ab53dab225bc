// Stand-in for Minecraft 1.20.1's Block: a block kind with its single state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }
    public float f_60599_() { return f_60599_; }
}
