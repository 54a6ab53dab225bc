// Stand-in for Minecraft 1.20.1's DamageType: only its type, named by ResourceKey.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
