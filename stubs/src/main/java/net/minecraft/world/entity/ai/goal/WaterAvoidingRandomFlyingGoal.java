// Stand-in for Minecraft 1.20.1's WaterAvoidingRandomFlyingGoal: now and then flies to a random point nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() { return mob.m_217043_().m_188503_(120) == 0; }

    public boolean m_8045_() { return mob.m_21566_().m_24995_(); }

    public void m_8056_() {
        var r = mob.m_217043_();
        mob.m_21566_().m_6849_(mob.m_20185_() + r.m_188503_(21) - 10, mob.m_20186_() + r.m_188503_(15) - 7, mob.m_20189_() + r.m_188503_(21) - 10, speed);
    }
}
