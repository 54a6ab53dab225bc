/*
 * Tests the two ways the mod turns withers into war withers. One is the vanilla build pattern,
 * which yields a war wither only when ReplaceWither is set. The other is using an item on a
 * vanilla wither from the off hand. build places the pattern and calls WitherSkullBlock.m_58255_
 * on the last skull, then returns the first WitherBoss in the level, or null if none. use reports
 * whether a new war wither, other than the target, appeared with the 220-tick opening counter.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.WarWitherEntity;

import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;

/**
 * Each test reruns on a copy of this class loaded by Boot.loader(), after ModLoader.ensureLoaded.
 */
@ExtendWith(GameLoaderExtension.class)
class WitherMakingTest {

    /** Builds soul sand T at x -1..1 around (0, 64, 0) with wither skulls on top, the last one placed at (1, 66, 0). */
    private static WitherBoss build(Fight fight) {
        for (int x = -1; x <= 1; x++) {
            fight.level.m_46597_(new BlockPos(x, 65, 0), Blocks.f_50135_.m_49966_());
            fight.level.m_46597_(new BlockPos(x, 66, 0), Blocks.f_50312_.m_49966_());
        }
        fight.level.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50135_.m_49966_());
        BlockPos last = new BlockPos(1, 66, 0);
        // The pattern check runs only here, after all three skulls are placed.
        WitherSkullBlock.m_58255_(fight.level, last, new SkullBlockEntity(last, Blocks.f_50312_.m_49966_()));
        return fight.level.getAllEntities().stream().filter(WitherBoss.class::isInstance).map(WitherBoss.class::cast).findFirst().orElse(null);
    }

    @Test
    void theWitherPatternMakesAWarWitherOnlyWithReplaceWither() {
        try {
            // With ReplaceWither off, the pattern gives the vanilla type.
            WitherBoss vanilla = build(new Fight());
            assertSame(EntityType.f_20496_, vanilla.m_6095_());

            OtherMainConfig.ReplaceWither = true;
            Fight fight = new Fight();
            // The trigger list is counted first, so exactly one new entry can be checked.
            int triggers = CriteriaTriggers.f_10580_.triggered.size();
            WitherBoss made = build(fight);
            assertInstanceOf(WarWitherEntity.class, made);
            // The new boss is centred on the base block at (0.5, 64.55, 0.5).
            assertEquals(0.5D, made.m_20185_(), 1.0E-6);
            assertEquals(64.55D, made.m_20186_(), 1.0E-6);
            assertEquals(0.5D, made.m_20189_(), 1.0E-6);
            assertEquals(0.0F, made.m_146908_(), "a pattern along x faces yaw 0");
            assertEquals(220, made.m_31502_());
            assertEquals(triggers + 1, CriteriaTriggers.f_10580_.triggered.size());
            // The pattern's blocks are cleared.
            assertTrue(fight.level.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
            assertEquals(9, fight.level.updatedBlocks.size());

            Fight peaceful = new Fight(Difficulty.PEACEFUL);
            // On PEACEFUL no wither is made and the blocks are left in place.
            assertNull(build(peaceful));
            assertFalse(peaceful.level.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
        } finally {
            OtherMainConfig.bakeCommonConfig();
        }
    }

    private static boolean use(Fight fight, Item item, WitherBoss target) {
        fight.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item));
        // The flag is cleared before each interaction.
        fight.player.f_20911_ = false;
        fight.player.m_36157_(target, InteractionHand.OFF_HAND);
        // A match needs a fresh war wither, not the target, still at the full 220-tick opening.
        return fight.level.getAllEntities().stream().anyMatch(e -> e instanceof WarWitherEntity w && w != target && w.m_31502_() == 220);
    }

    @Test
    void aTaggedItemTurnsAVanillaWitherIntoAWarWither() {
        Fight fight = new Fight();
        WitherBoss wither = EntityType.f_20496_.m_20615_(fight.level);
        wither.m_7678_(3.0D, 64.0D, 3.0D, 0.0F, 0.0F);
        fight.level.m_7967_(wither);
        // The first item converts nothing.
        assertFalse(use(fight, Items.f_42398_, wither));
        WarWitherEntity warWither = fight.ready();
        assertFalse(use(fight, Items.f_42686_, warWither), "a war wither is not converted again");
        ModList loaded = ModList.get();
        try {
            // With grannysfarewellgift listed as loaded, the same item no longer converts. ModList
            // is restored in finally because it is static.
            ModList.set(new ModList(Set.of("warwither", "grannysfarewellgift")));
            assertFalse(use(fight, Items.f_42686_, wither), "grannysfarewellgift's potion tag comes first");
        } finally {
            ModList.set(loaded);
        }
        assertTrue(use(fight, Items.f_42686_, wither));
        // After the conversion the old wither's m_213877_ reads true, and f_20912_ is MAIN_HAND.
        assertTrue(wither.m_213877_());
        assertSame(InteractionHand.MAIN_HAND, fight.player.f_20912_);
    }
}
