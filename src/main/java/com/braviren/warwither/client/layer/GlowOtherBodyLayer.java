/*
 * Draws a second copy of the entity's body with a glow texture on top of the parent renderer,
 * using its own model. The render method draws only when m_20145_() is false or when
 * glowingWhileInvisible holds. It picks the legendary glow texture for a WarWitherEntity whose
 * isLegendary() is true and passes this.model to the parent model's m_102624_. It then runs the
 * two setup calls on this.model with the frame's limb, tick and head values and draws it untinted.
 */
package com.braviren.warwither.client.layer;

import com.braviren.warwither.entity.WarWitherEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class GlowOtherBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation WITHER_GLOW_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_glow.png");
    private static final ResourceLocation WITHER_LEGENDARY_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_legendary_glow.png");
    /**
     * Separate model given by the renderer; this layer sets it up and draws it on every call
     * instead of the parent's model.
     */
    private final EntityModel<T> model;

    public GlowOtherBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
       super(pRenderer);
       this.model = pModel;
    }



    public void m_6494_(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
       Minecraft minecraft = Minecraft.m_91087_();
       boolean glowingWhileInvisible = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();
       if (!pLivingEntity.m_20145_() || glowingWhileInvisible) {
          ResourceLocation resourceLocation = WITHER_GLOW_LOCATION;
          if(pLivingEntity instanceof WarWitherEntity warWither&&warWither.isLegendary()){
              resourceLocation = WITHER_LEGENDARY_LOCATION;
          }
          this.m_117386_().m_102624_(this.model);
          this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTicks);
          this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
          VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(resourceLocation, 0, 0));
          // Colour arguments are all 1.0F, so the texture is drawn without tint at full alpha; the
          // overlay value comes from LivingEntityRenderer.m_115338_ with 0.
          this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0), 1.0F, 1.0F, 1.0F, 1.0F);
       }
    }


 }
