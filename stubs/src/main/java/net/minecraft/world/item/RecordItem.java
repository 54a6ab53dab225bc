// Stand-in for Minecraft 1.20.1's RecordItem: a music disc with its sound.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    public RecordItem(int analogOutput, SoundEvent sound, Properties properties, int lengthInSeconds) { super(properties); }
}
