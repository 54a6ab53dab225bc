// Stand-in for Minecraft 1.20.1's ModelPart: a posed tree of boxes that emits their quads to a VertexConsumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public void m_104227_(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; }

    /**
     * A missing child raises NullPointerException here, where Minecraft's ModelPart throws
     * NoSuchElementException with the same message.
     */
    public ModelPart m_171324_(String name) { return Objects.requireNonNull(children.get(name), "Can't find part " + name); }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (Cube cube : cubes) cube.compile(poseStack.m_85850_(), buffer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public static class Cube {
        private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
        private static final int[][] UVS = {{1, 0, 2, 1}, {2, 1, 3, 0}, {0, 1, 1, 2}, {1, 1, 2, 2}, {2, 1, 4, 2}, {4, 1, 5, 2}};
        private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        private final float[][] faces = new float[6][23];

        public Cube(int u, int v, float x, float y, float z, float w, float h, float d, float grow, boolean mirror, float texW, float texH) {
            float[] xs = {x - grow, x + w + grow}, ys = {y - grow, y + h + grow}, zs = {z - grow, z + d + grow};
            float[] us = {u, u + d, u + d + w, u + d + w + w, u + d + w + d, u + d + w + d + w}, vs = {v, v + d, v + d + h};
            for (int f = 0; f < 6; f++) {
                faces[f][0] = mirror ? -NORMALS[f][0] : NORMALS[f][0];
                faces[f][1] = NORMALS[f][1];
                faces[f][2] = NORMALS[f][2];
                for (int i = 0; i < 4; i++) {
                    int c = FACES[f][i], s = 3 + 5 * (mirror ? 3 - i : i);
                    float[] p = {xs[(c & 1) ^ (mirror ? 1 : 0)], ys[c >> 1 & 1], zs[c >> 2], us[UVS[f][i == 0 || i == 3 ? 2 : 0]] / texW, vs[UVS[f][i < 2 ? 1 : 3]] / texH};
                    System.arraycopy(p, 0, faces[f], s, 5);
                }
            }
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
            for (float[] f : faces) {
                for (int i = 3; i < 23; i += 5) {
                    buffer.m_252986_(pose.m_252922_(), f[i] / 16, f[i + 1] / 16, f[i + 2] / 16).m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255))
                            .m_7421_(f[i + 3], f[i + 4]).m_86008_(overlay).m_85969_(light).m_252939_(pose.m_252943_(), f[0], f[1], f[2]).m_5752_();
                }
            }
        }
    }
}
