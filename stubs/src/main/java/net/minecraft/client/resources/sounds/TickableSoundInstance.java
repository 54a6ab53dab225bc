// Stand-in for Minecraft 1.20.1's TickableSoundInstance: a sound that the sound manager stops once it says it is stopped.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean m_7801_();
}
