// Stand-in for Minecraft 1.20.1's Mth: the maths helpers the mod calls, on java.lang.Math.
package net.minecraft.util;

public class Mth {
    /**
     * Sine and cosine are exact here; Minecraft's come from a lookup table, so results differ
     * slightly.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }
    public static float m_14089_(float f) { return (float) Math.cos(f); }
    public static float m_14116_(float f) { return (float) Math.sqrt(f); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
