// Stand-in for Minecraft 1.20.1's BlockBehaviour: block properties (hardness) and the block state base.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final float f_60599_;

    protected BlockBehaviour(Properties properties) { this.f_60599_ = properties.hardness; }

    public static class Properties {
        private float hardness;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float hardness, float resistance) { this.hardness = hardness; return this; }
    }
}
