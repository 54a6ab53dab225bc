// Stand-in for Minecraft 1.20.1's BlockPattern, plain: an upright one-deep pattern of rows.
package net.minecraft.world.level.block.state.pattern;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPattern {
    private final String[] rows;
    private final Map<Character, Predicate<BlockState>> predicates;

    public BlockPattern(String[] rows, Map<Character, Predicate<BlockState>> predicates) {
        this.rows = rows;
        this.predicates = predicates;
    }

    @Nullable
    public BlockPatternMatch m_61184_(Level level, BlockPos pos) {
        // Only the four horizontal forwards directions are tried, with up fixed as world up,
        // unlike vanilla, which also tries lying and upside-down orientations.
        for (Direction forwards : new Direction[]{Direction.EAST, Direction.WEST, Direction.SOUTH, Direction.NORTH}) {
            for (int y = 0; y < rows.length; y++) {
                for (int x = 0; x < rows[y].length(); x++) {
                    BlockPatternMatch match = new BlockPatternMatch(level, pos.m_7918_(-forwards.m_122429_() * x, y, -forwards.m_122431_() * x), forwards);
                    if (matches(match)) return match;
                }
            }
        }
        return null;
    }

    private boolean matches(BlockPatternMatch match) {
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++)
                if (!predicates.get(rows[y].charAt(x)).test(match.m_61229_(x, y, 0).m_61168_())) return false;
        return true;
    }

    public class BlockPatternMatch {
        private final Level level;
        private final BlockPos frontTopLeft;
        private final Direction forwards;

        BlockPatternMatch(Level level, BlockPos frontTopLeft, Direction forwards) {
            this.level = level;
            this.frontTopLeft = frontTopLeft;
            this.forwards = forwards;
        }

        /**
         * The z argument is ignored here, while vanilla moves that many cells along the forwards
         * direction.
         */
        public BlockInWorld m_61229_(int x, int y, int z) { return new BlockInWorld(level, frontTopLeft.m_7918_(forwards.m_122429_() * x, -y, forwards.m_122431_() * x)); }

        public Direction m_61233_() { return forwards; }

        public List<BlockInWorld> blocks() {
            List<BlockInWorld> list = new ArrayList<>();
            for (int y = 0; y < rows.length; y++) for (int x = 0; x < rows[y].length(); x++) list.add(m_61229_(x, y, 0));
            return list;
        }
    }
}
