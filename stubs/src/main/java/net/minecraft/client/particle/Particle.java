// Stand-in for Minecraft 1.20.1's Particle: position, velocity, age and lifetime; moves each tick without collision.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected double f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected boolean f_107220_;
    protected int f_107224_, f_107225_;
    protected float f_107226_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        f_107212_ = x; f_107213_ = y; f_107214_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { f_107220_ = true; return; }
        f_107216_ -= 0.04D * f_107226_;
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
        // Uses a fixed 0.98 drag and skips Minecraft's previous-position update and ground
        // damping.
        f_107215_ *= 0.98D; f_107216_ *= 0.98D; f_107217_ *= 0.98D;
    }

}
