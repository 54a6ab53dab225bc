// Stand-in for Minecraft 1.20.1's LevelData: weather flags and difficulty.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public class LevelData {
    private boolean raining, thundering;
    private Difficulty difficulty = Difficulty.NORMAL;

    public boolean m_6533_() { return raining; }
    public void m_5565_(boolean raining) { this.raining = raining; }
    /**
     * Thundering has no setter in this stub, so it stays false; vanilla server level data can set
     * it.
     */
    public boolean m_6534_() { return thundering; }
    public Difficulty m_5472_() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
}
