// Stand-in for Minecraft 1.20.1's LookAtPlayerGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    /**
     * Ignores the mob's current target; vanilla looks at the target when one is set.
     */
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= 0.02F) return false;
        lookAt = f_25512_.m_9236_().m_45976_(lookAtType, f_25512_.m_20191_().m_82377_(lookDistance, 3.0D, lookDistance)).stream()
                .filter(e -> e != f_25512_).min(Comparator.comparingDouble(f_25512_::m_20280_)).orElse(null);
        return lookAt != null;
    }

    public boolean m_8045_() { return lookAt.m_6084_() && f_25512_.m_20280_(lookAt) <= lookDistance * lookDistance && lookTime > 0; }

    public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }

    public void m_8037_() {
        f_25512_.m_21563_().m_24960_(lookAt, 10.0F, 40.0F);
        --lookTime;
    }
}
