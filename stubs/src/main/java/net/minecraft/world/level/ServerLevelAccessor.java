// Stand-in for Minecraft 1.20.1's ServerLevelAccessor: the level members the mod and the stand-in call.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel m_6018_();
}
