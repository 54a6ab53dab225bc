// Stand-in for Minecraft 1.20.1's SoundManager: records what is played and stopped; a sound stays active until stopped, or a tickable one until its tick finds it stopped.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>(), stopped = new ArrayList<>();
    private final Set<SoundInstance> active = Collections.newSetFromMap(new IdentityHashMap<>());

    public void m_120367_(SoundInstance sound) { played.add(sound); active.add(sound); }
    public void m_120399_(SoundInstance sound) { if (active.remove(sound)) stopped.add(sound); }
    public void m_120389_(boolean paused) { List.copyOf(active).forEach(s -> { if (s instanceof TickableSoundInstance t && t.m_7801_()) m_120399_(s); }); }
    public boolean m_120403_(SoundInstance sound) { return active.contains(sound); }
}
