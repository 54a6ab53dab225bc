// Stand-in for the companion library's BravirenBossEvent: a boss bar bound to an entity.
package com.braviren.braviren.event;

import java.util.UUID;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public class BravirenBossEvent extends ServerBossEvent {
    private final Entity entity;
    private UUID id;

    public BravirenBossEvent(Entity entity, UUID id, BossBarColor color, boolean darkenScreen) {
        super(entity.m_5446_(), color, BossBarOverlay.PROGRESS);
        this.entity = entity;
        this.id = id;
        this.m_7003_(darkenScreen);
    }

    public UUID m_18860_() { return id; }

    public void setId(UUID id) { this.id = id; }

    public void update() { this.m_6456_(entity.m_5446_()); }
}
