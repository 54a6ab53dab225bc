// Stand-in for Minecraft 1.20.1's GuiGraphics: records the blits and strings a screen draws.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { }
    public record Text(String text, int x, int y, int color) { }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    private final int width, height;

    /**
     * The size comes from the constructor here, while Minecraft's GuiGraphics reads it from the
     * window's GUI-scaled size.
     */
    public GuiGraphics(int guiWidth, int guiHeight) { width = guiWidth; height = guiHeight; }

    public int m_280182_() { return width; }
    public int m_280206_() { return height; }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blits.add(new Blit(texture, x, y, u, v, width, height)); }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        strings.add(new Text(text.getString(), x, y, color));
        return x + font.m_92852_(text) + 1;
    }
}
