// Stand-in for Minecraft 1.20.1's WaterAvoidingRandomFlyingGoal: now and then flies to a random point nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private Vec3 wanted;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() { return mob.m_217043_().m_188503_(120) == 0; }

    public boolean m_8045_() { return wanted.m_82554_(mob.m_20182_()) > 1.0D; }

    /**
     * No water check, and it steers by velocity; vanilla picks an air spot and uses navigation.
     */
    public void m_8056_() {
        var r = mob.m_217043_();
        wanted = mob.m_20182_().m_82520_(r.m_188503_(21) - 10, r.m_188503_(15) - 7, r.m_188503_(21) - 10);
    }

    public void m_8037_() { mob.m_20256_(mob.m_20184_().m_82549_(wanted.m_82546_(mob.m_20182_()).m_82541_().m_82490_(0.1D * speed))); }
}
