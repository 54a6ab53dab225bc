// Stand-in for Minecraft 1.20.1's NeutralMob: persistent anger time and target, saved and counted down.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    @Nullable UUID m_6120_();
    void m_6925_(@Nullable UUID target);
    void m_6825_();
    @Nullable LivingEntity m_5448_();
    void m_6710_(@Nullable LivingEntity target);
    void m_6703_(@Nullable LivingEntity attacker);

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) tag.m_128362_("AngryAt", m_6120_());
    }

    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        // Unlike Minecraft, a missing AngryAt keeps the old id, and any living match becomes
        // attacker and target; Minecraft clears the id, sets no target, sets attacker only for a
        // mob.
        if (level instanceof ServerLevel serverLevel && tag.m_128403_("AngryAt")) {
            UUID uuid = tag.m_128342_("AngryAt");
            m_6925_(uuid);
            if (serverLevel.m_8791_(uuid) instanceof LivingEntity living) {
                m_6703_(living);
                m_6710_(living);
            }
        }
    }

    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        UUID uuid = m_6120_();
        if ((target == null || !target.m_6084_()) && uuid != null && level.m_8791_(uuid) instanceof Mob) {
            m_21662_();
            return;
        }
        if (target != null && !Objects.equals(uuid, target.m_20148_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        if (m_6784_() > 0 && (target == null || target.m_6095_() != EntityType.f_20532_ || !updateAnger)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }

    default void m_21662_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
