/*
 * Runs on the client only: during particle-provider registration it gives each of the six display
 * particle types the same DisplayParticle provider. Each type still gets its own sprite set, keyed
 * by that type.
 */
package com.braviren.warwither.init;

import com.braviren.braviren.client.particle.DisplayParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarWitherParticles {
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // The raw ParticleType cast lets DisplayParticle::provider be accepted without its generic
        // type having to match SimpleParticleType; the same cast repeats for each type.
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_REPEATING_CROSSBOW_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_WALTZ_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_DIVINE_ASSISTANCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_DYNAMITE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet((ParticleType) WarWitherParticleTypes.WITHER_ILLUMINATION_DISPLAY.get(), DisplayParticle::provider);
    }
}
