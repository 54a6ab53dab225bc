// Stand-in for Minecraft 1.20.1's OverlayTexture: overlay coords packed as white-flash u | hurt-red v << 16.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
