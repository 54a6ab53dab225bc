// Stand-in for Minecraft 1.20.1's PowerableMob: a mob with a charged state.
package net.minecraft.world.entity;

public interface PowerableMob {
    boolean m_7090_();
}
