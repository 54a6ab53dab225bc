/*
 * Tests the war wither's spell cycle through a Fight harness. Each test spawns or readies a boss
 * and presets one spell's charge counter, or its health, or the config. It then advances ticks and
 * asserts on the boss's counters and spell type, the player's health and effects, and what the
 * level recorded: skulls, sounds, game events, explosions and destroyed blocks. Tests that write
 * OtherMainConfig fields call bakeCommonConfig in a finally block, so the changed static values
 * are rebuilt even when an assertion fails.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.*;
import com.braviren.warwither.init.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;

/**
 * The extension skips the normal invocation. It first calls standin.game.ModLoader.ensureLoaded
 * through Boot.loader(), then runs the same-named method on a new instance of this class as loaded
 * by that loader.
 */
@ExtendWith(GameLoaderExtension.class)
class WarWitherSpellsTest {

    @Test
    void spawnEggAppliesConfiguredAttributesAndStartsTheOpening() {
        try {
            // These two values are only expected to take effect while
            // BossBaseAttributeCanUseConfig is on; the second half of the test shows the fallback.
            OtherMainConfig.WarWitherMaxHealth = 800.0D;
            OtherMainConfig.WarWitherArmor = 9.0D;
            WarWitherEntity boss = new Fight().spawn();
            assertSame(WarWitherEntityType.WAR_WITHER.get(), boss.m_6095_());
            assertEquals(800.0F, boss.m_21233_());
            assertEquals(9.0D, boss.m_21133_(Attributes.f_22284_));
            // 220 is the opening counter a spawned boss starts with when the opening is enabled.
            assertEquals(220, boss.m_31502_());
            // Health starts at a third of the configured maximum, so 800 / 3 ≈ 266.67, and the
            // opening then fills it.
            assertEquals(800.0F / 3.0F, boss.m_21223_(), 0.01F);

            OtherMainConfig.BossBaseAttributeCanUseConfig = false;
            OtherMainConfig.GenerateOpeningAnimationAll = false;
            boss = new Fight().spawn();
            // With the config switch off, the 800 and 9 set above are ignored and the boss falls
            // back to 600 and 4.
            assertEquals(600.0F, boss.m_21233_());
            assertEquals(4.0D, boss.m_21133_(Attributes.f_22284_));
            // With the opening disabled, the counter is 0 and health starts full at 600 instead of
            // 200.
            assertEquals(0, boss.m_31502_());
            assertEquals(600.0F, boss.m_21223_());
        } finally {
            OtherMainConfig.bakeCommonConfig();
        }
    }

    @Test
    void openingFillsTheBarHealsPulsesAndCallsTheStorm() {
        Fight fight = new Fight(Difficulty.HARD);
        // The player is put 3 blocks from the spawn point, so the opening's pulse reaches it.
        fight.player.m_7678_(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        WarWitherEntity boss = fight.spawn();
        // One tick first, so the bar's progress has a baseline before the comparison.
        fight.tick(1);
        float barAtStart = fight.bar().m_142717_();
        fight.tick(9);
        assertTrue(fight.bar().m_142717_() > barAtStart);
        // After 10 ticks at least one heal step of max / 22 has landed: 200 + 600 / 22 ≈ 227.27.
        assertTrue(boss.m_21223_() >= 200.0F + 600.0F / 22.0F - 0.01F);
        fight.tick(30);
        // After 40 ticks the counter is at 220 - 40 = 180, and the player is still untouched.
        assertEquals(1000.0F, fight.player.m_21223_(), "no pulse before 180 ticks are left");
        fight.tick(10);
        // The first pulse comes within the next 10 ticks and costs the player one heal step
        // divided by 10: 600 / 22 / 10 ≈ 2.73.
        assertEquals(1000.0F - 600.0F / 22.0F / 10.0F, fight.player.m_21223_(), 0.01F);
        assertEquals(800, fight.player.m_21124_(MobEffects.f_19615_).m_19557_());
        assertFalse(fight.level.m_46471_());
        fight.tick(60);
        // By tick 110 the level flag has turned on and a LightningBolt is present.
        assertTrue(fight.level.m_46471_());
        assertTrue(fight.level.getAllEntities().stream().anyMatch(LightningBolt.class::isInstance));
        fight.tick(110);
        // At tick 220 the opening is over and the boss is at its full 600.
        assertEquals(0, boss.m_31502_());
        assertEquals(600.0F, boss.m_21223_());
    }

    @Test
    void specialActionStopsGoalsHeadTargetsAndRangedShots() {
        Fight fight = new Fight();
        // Baseline: with no spell running, head 0 gets a target and the ranged goal fires skulls.
        WarWitherEntity boss = fight.ready();
        fight.tick(45);
        assertTrue(boss.m_31512_(0) > 0);
        assertTrue(fight.skulls() > 0, "the ranged goal fires when no special action runs");

        Fight still = new Fight();
        WarWitherEntity caster = still.ready();
        // A nonzero spell-use counter makes specialAction() true for the whole 45 ticks that
        // follow.
        caster.setSpellUseTick(100);
        still.tick(45);
        assertTrue(caster.specialAction());
        assertEquals(0, caster.m_31512_(0));
        assertTrue(caster.f_21345_.getRunningGoals().stream().noneMatch(RangedAttackGoal.class::isInstance));
        // Even a direct ranged-attack call fires nothing while the special action runs.
        caster.m_6504_(still.player, 1.0F);
        assertEquals(0, still.skulls());
        caster.f_20883_ = 0.0F;
        ((GetWitherEntity) caster).getYRotHeadsWarWither()[0] = 45.0F;
        still.tick(1);
        assertEquals(45.0F, caster.m_31446_(0), "WitherBossMixin skips the vanilla step, head turning included");
    }

    @Test
    void rushAimsThenChargesHitsEveryFifthTickAndBreaksBlocksWhenGriefingIsAllowed() {
        // The same rush runs once with the block-breaking game rule on and once with it off.
        for (boolean griefing : new boolean[]{true, false}) {
            Fight fight = new Fight();
            fight.level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(griefing, null);
            WarWitherEntity boss = fight.ready();
            // 480 is the rush counter's cap (see the charge-timer test), so the rush is ready to
            // fire.
            boss.setRushTick(480);
            assertTrue(fight.tickUntil(() -> boss.getRushUseTick() > 0, 600));
            assertEquals(1, boss.getSpellType());
            assertEquals(1, boss.getRushTick(), "reset on the start tick, then charged once");
            // The cooldown is set to 120 on the start tick and counted down once.
            assertEquals(120 - 1, boss.getSpellCooldown());
            assertTrue(fight.level.sounds.contains(WarWitherSoundEvents.WAR_WITHER_RUSH));
            // The first 20 use ticks are spent aiming; the assertions that follow measure the
            // charge that comes after.
            assertTrue(fight.tickUntil(() -> boss.getRushUseTick() == 20, 60));
            Vec3 aimed = boss.m_20182_();
            Vec3 toPlayer = fight.player.m_20182_().m_82546_(aimed);
            fight.tick(3);
            Vec3 charge = boss.m_20182_().m_82546_(aimed);
            assertTrue(charge.m_82553_() > 1.5D, "the charge moves about a block a tick");
            // The charge's heading is compared with the direction to the player from where the aim
            // ended. IEEEremainder folds the difference into -180..180, so 359° counts as -1° and
            // passes the 5° tolerance.
            double off = Math.toDegrees(Math.atan2(charge.f_82481_, charge.f_82479_) - Math.atan2(toPlayer.f_82481_, toPlayer.f_82479_));
            assertEquals(0.0D, Math.IEEEremainder(off, 360.0D), 5.0D, "the charge heads at the player");
            BlockPos at = boss.m_20183_();
            // Fills a 5 × 7 × 5 box of 175 blocks around the boss, from 2 below to 4 above it, so
            // the charge runs into blocks.
            for (BlockPos pos : BlockPos.m_121976_(at.m_123341_() - 2, at.m_123342_() - 2, at.m_123343_() - 2, at.m_123341_() + 2, at.m_123342_() + 4, at.m_123343_() + 2)) {
                fight.level.m_46597_(pos, Blocks.f_50069_.m_49966_());
            }
            fight.tick(2);
            // Blocks are destroyed exactly when griefing is allowed.
            assertEquals(griefing, !fight.level.destroyedBlocks.isEmpty());
            // Waits at most 5 ticks for the counter to reach a multiple of 5, so the next tick is
            // a hit tick.
            fight.tickUntil(() -> boss.getRushTick() % 5 == 0, 5);
            // The player is moved onto the boss so the hit cannot miss.
            fight.player.m_7678_(boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
            fight.player.f_19802_ = 0;
            float health = fight.player.m_21223_();
            fight.tick(1);
            // A hit tick deals exactly 20 damage.
            assertEquals(health - 20.0F, fight.player.m_21223_(), "hit on a fifth rush tick");
        }
    }

    @Test
    void repeatingFiresTwentyFiveSkullsAtTheTarget() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        // 640 fills the repeating counter so the spell starts.
        boss.setRepeatingTick(640);
        assertTrue(fight.tickUntil(() -> boss.getRepeatingUseTick() > 0, 600));
        assertEquals(2, boss.getSpellType());
        long before = fight.skulls();
        fight.tickUntil(() -> boss.getRepeatingUseTick() == 1, 80);
        // Between start and use tick 1 the spell fires exactly 25 skulls.
        assertEquals(25, fight.skulls() - before);
    }

    @Test
    void waltzSkullCountFollowsTheDifficultyAdjustedLevel() {
        Difficulty[] difficulties = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
        // Skulls per burst for EASY, NORMAL and HARD. Over 30 bursts that is 90, 150 and 180
        // skulls.
        int[] perBurst = {3, 5, 6};
        for (int i = 0; i < difficulties.length; i++) {
            Fight fight = new Fight(difficulties[i]);
            WarWitherEntity boss = fight.ready();
            boss.setWaltzTick(800);
            assertTrue(fight.tickUntil(() -> boss.getWaltzUseTick() > 0, 600));
            assertEquals(3, boss.getSpellType());
            long before = fight.skulls();
            fight.tickUntil(() -> boss.getWaltzUseTick() == 0, 80);
            assertEquals(30L * perBurst[i], fight.skulls() - before);
        }
    }

    @Test
    void meteorDropsTwelveVolleysNearTheTarget() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        // The meteor counter is preset to 1000 and the test waits up to 1200 ticks for it to
        // start.
        boss.setMeteorTick(1000);
        assertTrue(fight.tickUntil(() -> boss.getMeteorUseTick() > 0, 1200));
        assertEquals(4, boss.getSpellType());
        long before = fight.skulls();
        int events = fight.level.gameEvents.size();
        fight.tickUntil(() -> boss.getMeteorUseTick() == 0, 80);
        // One game event per volley, 12 in all.
        assertEquals(12, fight.level.gameEvents.size() - events);
        // This check covers every event the level recorded, not only those from the meteor.
        assertTrue(fight.level.gameEvents.stream().allMatch(e -> e == GameEvent.f_157810_));
        long skulls = fight.skulls() - before;
        // With 9 to 12 skulls per volley over 12 volleys, the total lies between 108 and 144.
        assertTrue(skulls >= 12 * 9 && skulls <= 12 * 12, "volleys of 9 to 12 at level 3: " + skulls);
    }

    @Test
    void firstHalfHealthForcesOneBombThatHoldsStillExplodesAndSummons() {
        Fight fight = new Fight();
        WarWitherEntity boss = fight.ready();
        fight.tick(1);
        // Dropping to exactly half the maximum triggers the forced bomb on the next tick.
        boss.m_21153_(boss.m_21233_() / 2.0F);
        fight.tick(1);
        assertTrue(boss.firstHalfHealthDone);
        assertEquals(5, boss.getSpellType());
        // The bomb lasts 80 ticks and has been counted down once.
        assertEquals(79, boss.getBombUseTick());
        Vec3 held = boss.m_20182_();
        fight.tickUntil(() -> boss.getBombUseTick() == 0, 80);
        // The boss's height must not change while the bomb runs.
        assertEquals(held.f_82480_, boss.m_20186_(), 1.0E-6);
        // Five explosions of radius 8 come from the boss itself.
        assertEquals(5, fight.level.explosions.stream().filter(e -> e.source() == boss && e.radius() == 8.0F).count());
        long skeletons = fight.count(WitherSkeleton.class);
        assertTrue(skeletons >= 3 && skeletons <= 5, "summoned " + skeletons);
        fight.tick(100);
        // firstHalfHealthDone stays set, so 100 more ticks bring no second bomb.
        assertEquals(0, boss.getBombUseTick(), "the forced bomb comes once per wither");

        Fight crowded = new Fight();
        // With 16 wither skeletons already present, the bomb must summon none.
        for (int i = 0; i < 16; i++) {
            WitherSkeleton skeleton = EntityType.f_20497_.m_20615_(crowded.level);
            skeleton.m_7678_(-20.0D, 64.0D, i, 0.0F, 0.0F);
            crowded.level.m_7967_(skeleton);
        }
        WarWitherEntity other = crowded.ready();
        other.m_21153_(other.m_21233_() / 2.0F);
        crowded.tickUntil(() -> other.firstHalfHealthDone && other.getBombUseTick() == 0, 90);
        assertEquals(16, crowded.count(WitherSkeleton.class));
    }

    @Test
    void lightStrikesAndHealsOnlyInsideTheFrozenLockCube() {
        for (boolean stay : new boolean[]{true, false}) {
            Fight fight = new Fight();
            WarWitherEntity boss = fight.ready();
            // The flag is set first so that halving health does not force a bomb; light then
            // charges because health is at half.
            boss.firstHalfHealthDone = true;
            boss.m_21153_(boss.m_21233_() / 2.0F);
            boss.setLightTick(640);
            assertTrue(fight.tickUntil(() -> boss.getLightUseTick() > 0, 600));
            assertEquals(6, boss.getSpellType());
            // The lock takes the player's block position, here (14, 64, 2).
            fight.player.m_7678_(14.0D, 64.0D, 2.0D, 0.0F, 0.0F);
            fight.tick(1);
            assertEquals(new BlockPos(14, 64, 2), new BlockPos(boss.getLightLockX(), boss.getLightLockY(), boss.getLightLockZ()));
            fight.tickUntil(() -> boss.getLightUseTick() == 20, 80);
            // The lock stops following at use tick 20. The player then moves 1 block (x 15, still
            // inside the cube) or 4 blocks (x 18, outside it).
            fight.player.m_7678_(stay ? 15.0D : 18.0D, 64.0D, 2.0D, 0.0F, 0.0F);
            fight.tick(1);
            assertEquals(14, boss.getLightLockX(), "the lock is frozen for the last 20 ticks");
            fight.tickUntil(() -> boss.getLightUseTick() == 5, 20);
            float bossHealth = boss.m_21223_();
            float playerHealth = fight.player.m_21223_();
            fight.tick(1);
            // The strike lands on the tick after use tick 5. Only inside the cube does the player
            // lose at least 24, the boss heal at least 24, and the effect with amplifier 3 get
            // applied.
            assertEquals(stay, fight.player.m_21223_() <= playerHealth - 24.0F);
            assertEquals(stay, boss.m_21223_() >= bossHealth + 24.0F);
            assertEquals(stay, fight.player.m_21124_(MobEffects.f_19615_) != null && fight.player.m_21124_(MobEffects.f_19615_).m_19564_() == 3);
        }
    }

    @Test
    void chargeTimersCapSpeedUpAtHalfHealthAndBombAndLightChargeOnlyThen() {
        Fight fight = new Fight();
        // A creative player and a cleared target keep any spell from firing, so the counters only
        // charge.
        fight.player.m_143403_(GameType.CREATIVE);
        WarWitherEntity boss = fight.ready();
        boss.m_6710_(null);
        fight.tick(100);
        assertEquals(100, boss.getRushTick());
        assertEquals(100, boss.getRepeatingTick());
        // Below half health the bomb and light counters stay at 320 while rush and repeating climb
        // 1 per tick.
        assertEquals(320, boss.getBombTick());
        assertEquals(320, boss.getLightTick());
        boss.firstHalfHealthDone = true;
        boss.m_21153_(boss.m_21233_() / 2.0F);
        fight.tick(100);
        // At half health rush charges faster and bomb and light start charging.
        assertEquals(220, boss.getRushTick());
        assertEquals(420, boss.getBombTick());
        assertEquals(420, boss.getLightTick());
        fight.tick(300);
        // Caps: rush and bomb stop at 480, light at 640.
        assertEquals(480, boss.getRushTick());
        assertEquals(480, boss.getBombTick());
        assertEquals(640, boss.getLightTick());
    }

    @Test
    void atHalfHealthNearbyProjectilesAreTurnedBack() {
        for (boolean half : new boolean[]{true, false}) {
            Fight fight = new Fight();
            WarWitherEntity boss = fight.ready();
            boss.firstHalfHealthDone = true;
            if (half) boss.m_21153_(boss.m_21233_() / 2.0F);
            WitherSkull skull = new WitherSkull(EntityType.f_20498_, fight.level);
            skull.m_5602_(fight.player);
            // The skull starts 2 blocks from the boss and moves toward it at -0.5 on x.
            skull.m_7678_(boss.m_20185_() + 2.0D, boss.m_20186_() + 1.0D, boss.m_20189_(), 0.0F, 0.0F);
            skull.m_20334_(-0.5D, 0.0D, 0.0D);
            fight.level.m_7967_(skull);
            fight.tick(1);
            // At half health the skull's owner becomes the boss and its x velocity turns positive,
            // away from the boss. Otherwise both are unchanged.
            assertEquals(half ? boss : fight.player, skull.m_19749_());
            assertEquals(half, skull.m_20184_().f_82479_ > 0.0D);
        }
    }
}
