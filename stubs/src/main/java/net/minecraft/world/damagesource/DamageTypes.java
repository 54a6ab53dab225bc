// Stand-in for Minecraft 1.20.1's DamageTypes: the damage type keys the mod and the stand-in use.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268585_ = create("cactus");
    public static final ResourceKey<DamageType> f_268565_ = create("explosion");
    public static final ResourceKey<DamageType> f_268526_ = create("falling_anvil");
    public static final ResourceKey<DamageType> f_268659_ = create("falling_block");
    public static final ResourceKey<DamageType> f_268513_ = create("falling_stalactite");
    public static final ResourceKey<DamageType> f_268576_ = create("fly_into_wall");
    public static final ResourceKey<DamageType> f_268469_ = create("sweet_berry_bush");
    public static final ResourceKey<DamageType> f_268493_ = create("wither");
    public static final ResourceKey<DamageType> f_268641_ = create("wither_skull");
    public static final ResourceKey<DamageType> f_268464_ = create("mob_attack");
    public static final ResourceKey<DamageType> f_268566_ = create("player_attack");
    public static final ResourceKey<DamageType> f_268515_ = create("magic");
    public static final ResourceKey<DamageType> f_268530_ = create("indirect_magic");
    public static final ResourceKey<DamageType> f_268671_ = create("fall");
    public static final ResourceKey<DamageType> f_268724_ = create("out_of_world");

    private static ResourceKey<DamageType> create(String name) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)); }
}
