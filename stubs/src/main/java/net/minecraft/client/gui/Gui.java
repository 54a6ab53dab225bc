// Stand-in for Minecraft 1.20.1's Gui: the in-game HUD, here only its boss bar overlay.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui {
    private final BossHealthOverlay bossOverlay;

    public Gui(Minecraft minecraft) { bossOverlay = new BossHealthOverlay(minecraft); }

    public BossHealthOverlay m_93090_() { return bossOverlay; }
}
