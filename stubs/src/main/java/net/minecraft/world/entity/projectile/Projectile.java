// Stand-in for Minecraft 1.20.1's Projectile: an entity with an owner.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }

    @Nullable public Entity m_19749_() { return owner; }

    protected void m_7380_(CompoundTag tag) { if (owner != null) tag.m_128362_("Owner", owner.m_20148_()); }

    /**
     * Reads nothing back; Minecraft restores the saved Owner UUID.
     */
    protected void m_7378_(CompoundTag tag) { }
}
