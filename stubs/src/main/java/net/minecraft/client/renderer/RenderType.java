// Stand-in for Minecraft 1.20.1's RenderType: a named draw state with its texture; equal when name and texture match.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture, float u, float v) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture, 0, 0); }
    public static RenderType m_110491_(ResourceLocation texture) { return new RenderType("outline", texture, 0, 0); }
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl", texture, u, v); }
    public static RenderType m_110502_() { return new RenderType("lightning", null, 0, 0); }

    /**
     * Swirls that differ only in u and v compare equal here; Minecraft builds a new render type on
     * each energySwirl call.
     */
    public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture); }
    public int hashCode() { return Objects.hash(name, texture); }
    public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
