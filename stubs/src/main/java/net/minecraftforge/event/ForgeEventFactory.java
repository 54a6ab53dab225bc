// Stand-in for Forge's ForgeEventFactory: mob griefing follows the mobGriefing rule.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeEventFactory {
    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.m_46469_().m_46207_(GameRules.f_46132_); }

    /**
     * Always true here, whereas Forge posts an event and returns false when a listener cancels it.
     */
    public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) { return true; }
}
