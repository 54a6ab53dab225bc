// Stand-in for Minecraft 1.20.1's NearestAttackableTargetGoal: targets the nearest valid entity of a class that passes the selector.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    @Nullable private final Predicate<LivingEntity> selector;

    /**
     * mustSee and mustReach are ignored here; Minecraft uses them for line-of-sight and
     * reachability checks.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0) return false;
        double range = m_7623_();
        f_26137_ = f_26135_.m_9236_().m_45976_(targetType, f_26135_.m_20191_().m_82377_(range, 4.0D, range)).stream()
                .filter(e -> m_26150_(e) && (selector == null || selector.test(e)))
                .min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return f_26137_ != null;
    }
}
