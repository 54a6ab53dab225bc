// Stand-in for Forge's ModList: the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static ModList instance = new ModList(Set.of());
    private final Set<String> modIds;

    public ModList(Set<String> modIds) { this.modIds = Set.copyOf(modIds); }

    public static ModList get() { return instance; }
    public static void set(ModList list) { instance = list; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
