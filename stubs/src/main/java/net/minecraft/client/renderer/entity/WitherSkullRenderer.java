// Stand-in for Minecraft 1.20.1's WitherSkullRenderer: the skull's normal or blue texture (the skull's own box is not drawn here).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.WitherSkull;

public class WitherSkullRenderer extends EntityRenderer<WitherSkull> {
    private static final ResourceLocation WITHER_INVULNERABLE_LOCATION = new ResourceLocation("textures/entity/wither/wither_invulnerable.png");
    private static final ResourceLocation WITHER_LOCATION = new ResourceLocation("textures/entity/wither/wither.png");

    public WitherSkullRenderer(EntityRendererProvider.Context context) { super(context); }

    public ResourceLocation m_5478_(WitherSkull entity) { return entity.m_37635_() ? WITHER_INVULNERABLE_LOCATION : WITHER_LOCATION; }
}
