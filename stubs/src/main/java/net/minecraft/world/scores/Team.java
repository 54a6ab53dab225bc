// Stand-in for Minecraft 1.20.1's Team: a team is allied to itself.
package net.minecraft.world.scores;

public abstract class Team {
    public boolean m_83536_(Team other) { return this == other; }
}
