/*
 * Swaps the vanilla wither summon for a WarWitherEntity when the ReplaceWither setting is on. It
 * hooks the head of checkSpawn. It tests the skull block, height and difficulty, then matches the
 * shadowed block pattern around the placed skull. On a match it positions the new entity and sends
 * the criteria trigger to nearby players. It then adds the entity and cancels the vanilla method,
 * with CarvedPumpkinBlock helpers called on the match before and after.
 */
package com.braviren.warwither.mixin;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.init.WarWitherEntityType;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WitherSkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WitherSkullBlock.class)
public abstract class WitherSkullBlockMixin extends SkullBlock {
    public WitherSkullBlockMixin(Properties properties) {
        super(Types.WITHER_SKELETON, properties);
    }

    /**
     * Mixin ignores a shadow stub's body and links calls to the target class's real method, so
     * this null return is never what callers receive.
     */
    @Shadow
    private static BlockPattern m_58273_() {
        return null;
    }

    @Inject(method = "checkSpawn", at = @At("HEAD"), cancellable = true)
    private static void checkSpawn(Level level, BlockPos blockPos, SkullBlockEntity skull, CallbackInfo ci) {
        // With ReplaceWither off, nothing is cancelled and the vanilla checkSpawn runs as usual.
        if (OtherMainConfig.ReplaceWither) {
            // Spawning is only attempted when f_46443_ is false, but the cancel below still
            // applies when it is true.
            if (!level.f_46443_) {
                BlockState blockstate = skull.m_58900_();
                // Either of two block kinds counts as the trigger skull.
                boolean isWitherSkull = blockstate.m_60713_(Blocks.f_50312_) || blockstate.m_60713_(Blocks.f_50313_);
                // The skull must be at or above the level's m_141937_ value and the difficulty
                // must not be peaceful; otherwise nothing spawns.
                if (isWitherSkull && blockPos.m_123342_() >= level.m_141937_() && level.m_46791_() != Difficulty.PEACEFUL) {
                    // A null match leaves the blocks untouched and spawns nothing.
                    BlockPattern.BlockPatternMatch patternMatch = m_58273_().m_61184_(level, blockPos);
                    if (patternMatch != null) {
                        WarWitherEntity warWither = WarWitherEntityType.WAR_WITHER.get().m_20615_(level);
                        // If entity creation returns null, no helper is called and nothing spawns,
                        // yet the vanilla method is still cancelled.
                        if (warWither != null) {
                            CarvedPumpkinBlock.m_245585_(level, patternMatch);
                            // The pattern offset (1, 2, 0) selects the block whose position
                            // becomes the spawn point.
                            BlockPos spawnPos = patternMatch.m_61229_(1, 2, 0).m_61176_();
                            // Example: spawnPos (10, 64, -3) gives (10.5, 64.55, -2.5). Yaw is 0
                            // when the axis is X, otherwise 90, and the same value goes into
                            // f_20883_ on the next line.
                            warWither.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_() + 0.55D, spawnPos.m_123343_() + 0.5D, patternMatch.m_61233_().m_122434_() == Direction.Axis.X ? 0.0F : 90.0F, 0.0F);
                            warWither.f_20883_ = patternMatch.m_61233_().m_122434_() == Direction.Axis.X ? 0.0F : 90.0F;
                            warWither.m_31506_();

                            // Each ServerPlayer found within the wither's bounding box grown by 50
                            // blocks on every side is triggered before the entity is added to the
                            // level.
                            for (ServerPlayer player : level.m_45976_(ServerPlayer.class, warWither.m_20191_().m_82400_(50.0D))) {
                                CriteriaTriggers.f_10580_.m_68256_(player, warWither);
                            }

                            level.m_7967_(warWither);
                            CarvedPumpkinBlock.m_246758_(level, patternMatch);
                        }
                    }
                }
            }

            // The cancel sits outside the nested checks, so with ReplaceWither on the vanilla
            // method never runs, even when no pattern matched.
            ci.cancel();
        }
    }
}
