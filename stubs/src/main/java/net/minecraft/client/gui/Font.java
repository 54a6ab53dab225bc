// Stand-in for Minecraft 1.20.1's Font: fixed-width metrics, 6 px per character and 9 px lines.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92710_ = 9;

    public int m_92852_(Component text) { return text.getString().length() * 6; }
}
