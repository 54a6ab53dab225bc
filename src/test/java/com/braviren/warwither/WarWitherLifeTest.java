/*
 * Server-side tests of a war wither's life. They cover which hits it refuses or cuts, the throws
 * its living attackers' hits can cause, and the order of its death: push, blast, drops and
 * removal. They also cover what its save data keeps, its boss bar, its music and the
 * replicate-vanilla mode. Each test builds a fresh Fight and reads the results from health,
 * motion, saved tags, bars and the sound manager.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.event.BravirenBossEvent;
import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.*;
import com.braviren.warwither.init.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;

@ExtendWith(GameLoaderExtension.class)
class WarWitherLifeTest {

    private static float hit(WarWitherEntity boss, DamageSource source, float amount) {
        // Zeroes f_19802_ so no earlier hit's timer blocks this one, then returns the health
        // actually lost, which is 0 for a refused hit.
        boss.f_19802_ = 0;
        float before = boss.m_21223_();
        boss.m_6469_(source, amount);
        return before - boss.m_21223_();
    }

    @Test
    void damageIsRefusedForImmuneTypesAndIdleWithersAndCutAtHalfHealth() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        DamageSource playerHit = new DamageSource(DamageTypes.f_268566_, fight.player, fight.player);
        assertFalse(boss.m_6469_(new DamageSource(DamageTypes.f_268493_), 10.0F));
        assertFalse(boss.m_6469_(new DamageSource(DamageTypes.f_268671_), 10.0F));
        WitherBoss wither = EntityType.f_20496_.m_20615_(fight.level);
        // A vanilla wither's hit does nothing until that wither targets the boss; after that it
        // lands in full.
        assertEquals(0.0F, hit(boss, new DamageSource(DamageTypes.f_268464_, wither, wither), 10.0F));
        wither.m_6710_(boss);
        assertEquals(10.0F, hit(boss, new DamageSource(DamageTypes.f_268464_, wither, wither), 10.0F));
        assertEquals(35.0F, hit(boss, playerHit, 35.0F));

        boss.firstHalfHealthDone = true;
        boss.m_21153_(300.0F);
        // With the first half-health phase done and health at 300, a player's 35 is cut to 20. A
        // hit with no attacker, or with the smite stack in the player's hand, still lands in full.
        assertEquals(20.0F, hit(boss, playerHit, 35.0F), 0.001F);
        assertEquals(35.0F, hit(boss, new DamageSource(DamageTypes.f_268724_), 35.0F), 0.001F);
        ItemStack smite = new ItemStack(Items.f_42383_);
        smite.m_41663_(Enchantments.f_44978_, 1);
        fight.player.m_21008_(InteractionHand.MAIN_HAND, smite);
        assertEquals(35.0F, hit(boss, playerHit, 35.0F), 0.001F);
        fight.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

        boss.setBombUseTick(60);
        boss.setSpellUseTick(60);
        // With bomb and spell use ticks at 60, the same hit costs only 10; the bomb tick drops by
        // 40 to 20 and the spell tick goes to 0.
        assertEquals(10.0F, hit(boss, playerHit, 35.0F), 0.001F);
        assertEquals(20, boss.getBombUseTick());
        assertEquals(0, boss.getSpellUseTick());
    }

    @Test
    void livingAttackersHitsSometimesThrowNearbyEntitiesAway() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        HumanEntity human = Braviren.HUMAN.get().m_20615_(fight.level);
        human.m_7678_(boss.m_20185_() + 3.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
        fight.level.m_7967_(human);
        HumanEntity sturdy = Braviren.HUMAN.get().m_20615_(fight.level);
        sturdy.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
        sturdy.m_7678_(boss.m_20185_() - 3.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
        fight.level.m_7967_(sturdy);
        // Hits with no attacker never throw, so the human 3 blocks east stays still.
        for (int i = 0; i < 20; i++) hit(boss, new DamageSource(DamageTypes.f_268724_), 1.0F);
        assertEquals(0.0D, human.m_20184_().f_82479_, "no living attacker, no throw");
        int thrown = 0;
        for (int i = 0; i < 20; i++) {
            human.m_20334_(0.0D, 0.0D, 0.0D);
            sturdy.m_20334_(0.0D, 0.0D, 0.0D);
            // Velocities are zeroed before each player hit, so any motion comes from that hit. The
            // human 3 blocks east is thrown east, and the sturdy one 3 blocks west, with
            // resistance 1, moves west less fast, if at all.
            hit(boss, new DamageSource(DamageTypes.f_268566_, fight.player, fight.player), 1.0F);
            if (human.m_20184_().f_82479_ > 0.0D) {
                thrown++;
                assertTrue(human.m_20184_().f_82479_ > -sturdy.m_20184_().f_82479_, "resistance 1 is thrown less far");
            }
        }
        // Throwing is by chance: over 20 hits it must happen at least once but not every time.
        assertTrue(thrown > 0 && thrown < 20, "thrown on " + thrown + " of 20 hits");
    }

    @Test
    void deathPushesBlastsDropsAndRemovesOnce() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        fight.player.m_7678_(boss.m_20185_() + 4.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
        boss.m_6469_(new DamageSource(DamageTypes.f_268724_), 1000.0F);
        // The killing hit drops an item before any tick has passed, and that item's saved Health
        // is 10000.
        ItemEntity star = fight.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).findFirst().orElseThrow();
        assertSame(Items.f_42686_, star.m_32055_().m_41720_());
        CompoundTag saved = new CompoundTag();
        star.m_7380_(saved);
        assertEquals(10000, saved.m_128448_("Health"));

        fight.tick(5);
        assertTrue(fight.player.m_20184_().f_82479_ > 0.0D, "pushed away at death tick 5");
        fight.player.m_7678_(boss.m_20185_() + 4.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
        fight.player.m_20334_(0.0D, 0.0D, 0.0D);
        fight.tick(30);
        // On tick 35 the blast takes a third of the boss's 600 maximum divided by the distance,
        // which is floored at 1. At 4 blocks that is 200 / 4 = 50, leaving 950.
        float expected = 600.0F / 3.0F / Math.max(1.0F, boss.m_20270_(fight.player));
        assertEquals(1000.0F - expected, fight.player.m_21223_(), 0.01F);
        fight.tick(4);
        // The boss is still present after 39 ticks and is removed as KILLED on tick 40.
        assertFalse(boss.m_213877_());
        fight.tick(1);
        assertEquals(Entity.RemovalReason.KILLED, boss.m_146911_());

        List<ItemEntity> captured = new ArrayList<>();
        boss.captureDrops(captured);
        // m_5552_ returns the item entity it makes, which captureDrops also collects. An empty
        // stack gives null, as does any stack dropped by a boss on a client level.
        assertNotNull(boss.m_5552_(new ItemStack(Items.f_42398_), 1.0F));
        assertEquals(1, captured.size());
        assertNull(boss.m_5552_(ItemStack.f_41583_, 1.0F));
        assertNull(WarWitherEntityType.WAR_WITHER.get().m_20615_(new ClientLevel(1L)).m_5552_(new ItemStack(Items.f_42398_), 1.0F));
    }

    @Test
    void saveAndLoadKeepTimersFlagsAngerAndTheBarId() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        boss.setSpellCooldown(1); boss.setSpellType(2); boss.setSpellUseTick(3);
        boss.setRushTick(4); boss.setRushUseTick(5); boss.setRepeatingTick(6); boss.setRepeatingUseTick(7);
        boss.setWaltzTick(8); boss.setWaltzUseTick(9); boss.setMeteorTick(10); boss.setMeteorUseTick(11);
        boss.setBombTick(12); boss.setBombUseTick(13); boss.setLightTick(14); boss.setLightUseTick(15);
        boss.setLightLockX(16); boss.setLightLockY(17); boss.setLightLockZ(18);
        boss.spellLevel = 5;
        boss.firstHalfHealthDone = true;
        boss.setLegend(true);
        boss.rushFindXRot = 12.5F;
        boss.rushFindYRot = -70.0F;
        boss.m_6925_(fight.player.m_20148_());
        boss.m_6825_();
        int anger = boss.m_6784_();
        // The anger time is random: 400 to 780 ticks is 20 to 39 seconds at 20 ticks a second.
        assertTrue(anger >= 400 && anger <= 780, "20 to 39 seconds: " + anger);

        CompoundTag tag = boss.m_20240_(new CompoundTag());
        WarWitherEntity loaded = WarWitherEntityType.WAR_WITHER.get().m_20615_(fight.level);
        loaded.m_20258_(tag);
        int[] expected = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        int[] actual = {loaded.getSpellCooldown(), loaded.getSpellType(), loaded.getSpellUseTick(), loaded.getRushTick(), loaded.getRushUseTick(),
                loaded.getRepeatingTick(), loaded.getRepeatingUseTick(), loaded.getWaltzTick(), loaded.getWaltzUseTick(), loaded.getMeteorTick(),
                loaded.getMeteorUseTick(), loaded.getBombTick(), loaded.getBombUseTick(), loaded.getLightTick(), loaded.getLightUseTick(),
                loaded.getLightLockX(), loaded.getLightLockY(), loaded.getLightLockZ()};
        // Each timer was given a distinct value from 1 to 18, so a field saved or loaded into the
        // wrong slot shows as a mismatch.
        assertArrayEquals(expected, actual);
        assertEquals(5, loaded.getSpellLevel());
        assertTrue(loaded.firstHalfHealthDone);
        assertTrue(loaded.isLegend());
        assertEquals(12.5F, loaded.rushFindXRot);
        assertEquals(-70.0F, loaded.rushFindYRot);
        assertEquals(anger, loaded.m_6784_());
        assertEquals(fight.player.m_20148_(), loaded.m_6120_());
        // The loaded boss keeps the player's UUID and also has that same player object as its
        // target.
        assertSame(fight.player, loaded.m_5448_());

        fight.level.m_7967_(loaded);
        assertEquals(boss.m_20148_(), loaded.m_20148_());
        // The loaded boss took the original's UUID from the tag, and both bosses are in the level,
        // so the player holds two Braviren bars with that id.
        assertEquals(2, fight.player.bossEvents.stream().filter(b -> b instanceof BravirenBossEvent && b.m_18860_().equals(loaded.m_20148_())).count(),
                "the loaded boss's bar takes the loaded UUID as its id");
    }

    @Test
    void bossBarFollowsPlayersAndHealthAndHidesTheVanillaBar() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        boss.m_21153_(450.0F);
        fight.tick(1);
        ServerBossEvent bar = fight.bar();
        assertInstanceOf(BravirenBossEvent.class, bar);
        // Progress is health over the 600 maximum: 450 / 600 = 0.75.
        assertEquals(boss.m_21223_() / 600.0F, bar.m_142717_(), 0.001F);
        assertEquals(1, fight.player.bossEvents.stream().filter(b -> !b.m_8323_()).count(), "the vanilla bar is hidden");
        // m_6452_ takes every bar off the player, and m_6457_ puts the same bar object back.
        boss.m_6452_(fight.player);
        assertTrue(fight.player.bossEvents.isEmpty());
        boss.m_6457_(fight.player);
        assertTrue(fight.player.bossEvents.contains(bar));

        WitherBoss wither = EntityType.f_20496_.m_20615_(fight.level);
        fight.level.m_7967_(wither);
        fight.tick(1);
        // A vanilla wither's own bar stays visible, so the player now sees two bars.
        assertEquals(2, fight.player.bossEvents.stream().filter(ServerBossEvent::m_8323_).count(), "a vanilla wither keeps its bar");
    }

    @Test
    void musicPlaysWhileALivePlayerIsTheTarget() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        SoundManager sounds = Minecraft.m_91087_().m_91106_();
        fight.tick(1);
        SoundInstance music = sounds.played.get(sounds.played.size() - 1);
        assertEquals(WarWitherSoundEvents.WAR_WITHER_MUSIC.m_11660_(), music.m_7904_());
        fight.tick(1);
        // After a second tick the same instance is still last in the list, so the music wasn't
        // started again; once the player is in creative it stops.
        assertSame(music, sounds.played.get(sounds.played.size() - 1), "started once");
        fight.player.m_143403_(GameType.CREATIVE);
        fight.tick(1);
        assertFalse(sounds.m_120403_(music));
    }

    @Test
    void replicateVanillaModeCancelsTheVanillaStepAndTurnsTheHeadsItself() {
        try {
            OtherMainConfig.ReplicateVanillaWitherBehaviorWithoutInheritance = true;
            Fight fight = new Fight();
            WarWitherEntity boss = fight.ready();
            double startX = boss.m_20185_();
            fight.tick(1);
            GetWitherEntity heads = (GetWitherEntity) boss;
            // After one tick head 0's yaw is -10, a single turn step, and the head arrays agree
            // with m_31446_ and m_31480_.
            assertEquals(-10.0F, heads.getYRotHeadsWarWither()[0], 0.001F, "only one 10-degree turn a tick");
            assertEquals(heads.getYRotHeadsWarWither()[1], boss.m_31446_(1));
            assertEquals(heads.getXRotHeadsWarWither()[0], boss.m_31480_(0));
            fight.tick(20);
            // After 20 more ticks the boss has moved more than 1 block east, toward the player at
            // x 10.
            assertTrue(boss.m_20185_() > startX + 1.0D, "moves toward its head-0 target");
        } finally {
            OtherMainConfig.bakeCommonConfig();
        }
    }
}
