// Stand-in for Minecraft 1.20.1's GameRules: the boolean rules the mod and the stand-in read, with vanilla defaults.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    public static final Key<BooleanValue> f_46150_ = new Key<>("doWeatherCycle", true);
    public static final Key<BooleanValue> f_46127_ = new Key<>("universalAnger", false);
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue)); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public record Key<T>(String id, boolean defaultValue) {
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean m_46223_() { return value; }
        /**
         * The server is ignored and no change callback runs, unlike Minecraft.
         */
        public void m_46246_(boolean value, Object server) { this.value = value; }
    }
}
