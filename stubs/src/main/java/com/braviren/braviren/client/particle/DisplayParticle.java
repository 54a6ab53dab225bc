// Stand-in for the companion library's DisplayParticle: a sprite shown for two seconds (a skill's sign).
package com.braviren.braviren.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.SimpleParticleType;

public class DisplayParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected DisplayParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        f_107215_ = dx; f_107216_ = dy; f_107217_ = dz;
        f_107225_ = 40;
        f_107663_ = 1.0F;
        m_108339_(sprites);
    }

    public void m_5989_() {
        super.m_5989_();
        m_108339_(sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, dx, dy, dz) -> new DisplayParticle(level, x, y, z, dx, dy, dz, sprites);
    }
}
