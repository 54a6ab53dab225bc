/*
 * Shared setup for the server-side tests. Each Fight builds its own level and player, spawns
 * bosses through the spawn egg as a player would, and advances the level tick by tick. Helpers
 * read back the player's visible boss bar and count entities and wither skulls, including those
 * whose explosions are recorded.
 */
package com.braviren.warwither;

import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.init.WarWitherItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.SpawnEggItem;

/** A stand-in server level, a sturdy player, and war withers from the mod's egg 10 blocks west of it. */
final class Fight {
    final ServerLevel level = new ServerLevel(7L);
    final ServerPlayer player = new ServerPlayer(level, "Steve");

    Fight() {
        this(Difficulty.NORMAL);
    }

    Fight(Difficulty difficulty) {
        level.m_6106_().setDifficulty(difficulty);
        player.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Max health is raised before health is set, because setting health clamps it to the
        // current maximum.
        player.m_21051_(Attributes.f_22276_).m_22100_(1000.0D);
        player.m_21153_(1000.0F);
        level.m_7967_(player);
    }

    WarWitherEntity spawn() {
        SpawnEggItem egg = (SpawnEggItem) WarWitherItems.WAR_WITHER_SPAWN_EGG.get();
        // The egg's entity type is spawned at 0, 64, 0 with the SPAWN_EGG reason.
        return (WarWitherEntity) egg.m_43228_(null).m_262496_(level, new BlockPos(0, 64, 0), MobSpawnType.SPAWN_EGG);
    }

    /** A spawned war wither past its opening, at full health, aiming at the player. */
    WarWitherEntity ready() {
        WarWitherEntity boss = spawn();
        boss.m_31510_(0);
        boss.m_21153_(boss.m_21233_());
        boss.m_6710_(player);
        return boss;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    boolean tickUntil(java.util.function.BooleanSupplier condition, int maxTicks) {
        for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++) level.tick();
        // Checks the condition once more after the loop, so it returns false only when maxTicks
        // ran out with the condition still false; a maxTicks of 0 just tests it once.
        return condition.getAsBoolean();
    }

    ServerBossEvent bar() {
        // Returns the first visible bar on the player, and throws if there is none.
        return player.bossEvents.stream().filter(ServerBossEvent::m_8323_).findFirst().orElseThrow();
    }

    long count(Class<?> type) {
        return level.getAllEntities().stream().filter(type::isInstance).count();
    }

    /** Wither skulls in flight and burst. */
    long skulls() {
        return count(WitherSkull.class) + level.explosions.stream().filter(e -> e.source() instanceof WitherSkull).count();
    }
}
