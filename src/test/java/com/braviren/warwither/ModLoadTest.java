/*
 * Startup checks. The first test confirms the registries hold the mod's entity type, items,
 * creative tab, particles and sounds, and that a vanilla wither is created as a GetWitherEntity.
 * The second confirms that values from a config file reach OtherMainConfig's statics, and that an
 * out-of-range value is replaced in both the statics and the file.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.GetWitherEntity;
import com.braviren.warwither.init.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;
import standin.game.ModLoader;

@ExtendWith(GameLoaderExtension.class)
class ModLoadTest {

    @Test
    void registriesHoldTheModsContentAndTheMixinsApplied() {
        assertTrue(DefaultAttributes.m_22301_(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("warwither:war_wither"))));
        assertSame(WarWitherEntityType.WAR_WITHER.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("warwither:war_wither")));
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("warwither:warwither_tab"));
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        // The tab lists exactly these three items, in this order.
        assertEquals(List.of(WarWitherItems.WAR_WITHER_SPAWN_EGG.get(), Items.f_254669_, WarWitherItems.MUSIC_DISC_WAR_WITHER.get()),
                tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
        assertSame(WarWitherItems.WAR_WITHER_SPAWN_EGG.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("warwither:war_wither_spawn_egg")));
        assertSame(WarWitherItems.MUSIC_DISC_WAR_WITHER.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("warwither:music_disc_war_wither")));
        // Particle ids follow wither_<name>_display and sound ids follow war_wither_<name>.
        for (String name : List.of("rush", "repeating_crossbow", "waltz", "divine_assistance", "dynamite", "illumination")) {
            assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(new ResourceLocation("warwither", "wither_" + name + "_display")), name);
        }
        for (String name : List.of("rush", "repeating", "waltz", "meteor", "bomb", "light", "music")) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("warwither", "war_wither_" + name)), name);
        }
        // A wither made by vanilla's own type is a GetWitherEntity, so the mixin onto the vanilla
        // class took effect.
        assertInstanceOf(GetWitherEntity.class, EntityType.f_20496_.m_20615_(new ServerLevel(1L)));
    }

    @Test
    void configFileValuesReachTheStaticsAndOutOfRangeOnesFallBack() throws Exception {
        Path dir = Files.createTempDirectory("warwither-config");
        Path common = dir.resolve("warwither-common.toml");
        // Sets the key that feeds ReplaceWither, a bar colour of 9 and a max health of 800, each
        // under its section header.
        Files.writeString(common, "[Main]\n\"替换凋灵\" = true\n[Attributes.Boss.\"War Wither\"]\n\"战争凋灵Boss血条颜色\" = 9\n\"War Wither Max Health\" = 800.0\n");
        try {
            ModLoader.loadConfigs(dir);
            assertTrue(OtherMainConfig.ReplaceWither);
            assertEquals(800.0D, OtherMainConfig.WarWitherMaxHealth);
            // Colour 9 is out of range, so the static and the written-back file both hold 1.
            assertEquals(1, OtherMainConfig.WarWitherBossBarColor);
            assertTrue(Files.readString(common).contains("\"战争凋灵Boss血条颜色\" = 1"));

            Path other = dir.resolve("other.toml");
            // Loading the spec from a path with no file writes one with default entries:
            // ReplaceWither is false and the damage-cap key appears.
            OtherMainConfig.loadConfig(OtherMainConfig.COMMON_SPEC, other.toString());
            assertFalse(OtherMainConfig.COMMON.ReplaceWither.get());
            assertTrue(Files.readString(other).contains("War Wither Damage Cap"));
        } finally {
            // Reloads from the directory in the system property, or from config, so later tests
            // see the usual values.
            ModLoader.loadConfigs(Path.of(System.getProperty("standin.configDir", "config")));
        }
    }
}
