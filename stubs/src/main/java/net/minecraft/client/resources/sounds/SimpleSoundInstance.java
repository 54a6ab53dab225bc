// Stand-in for Minecraft 1.20.1's SimpleSoundInstance: a sound played in a category.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(ResourceLocation m_7904_, SoundSource source) implements SoundInstance { }
