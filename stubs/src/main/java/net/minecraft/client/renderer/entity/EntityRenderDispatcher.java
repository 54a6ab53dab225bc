// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher (with EntityRenderers' provider map): builds renderers per entity type and renders through them.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.WitherSkull;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>(Map.of(EntityType.f_20498_, (EntityRendererProvider<WitherSkull>) WitherSkullRenderer::new));
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public void reload(EntityModelSet models) { providers.forEach((type, p) -> renderers.put(type, p.create(new EntityRendererProvider.Context(models)))); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // A missing renderer throws here, where Minecraft's lookup returns null.
        return (EntityRenderer<? super T>) Objects.requireNonNull(renderers.get(entity.m_6095_()), "No renderer");
    }


    public <E extends Entity> int m_114394_(E entity, float partialTick) { return m_114382_(entity).m_114505_(entity, partialTick); }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        poseStack.m_252880_((float) x, (float) y, (float) z);
        // Draws no shadow, flames or hitbox and adds no render offset, unlike Minecraft.
        m_114382_(entity).m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
        poseStack.m_85849_();
    }
}
