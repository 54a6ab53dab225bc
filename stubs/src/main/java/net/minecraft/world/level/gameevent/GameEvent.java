// Stand-in for Minecraft 1.20.1's GameEvent: named game events and their context.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public record GameEvent(String name) {
    public static final GameEvent f_157810_ = new GameEvent("entity_place");

    public record Context(@Nullable Entity sourceEntity) {
        public static Context m_223717_(@Nullable Entity entity) { return new Context(entity); }
    }
}
