// Stand-in for Minecraft 1.20.1's LookControl: turns the head and pitch toward a point, a limited step per call.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yawSpeed, float pitchSpeed) { m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yawSpeed, pitchSpeed); }

    /**
     * Turns the mob at once; vanilla only stores the point here and turns in its per-tick update.
     */
    public void m_24950_(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        double dx = x - mob.m_20185_(), dy = y - mob.m_20188_(), dz = z - mob.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        float pitch = (float) (-(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875D));
        mob.f_20885_ += Math.max(-yawSpeed, Math.min(yawSpeed, Mth.m_14177_(yaw - mob.f_20885_)));
        mob.m_146926_(mob.m_146909_() + Math.max(-pitchSpeed, Math.min(pitchSpeed, Mth.m_14177_(pitch - mob.m_146909_()))));
    }
}
