// Stand-in for Minecraft 1.20.1's BossHealthOverlay with Forge's hook: each bar is drawn unless its BossEventProgress event is canceled.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation GUI_BARS_LOCATION = new ResourceLocation("textures/gui/bars.png");
    private final Minecraft minecraft;
    public final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();

    public BossHealthOverlay(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_280652_(GuiGraphics graphics) {
        int y = 12;
        for (LerpingBossEvent bar : f_93699_.values()) {
            int x = graphics.m_280182_() / 2 - 91;
            var event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, bar, x, y, 10 + minecraft.f_91062_.f_92710_);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                drawBar(graphics, x, y, bar, 182, 0);
                int fill = (int) (bar.m_142717_() * 183.0F);
                if (fill > 0) drawBar(graphics, x, y, bar, fill, 5);
                graphics.m_280430_(minecraft.f_91062_, bar.m_18861_(), graphics.m_280182_() / 2 - minecraft.f_91062_.m_92852_(bar.m_18861_()) / 2, y - 9, 0xFFFFFF);
            }
            y += event.getIncrement();
            if (y >= graphics.m_280206_() / 3) break;
        }
    }

    private static void drawBar(GuiGraphics graphics, int x, int y, BossEvent bar, int width, int vOffset) {
        graphics.m_280218_(GUI_BARS_LOCATION, x, y, 0, bar.m_18862_().ordinal() * 10 + vOffset, width, 5);
        // Drawn without enabling blending, which Minecraft's BossHealthOverlay switches on around
        // this overlay blit.
        if (bar.m_18863_() != BossEvent.BossBarOverlay.PROGRESS) graphics.m_280218_(GUI_BARS_LOCATION, x, y, 0, 80 + (bar.m_18863_().ordinal() - 1) * 10 + vOffset, width, 5);
    }
}
