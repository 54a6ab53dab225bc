// Stand-in for Minecraft 1.20.1's ResourceLocation: a namespace:path id.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /**
     * No character check here; Minecraft throws on invalid ids.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        this.namespace = i < 0 ? "minecraft" : id.substring(0, i);
        this.path = id.substring(i + 1);
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }

    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    public int hashCode() { return toString().hashCode(); }
    /**
     * Sorts by the full string; Minecraft compares paths first.
     */
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
