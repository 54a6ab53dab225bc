// Stand-in for Minecraft 1.20.1's LevelHeightAccessor: the level members the mod and the stand-in call.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();
}
