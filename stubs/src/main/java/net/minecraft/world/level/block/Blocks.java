// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and the stand-in use, with vanilla hardness.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * The resistance argument is dropped by this stub's Properties, which keeps only hardness;
     * vanilla keeps both hardness and explosion resistance.
     */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50135_ = register("soul_sand", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_50312_ = register("wither_skeleton_skull", new WitherSkullBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.0F, 1.0F)));
    public static final Block f_50313_ = register("wither_skeleton_wall_skull", new WitherSkullBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.0F, 1.0F)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
