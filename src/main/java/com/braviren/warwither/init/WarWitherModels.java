/*
 * Runs on the client only: during layer-definition registration it pairs each model's layer
 * location with its createBodyLayer factory, one for the war wither body and one for its armor
 * model.
 */
package com.braviren.warwither.init;

import com.braviren.warwither.client.model.Modelwar_wither;
import com.braviren.warwither.client.model.Modelwar_wither_armor;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
		bus = Mod.EventBusSubscriber.Bus.MOD,
		value = {Dist.CLIENT}
)
public class WarWitherModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelwar_wither.LAYER_LOCATION, Modelwar_wither::createBodyLayer);
		event.registerLayerDefinition(Modelwar_wither_armor.LAYER_LOCATION, Modelwar_wither_armor::createBodyLayer);
	}
}
