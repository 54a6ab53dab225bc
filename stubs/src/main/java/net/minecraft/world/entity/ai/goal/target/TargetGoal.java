// Stand-in for Minecraft 1.20.1's TargetGoal: what a mob may target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26137_;

    protected TargetGoal(Mob mob) {
        this.f_26135_ = mob;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    /**
     * No line-of-sight check here, unlike Minecraft, whose combat targeting conditions require
     * sight.
     */
    protected boolean m_26150_(LivingEntity target) {
        if (target == null || target == f_26135_ || !target.m_6084_() || !target.m_5789_() || f_26135_.m_7307_(target)) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        return f_26135_.m_20270_(target) <= m_7623_();
    }

    public boolean m_8045_() { return m_26150_(f_26135_.m_5448_()); }

    public void m_8056_() { f_26135_.m_6710_(f_26137_); }

    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
}
