// Stand-in for Minecraft 1.20.1's TagKey: a tag id whose members are read from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
    private static final Pattern VALUE = Pattern.compile("\"(#?[a-z0-9_.\\-]+:[a-z0-9_./\\-]+)\"");

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    /**
     * Minecraft's TagKey has no such method; membership goes through registry holders.
     */
    public boolean contains(ResourceLocation id) { return id != null && members(folder(), location).contains(id); }

    private String folder() {
        String name = registry.m_135782_().m_135815_();
        return name.equals("damage_type") ? name : name + "s";
    }

    private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
        return LOADED.computeIfAbsent(folder + "/" + tag, k -> {
            Set<ResourceLocation> set = new HashSet<>();
            try {
                // Every matching file is merged, so a "replace" flag is ignored, and ids without a
                // namespace never match.
                Enumeration<URL> files = TagKey.class.getClassLoader().getResources("data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json");
                while (files.hasMoreElements()) {
                    try (InputStream in = files.nextElement().openStream()) {
                        Matcher m = VALUE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) {
                            String v = m.group(1);
                            if (v.startsWith("#")) set.addAll(members(folder, new ResourceLocation(v.substring(1))));
                            else set.add(new ResourceLocation(v));
                        }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return set;
        });
    }
}
