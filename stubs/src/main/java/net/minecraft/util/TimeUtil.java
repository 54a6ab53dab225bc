// Stand-in for Minecraft 1.20.1's TimeUtil: a seconds range as a UniformInt of ticks.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    public static UniformInt m_145020_(int minSec, int maxSec) { return UniformInt.m_146622_(minSec * 20, maxSec * 20); }
}
