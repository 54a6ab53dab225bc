// Stand-in for Minecraft 1.20.1's SkullBlock: a mob head block of a skull type.
package net.minecraft.world.level.block;

public class SkullBlock extends Block {
    private final Type type;

    public SkullBlock(Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public Type getType() { return type; }

    public interface Type {
    }

    public enum Types implements Type { SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, PIGLIN, DRAGON }
}
