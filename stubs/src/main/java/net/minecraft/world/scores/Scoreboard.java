// Stand-in for Minecraft 1.20.1's Scoreboard: teams and which scoreboard name belongs to which team.
package net.minecraft.world.scores;

import java.util.*;
import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public PlayerTeam m_83492_(String name) { return teams.computeIfAbsent(name, PlayerTeam::new); }

    public boolean m_6546_(String player, PlayerTeam team) {
        teamsByPlayer.put(player, team);
        return true;
    }

    @Nullable public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
}
