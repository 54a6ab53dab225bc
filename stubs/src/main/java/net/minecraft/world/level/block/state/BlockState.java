// Stand-in for Minecraft 1.20.1's BlockState: one state per block; hardness, tags, what an entity may destroy.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(block)); }
    public float m_60800_(Level level, BlockPos pos) { return block.f_60599_(); }

    /**
     * For a wither or a wither skull, air gives false here, whereas Forge's default returns true
     * for air; Forge's separate ender dragon case is absent.
     */
    public boolean canEntityDestroy(Level level, BlockPos pos, Entity entity) {
        if (entity instanceof WitherBoss || entity instanceof WitherSkull) return !m_60795_() && !m_204336_(BlockTags.f_13069_);
        return true;
    }

    public String toString() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block); return "Block{" + id + "}"; }
}
