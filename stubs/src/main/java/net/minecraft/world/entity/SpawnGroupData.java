// Stand-in for Minecraft 1.20.1's SpawnGroupData: a marker for data shared by a spawn group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
