// Stand-in for Minecraft 1.20.1's Registry: only its type, used in registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
