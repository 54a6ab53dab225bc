// Stand-in for Forge's ForgeRegistry: one registry's id<->value maps; all registries by their key.
package net.minecraftforge.registries;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Unlike Forge, a value may be registered under two ids here, getKey then giving the later; an
 * unknown id gives null, never a default like air for items.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private boolean frozen;

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    // After vanilla's bootstrap a registry takes entries only while its own RegisterEvent runs.
    public static void freezeAllBut(ResourceKey<?> open) { REGISTRIES.values().forEach(r -> r.frozen = !r.key.equals(open)); }

    public synchronized void register(ResourceLocation id, V value) {
        if (frozen) throw new IllegalStateException("Registry " + key.m_135782_() + " is frozen, " + id + " added too late");
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate registration " + id + " in " + key.m_135782_());
        values.put(id, value);
        keys.put(value, id);
    }

    public synchronized V getValue(ResourceLocation id) { return values.get(id); }
    public synchronized ResourceLocation getKey(V value) { return keys.get(value); }
    public synchronized boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    public synchronized Set<ResourceLocation> getKeys() { return Set.copyOf(values.keySet()); }
}
