// Stand-in for Minecraft 1.20.1's BufferBuilder: keeps each finished vertex in a list instead of a GPU buffer.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(Vector3f pos, int color, float u, float v, int overlay, int light, Vector3f normal) { }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos, normal;
    private float u, v;
    private int color, overlay, light;

    public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { pos = m.transformPosition(new Vector3f(x, y, z)); return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { color = a << 24 | r << 16 | g << 8 | b; return this; }
    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    public VertexConsumer m_86008_(int overlay) { this.overlay = overlay; return this; }
    public VertexConsumer m_85969_(int light) { this.light = light; return this; }
    public VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { normal = m.transform(new Vector3f(x, y, z)); return this; }
    /**
     * Ends the vertex without checking that all elements were set, so it reuses earlier values;
     * Minecraft's BufferBuilder throws IllegalStateException instead.
     */
    public void m_5752_() { vertices.add(new Vertex(pos, color, u, v, overlay, light, normal)); }
}
