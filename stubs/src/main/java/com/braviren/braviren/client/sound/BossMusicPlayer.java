// Stand-in for the companion library's BossMusicPlayer: one boss music at a time on Minecraft's sound manager.
package com.braviren.braviren.client.sound;

import com.braviren.braviren.entity.Interface.BossEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class BossMusicPlayer {
    private static SoundInstance music;
    private static Entity musicBoss;

    public static void playBossMusic(Entity entity) {
        if (!(entity instanceof BossEntity boss) || boss.getBossMusic() == null) return;
        SoundManager sounds = Minecraft.m_91087_().m_91106_();
        if (musicBoss != null && !musicBoss.m_6084_()) stopBossMusic(musicBoss);
        if (music != null && sounds.m_120403_(music)) return;
        music = new SimpleSoundInstance(boss.getBossMusic().m_11660_(), SoundSource.MUSIC);
        musicBoss = entity;
        sounds.m_120367_(music);
    }

    public static void stopBossMusic(Entity entity) {
        if (music == null || musicBoss != entity) return;
        Minecraft.m_91087_().m_91106_().m_120399_(music);
        music = null;
        musicBoss = null;
    }
}
