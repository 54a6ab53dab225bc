// Stand-in for Minecraft 1.20.1's ResetUniversalAngerTargetGoal: calms a mob under the universalAnger rule.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    private final T mob;
    private int lastHurtByPlayerTimestamp;

    /**
     * alertOthersOfSameType is ignored; Minecraft then also calms nearby mobs of the same type.
     */
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) { this.mob = mob; }

    public boolean m_8036_() {
        return mob.m_9236_().m_46469_().m_46207_(GameRules.f_46127_) && mob.m_21188_() instanceof Player && mob.m_21213_() > lastHurtByPlayerTimestamp;
    }

    public void m_8056_() {
        lastHurtByPlayerTimestamp = mob.m_21213_();
        mob.m_21662_();
    }
}
