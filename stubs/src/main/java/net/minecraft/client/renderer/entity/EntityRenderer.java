// Stand-in for Minecraft 1.20.1's EntityRenderer: base of entity renderers, with the light lookup they share.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { }

    public final int m_114505_(T entity, float partialTick) {
        Vec3 p = entity.m_20318_(partialTick);
        // Sky light is fixed at 15 and block light defaults to 0; Minecraft reads both from the
        // level.
        return m_6086_(entity, BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_)) << 4 | 15 << 20;
    }

    protected int m_6086_(T entity, BlockPos pos) { return 0; }

    public abstract ResourceLocation m_5478_(T entity);

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) { }
}
