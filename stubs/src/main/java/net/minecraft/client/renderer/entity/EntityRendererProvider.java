// Stand-in for Minecraft 1.20.1's EntityRendererProvider: a renderer factory and the context it is built from.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(EntityModelSet m_174027_) {
        public ModelPart m_174023_(ModelLayerLocation location) { return m_174027_.m_171103_(location); }
    }
}
