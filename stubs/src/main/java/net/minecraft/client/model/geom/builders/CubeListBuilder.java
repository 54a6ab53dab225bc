// Stand-in for Minecraft 1.20.1's CubeListBuilder: collects boxes with their texture offsets.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<float[]> cubes = new ArrayList<>();
    private int u, v;
    /**
     * Never set here, so boxes always bake unmirrored; Minecraft's CubeListBuilder sets it through
     * mirror().
     */
    private boolean mirror;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) {
        cubes.add(new float[] {u, v, x, y, z, w, h, d, def.grow, mirror ? 1 : 0});
        return this;
    }

    static ModelPart.Cube bake(float[] c, int texW, int texH) {
        return new ModelPart.Cube((int) c[0], (int) c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9] == 1, texW, texH);
    }
}
