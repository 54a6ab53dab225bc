// Stand-in for Minecraft 1.20.1's ServerLevel: the server side of the stand-in level; sent particles are recorded.
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(long seed) { super(false, seed); }

    public ServerLevel m_6018_() { return this; }

    /**
     * Returns count and tallies one per call; Minecraft returns how many players it sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.m_6012_(), 1, Integer::sum);
        return count;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }
}
