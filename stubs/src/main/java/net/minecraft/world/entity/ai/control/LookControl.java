// Stand-in for Minecraft 1.20.1's LookControl: turns the head toward a wanted point, a limited step a tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;
    private float yMaxRotSpeed, xMaxRotAngle;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yawSpeed, float pitchSpeed) { m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yawSpeed, pitchSpeed); }

    public void m_24950_(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        wanted = new Vec3(x, y, z);
        yMaxRotSpeed = yawSpeed;
        xMaxRotAngle = pitchSpeed;
    }


    public void m_8128_() {
        if (wanted == null) return;
        double dx = wanted.f_82479_ - mob.m_20185_(), dy = wanted.f_82480_ - mob.m_20188_(), dz = wanted.f_82481_ - mob.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        float pitch = (float) (-(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875D));
        mob.f_20885_ += Math.max(-yMaxRotSpeed, Math.min(yMaxRotSpeed, Mth.m_14177_(yaw - mob.f_20885_)));
        mob.m_146926_(mob.m_146909_() + Math.max(-xMaxRotAngle, Math.min(xMaxRotAngle, Mth.m_14177_(pitch - mob.m_146909_()))));
        wanted = null;
    }
}
