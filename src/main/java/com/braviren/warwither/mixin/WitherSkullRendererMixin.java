/*
 * Picks the wither skull texture for skulls fired by a WarWitherEntity. The injection at the head
 * of getTextureLocation sets a texture from this mod's namespace and cancels. A skull for which
 * m_37635_ returns true always gets the invulnerable texture. Otherwise the owner's isLegendary
 * flag selects the legendary or normal texture. Skulls with any other owner fall through to the
 * vanilla lookup.
 */
package com.braviren.warwither.mixin;

import com.braviren.warwither.entity.WarWitherEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WitherSkullRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.WitherSkull;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WitherSkullRenderer.class)
public abstract class WitherSkullRendererMixin extends EntityRenderer<WitherSkull> {
    protected WitherSkullRendererMixin(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Both branches below share this texture for any skull where m_37635_ returns true.
     */
    @Unique
    private static final ResourceLocation WITHER_INVULNERABLE_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_invulnerable.png");
    @Unique
    private static final ResourceLocation WITHER_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither.png");

    @Unique
    private static final ResourceLocation WITHER_LEGENDARY_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_legendary.png");

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/projectile/WitherSkull;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void getTextureLocation(WitherSkull witherSkull, CallbackInfoReturnable<ResourceLocation> cir) {
        // instanceof is false for a null owner, so ownerless skulls also keep the vanilla texture.
        if (witherSkull.m_19749_() instanceof WarWitherEntity warWitherEntity) {
            if (warWitherEntity.isLegendary()) {
                // Example: a legendary owner with m_37635_ false gives wither_legendary.png; with
                // it true, wither_invulnerable.png.
                cir.setReturnValue(witherSkull.m_37635_() ? WITHER_INVULNERABLE_LOCATION : WITHER_LEGENDARY_LOCATION);
            } else {
                cir.setReturnValue(witherSkull.m_37635_() ? WITHER_INVULNERABLE_LOCATION : WITHER_LOCATION);
            }
            cir.cancel();
        }
    }


}
