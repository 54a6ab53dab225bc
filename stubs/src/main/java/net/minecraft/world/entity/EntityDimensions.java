// Stand-in for Minecraft 1.20.1's EntityDimensions: a type's width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float f_20377_, float f_20378_) {
}
