// Stand-in for Minecraft 1.20.1's LevelReader: the level members the mod and the stand-in call.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter, LevelHeightAccessor, EntityGetter {
    boolean m_5776_();
}
