// Stand-in for Minecraft 1.20.1's SummonedEntityTrigger: records which player summoned which entity.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonedEntityTrigger {
    public final List<String> triggered = new ArrayList<>();

    public void m_68256_(ServerPlayer player, Entity entity) { triggered.add(player.m_6302_() + " summoned " + entity.m_20078_()); }
}
