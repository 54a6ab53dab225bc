// Stand-in for Minecraft 1.20.1's MobEffect: an effect kind.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) { this.name = name; }

    public String toString() { return name; }
}
