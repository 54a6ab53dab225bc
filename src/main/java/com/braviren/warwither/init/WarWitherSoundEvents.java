/*
 * Builds seven sound events as static constants, each from a warwither:<name> resource location,
 * and registers them when RegisterEvent fires on the mod bus. The handler finds the constants by
 * reflection, so a new public static SoundEvent or SoundEvent array field is picked up without
 * editing the handler.
 */
package com.braviren.warwither.init;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "warwither", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WarWitherSoundEvents {
    public static final SoundEvent WAR_WITHER_RUSH = createSoundEvent("war_wither_rush");
    public static final SoundEvent WAR_WITHER_REPEATING = createSoundEvent("war_wither_repeating");
    public static final SoundEvent WAR_WITHER_WALTZ = createSoundEvent("war_wither_waltz");
    public static final SoundEvent WAR_WITHER_METEOR = createSoundEvent("war_wither_meteor");
    public static final SoundEvent WAR_WITHER_BOMB = createSoundEvent("war_wither_bomb");
    public static final SoundEvent WAR_WITHER_LIGHT = createSoundEvent("war_wither_light");
    public static final SoundEvent WAR_WITHER_MUSIC = createSoundEvent("war_wither_music");

    private static SoundEvent createSoundEvent(String soundName) {
        return SoundEvent.m_262824_(new ResourceLocation("warwither", soundName));
    }

    // Registers every public SoundEvent (or SoundEvent array) field of this class
    @SubscribeEvent
    public static void registerSoundEvents(RegisterEvent event) {
        try {
            for (Field f : WarWitherSoundEvents.class.getFields()) {
                // The null receiver works because getFields returns public fields and every public
                // field here is static.
                Object value = f.get(null);
                if (value instanceof SoundEvent soundEvent) {
                    // The supplier hands back the constant that was already built, so the
                    // registered object is the same instance other classes use, for example
                    // WAR_WITHER_MUSIC in the music disc.
                    event.register(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), soundEvent.m_11660_(), () -> soundEvent);

                } else if (value instanceof SoundEvent[] soundEvents) {
                    for (SoundEvent soundEvent : soundEvents) {
                        event.register(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), soundEvent.m_11660_(), () -> soundEvent);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // A reflective access failure is rethrown unchecked, which stops registration instead
            // of silently skipping sounds.
            throw new RuntimeException(e);
        }
    }
}
