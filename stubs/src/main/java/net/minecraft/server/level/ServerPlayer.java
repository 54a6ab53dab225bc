// Stand-in for Minecraft 1.20.1's ServerPlayer: a player in a server level with a game mode and the boss bars sent to it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public boolean m_143403_(GameType gameMode) { this.gameMode = gameMode; return true; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
