// Stand-in for the companion library's MainConfig: its settings as plain static fields.
package com.braviren.braviren.config;

import java.util.*;

public class MainConfig {
    public static boolean SameFactionAvoidDamage = true;
    public static List<String> HasPercentageDamage = new ArrayList<>();
    public static List<String> HasDamageCap = new ArrayList<>();
    public static List<String> HasDamageCooldownTick = new ArrayList<>();
}
