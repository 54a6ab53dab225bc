// Stand-in for Minecraft 1.20.1's TextureAtlasSprite: a named sprite of an atlas (no pixels).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) { }
