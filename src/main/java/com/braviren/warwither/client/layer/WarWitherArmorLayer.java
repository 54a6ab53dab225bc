/*
 * Supplies EnergySwirlLayer with a separate armor model, texture and offset function, and leaves
 * the drawing to the superclass. The armor model is a Modelwar_wither_armor baked once in the
 * constructor from the model set's Modelwar_wither_armor.LAYER_LOCATION.
 */
package com.braviren.warwither.client.layer;

import com.braviren.warwither.client.model.Modelwar_wither;
import com.braviren.warwither.client.model.Modelwar_wither_armor;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.boss.wither.WitherBoss;

public class WarWitherArmorLayer extends EnergySwirlLayer<WitherBoss, Modelwar_wither<WitherBoss>> {
   private static final ResourceLocation WITHER_ARMOR_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_armor.png");
   private final Modelwar_wither<WitherBoss> model;

   public WarWitherArmorLayer(RenderLayerParent<WitherBoss, Modelwar_wither<WitherBoss>> pRenderer, EntityModelSet pModelSet) {
      super(pRenderer);
      this.model = new Modelwar_wither_armor<>(pModelSet.m_171103_(Modelwar_wither_armor.LAYER_LOCATION));
   }

   protected float m_7631_(float pAgeInTicks) {
      // The age is scaled by 0.02 before Mth.m_14089_ and the result by 3.0, so age 100 passes 2.0
      // in and the offset changes slowly as the age grows.
      return Mth.m_14089_(pAgeInTicks * 0.02F) * 3.0F;
   }

   protected ResourceLocation m_7029_() {
      return WITHER_ARMOR_LOCATION;
   }

   protected EntityModel<WitherBoss> m_7193_() {
      return this.model;
   }
}
