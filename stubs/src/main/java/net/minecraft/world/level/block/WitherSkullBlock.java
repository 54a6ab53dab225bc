// Stand-in for Minecraft 1.20.1's WitherSkullBlock: a finished wither pattern makes a wither.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

/**
 * Vanilla runs this wither check itself when a wither skull is placed; this stub has no such
 * placement hook, so the check runs only when m_58255_ is called directly.
 */
public class WitherSkullBlock extends SkullBlock {
    private static BlockPattern witherPatternFull;

    public WitherSkullBlock(Properties properties) { super(Types.WITHER_SKELETON, properties); }

    public static void m_58255_(Level level, BlockPos pos, SkullBlockEntity skull) {
        if (level.f_46443_) return;
        BlockState state = skull.m_58900_();
        boolean isWitherSkull = state.m_60713_(Blocks.f_50312_) || state.m_60713_(Blocks.f_50313_);
        if (!isWitherSkull || pos.m_123342_() < level.m_141937_() || level.m_46791_() == Difficulty.PEACEFUL) return;
        BlockPattern.BlockPatternMatch match = m_58273_().m_61184_(level, pos);
        if (match == null) return;
        WitherBoss wither = EntityType.f_20496_.m_20615_(level);
        if (wither == null) return;
        CarvedPumpkinBlock.m_245585_(level, match);
        BlockPos centre = match.m_61229_(1, 2, 0).m_61176_();
        float yaw = match.m_61233_().m_122434_() == Direction.Axis.X ? 0.0F : 90.0F;
        wither.m_7678_(centre.m_123341_() + 0.5D, centre.m_123342_() + 0.55D, centre.m_123343_() + 0.5D, yaw, 0.0F);
        wither.f_20883_ = yaw;
        wither.m_31506_();
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class, wither.m_20191_().m_82400_(50.0D))) {
            CriteriaTriggers.f_10580_.m_68256_(player, wither);
        }
        level.m_7967_(wither);
        CarvedPumpkinBlock.m_246758_(level, match);
    }

    private static BlockPattern m_58273_() {
        if (witherPatternFull == null) {
            witherPatternFull = new BlockPattern(new String[]{"^^^", "###", "~#~"}, Map.of(
                    '#', s -> s.m_204336_(BlockTags.f_215839_),
                    '^', s -> s.m_60713_(Blocks.f_50312_) || s.m_60713_(Blocks.f_50313_),
                    '~', BlockState::m_60795_));
        }
        return witherPatternFull;
    }
}
