/*
 * Entry point that Forge constructs once while loading the mod. The constructor hands each
 * deferred registry (items, creative tabs, entity types, particle types) to the mod event bus and
 * registers the common and client config specs from OtherMainConfig.
 */
package com.braviren.warwither;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.init.WarWitherEntityType;
import com.braviren.warwither.init.WarWitherItems;
import com.braviren.warwither.init.WarWitherParticleTypes;
import com.braviren.warwither.init.WarWitherTabs;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(WarWither.MODID)
public class WarWither
{
    /**
     * OtherMainConfig's subscriber annotation repeats this id as a separate literal, so the two
     * must be changed together.
     */
    public static final String MODID = "warwither";
    private static final Logger LOGGER = LogUtils.getLogger();

    public WarWither()
    {

        // Registries are attached to the mod bus rather than the game bus because their entries
        // are created during that bus's registration events.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        WarWitherItems.REGISTRY.register(bus);
        WarWitherTabs.REGISTRY.register(bus);
        WarWitherEntityType.REGISTRY.register(bus);
        WarWitherParticleTypes.REGISTRY.register(bus);
        // COMMON and CLIENT are separate config types, so Forge keeps their values in separate
        // files and loads each spec on its own.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OtherMainConfig.COMMON_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, OtherMainConfig.CLIENT_SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }



}
