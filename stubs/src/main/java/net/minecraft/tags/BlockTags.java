// Stand-in for Minecraft 1.20.1's BlockTags: the block tags the mod tests.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_278411_ = create("replaceable_by_trees");
    public static final TagKey<Block> f_144274_ = create("dirt");
    public static final TagKey<Block> f_215823_ = create("sculk_replaceable");
    public static final TagKey<Block> f_144266_ = create("stone_ore_replaceables");
    public static final TagKey<Block> f_215839_ = create("wither_summon_base_blocks");
    public static final TagKey<Block> f_13069_ = create("wither_immune");

    /**
     * Members are read from class-path JSON, not from loaded data packs.
     */
    private static TagKey<Block> create(String name) { return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(name)); }
}
