// Stand-in for Minecraft 1.20.1's ParticleTypes: the vanilla particles the mod sends, registered under minecraft ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123762_ = register("smoke");
    public static final SimpleParticleType f_123746_ = register("soul");
    public static final SimpleParticleType f_123809_ = register("enchant");
    public static final SimpleParticleType f_123811_ = register("entity_effect");
    public static final SimpleParticleType f_123760_ = register("portal");
    public static final SimpleParticleType f_123789_ = register("reverse_portal");
    public static final SimpleParticleType f_123784_ = register("crimson_spore");
    public static final SimpleParticleType f_123797_ = register("crit");
    public static final SimpleParticleType f_175830_ = register("electric_spark");
    public static final SimpleParticleType f_123771_ = register("witch");
    public static final SimpleParticleType f_123766_ = register("sweep_attack");

    private static SimpleParticleType register(String name) {
        // This stub's ParticleType drops the limiter flag, while Minecraft stores it and returns
        // it from getOverrideLimiter.
        SimpleParticleType type = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type);
        return type;
    }
}
