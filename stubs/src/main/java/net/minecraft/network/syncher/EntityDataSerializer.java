// Stand-in for Minecraft 1.20.1's EntityDataSerializer: only the value type.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
