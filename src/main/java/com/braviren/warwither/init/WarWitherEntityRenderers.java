/*
 * Runs on the client only: during mod-bus renderer registration it binds the war wither entity
 * type to WarWitherRenderer, using the constructor reference as the renderer factory.
 */
package com.braviren.warwither.init;

import com.braviren.warwither.client.renderer.WarWitherRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = {Dist.CLIENT}
)
public class WarWitherEntityRenderers {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(WarWitherEntityType.WAR_WITHER.get(), WarWitherRenderer::new);
    }
}
