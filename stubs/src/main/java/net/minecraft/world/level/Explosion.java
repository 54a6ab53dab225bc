// Stand-in for Minecraft 1.20.1's Explosion: where, how strong, and who caused it.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public record Explosion(@Nullable Entity source, double x, double y, double z, float radius) {
    void explode(Level level) {
        Entity causing = source instanceof TraceableEntity traceable && traceable.m_19749_() != null ? traceable.m_19749_() : source;
        double reach = radius * 2.0F;
        Vec3 centre = new Vec3(x, y, z);
        for (Entity entity : level.m_45976_(Entity.class, new net.minecraft.world.phys.AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double dist = entity.m_20182_().m_82554_(centre) / reach;
            if (entity == source || dist > 1.0D) continue;
            double impact = 1.0D - dist;
            // No block shielding, knockback or rounding here; Minecraft scales impact by exposure
            // and truncates damage to an int.
            entity.m_6469_(new DamageSource(DamageTypes.f_268565_, source, causing), (float) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
        }
    }
}
