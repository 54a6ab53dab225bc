package com.braviren.warwither.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.wither.WitherBoss;

/**
 * The body model grown by half a pixel on every side, drawn by WarWitherArmorLayer around the
 * body. It poses exactly as the body does.
 */
public class Modelwar_wither_armor<T extends WitherBoss> extends Modelwar_wither<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("warwither", "war_wither"), "armor");

    public Modelwar_wither_armor(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBodyLayer(new CubeDeformation(0.5F));
    }
}
