// Stand-in for Minecraft 1.20.1's SkullBlockEntity: the block entity of a placed skull.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SkullBlockEntity extends BlockEntity {
    public SkullBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
}
