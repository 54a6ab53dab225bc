package com.braviren.warwither.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Declares the particle-type deferred register for the warwither namespace, holding six simple
 * particle types, one per named display effect. Each registry name is what the client-side
 * sprite-provider registration in WarWitherParticles attaches to.
 */
public class WarWitherParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "warwither");
    /**
     * Every one of the six types passes true to the SimpleParticleType constructor, so they all
     * share the same setting for that flag.
     */
    public static final RegistryObject<SimpleParticleType> WITHER_RUSH_DISPLAY = REGISTRY.register("wither_rush_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WITHER_REPEATING_CROSSBOW_DISPLAY = REGISTRY.register("wither_repeating_crossbow_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WITHER_WALTZ_DISPLAY = REGISTRY.register("wither_waltz_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WITHER_DIVINE_ASSISTANCE_DISPLAY = REGISTRY.register("wither_divine_assistance_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WITHER_DYNAMITE_DISPLAY = REGISTRY.register("wither_dynamite_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WITHER_ILLUMINATION_DISPLAY = REGISTRY.register("wither_illumination_display", () -> new SimpleParticleType(true));

}
