// Stand-in for Minecraft 1.20.1's LevelAccessor: the level members the mod and the stand-in call.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends LevelReader, LevelWriter {
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);
    Difficulty m_46791_();
    LevelData m_6106_();
}
