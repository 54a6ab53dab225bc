// Stand-in for the companion library's BossMusicPlayer: each boss's music on Minecraft's sound manager, started once, stopped once its boss is removed or dead.
package com.braviren.braviren.client.sound;

import com.braviren.braviren.entity.Interface.BossEntity;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class BossMusicPlayer {
    private record Music(ResourceLocation m_7904_, Entity boss) implements TickableSoundInstance {
        public boolean m_7801_() { return !boss.m_6084_(); }
    }

    private static final Map<Entity, SoundInstance> MUSIC = new WeakHashMap<>();

    public static void playBossMusic(Entity entity) {
        if (!(entity instanceof BossEntity boss) || boss.getBossMusic() == null || MUSIC.containsKey(entity)) return;
        SoundInstance music = new Music(boss.getBossMusic().m_11660_(), entity);
        MUSIC.put(entity, music);
        Minecraft.m_91087_().m_91106_().m_120367_(music);
    }

    public static void stopBossMusic(Entity entity) {
        SoundInstance music = MUSIC.remove(entity);
        if (music != null) Minecraft.m_91087_().m_91106_().m_120399_(music);
    }
}
