// Stand-in for Minecraft 1.20.1's MoveControl: pushes the mob toward a wanted position, flying, with no pathfinding.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    private final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    public boolean m_24995_() { return wanted != null; }

    public void m_8126_() {
        if (wanted == null) return;
        Vec3 diff = wanted.m_82546_(mob.m_20182_());
        if (diff.m_82553_() < 1.0D) {
            wanted = null;
            return;
        }
        mob.m_20256_(mob.m_20184_().m_82549_(diff.m_82541_().m_82490_(0.1D * speed)));
    }
}
