// Stand-in for Minecraft 1.20.1's RandomSource: a seeded java.util.Random behind the called members.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    static RandomSource m_216335_(long seed) {
        // Backed by java.util.Random; Minecraft's seeded source is its own LegacyRandomSource
        // class.
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188500_() { return random.nextDouble(); }
            public double m_188583_() { return random.nextGaussian(); }
            public long m_188505_() { return random.nextLong(); }
            public void m_188584_(long s) { random.setSeed(s); }
        };
    }

    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    double m_188583_();
    long m_188505_();
    void m_188584_(long seed);

    default int m_216339_(int min, int maxExclusive) { return min + m_188503_(maxExclusive - min); }
}
