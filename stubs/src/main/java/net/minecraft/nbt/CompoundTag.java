// Stand-in for Minecraft 1.20.1's CompoundTag: a map of typed values, missing keys read as zero.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128376_(String key, short v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    /**
     * Keeps the UUID object itself, where Minecraft stores it as an array of four ints.
     */
    public void m_128362_(String key, UUID v) { values.put(key, v); }

    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    public int m_128451_(String key) { return num(key).intValue(); }
    public short m_128448_(String key) { return num(key).shortValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
}
