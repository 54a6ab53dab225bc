// Stand-in for Minecraft 1.20.1's LevelWriter: the level members the mod and the stand-in call.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean m_7967_(Entity entity);
    boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity);
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
