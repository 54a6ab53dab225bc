// Stand-in for the companion library's Main: riding, sweep effects.
package com.braviren.braviren.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Main {
    public static void destroyRides(Entity entity) {
        entity.m_8127_();
        entity.m_20197_().forEach(Entity::m_8127_);
    }

    public static void sweepAttack(LivingEntity attacker) {
        if (attacker.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123766_, attacker.m_20185_(), attacker.m_20227_(0.5D), attacker.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        attacker.m_9236_().m_6269_(null, attacker, SoundEvents.f_12317_, attacker.m_5720_(), 1.0F, 1.0F);
    }

    public static double randomReach(RandomSource random, int min, int max) { return min + random.m_188503_(max - min + 1); }

    public static BlockPos findSpawnPositionNearFill(LivingEntity entity, int distance) { return find(entity, distance, false); }

    public static BlockPos findSpawnPositionNearFillOnBlock(LivingEntity entity, int distance) { return find(entity, distance, true); }

    private static BlockPos find(LivingEntity entity, int distance, boolean onBlock) {
        Level level = entity.m_9236_();
        RandomSource random = entity.m_217043_();
        for (int i = 0; i < 10; i++) {
            BlockPos column = entity.m_20183_().m_7918_(random.m_188503_(2 * distance + 1) - distance, 0, random.m_188503_(2 * distance + 1) - distance);
            for (int dy = distance; dy >= -distance; dy--) {
                BlockPos pos = column.m_7918_(0, dy, 0);
                if (level.m_8055_(pos).m_60795_() && (!onBlock || !level.m_8055_(pos.m_7495_()).m_60795_())) return pos;
            }
        }
        return entity.m_20183_();
    }
}
