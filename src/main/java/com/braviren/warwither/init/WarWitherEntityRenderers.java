package com.braviren.warwither.init;

import com.braviren.warwither.client.renderer.WarWitherRenderer;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, so the renderer classes are never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = {Dist.CLIENT}
)
public class WarWitherEntityRenderers {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast lets the registry object's type fit the renderer factory's
        // generic signature.
        event.registerEntityRenderer((EntityType) WarWitherEntityType.WAR_WITHER.get(), WarWitherRenderer::new);
    }
}
