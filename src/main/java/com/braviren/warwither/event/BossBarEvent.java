package com.braviren.warwither.event;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.WarWitherEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class BossBarEvent {
    /**
     * War withers made on a client level add themselves here. The list is copy-on-write, since
     * the entity side adds while the HUD side iterates and removes.
     */
    public static final List<WarWitherEntity> BOSSES = new CopyOnWriteArrayList<>();
    private static final ResourceLocation GUI_BARS_LOCATION = new ResourceLocation("textures/gui/bars.png");

    /**
     * Kept in its own class so the client-only event types are loaded only on a client.
     */
    @Mod.EventBusSubscriber(modid = "warwither", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientBossBar {
        /**
         * A bar whose id is the UUID of a listed war wither is drawn here in the configured
         * colours, and vanilla's drawing is canceled; any other bar is left to vanilla.
         */
        @SubscribeEvent
        public static void onBossEventProgress(CustomizeGuiOverlayEvent.BossEventProgress event) {
            BOSSES.removeIf(Entity::m_213877_);
            LerpingBossEvent bar = event.getBossEvent();
            for (WarWitherEntity boss : BOSSES) {
                if (bar.m_18860_().equals(boss.m_20148_())) {
                    event.setCanceled(true);
                    GuiGraphics guiGraphics = event.getGuiGraphics();
                    drawBar(guiGraphics, event.getX(), event.getY(), bar);
                    Font font = Minecraft.m_91087_().f_91062_;
                    Component name = boss.m_5446_();
                    guiGraphics.m_280430_(font, name, guiGraphics.m_280182_() / 2 - font.m_92852_(name) / 2, event.getY() - 9, OtherMainConfig.WarWitherBossBarNameColor);
                    event.setIncrement(10 + font.f_92710_);
                    return;
                }
            }
        }

        // The background is drawn full width, then the filled part over it: 183 pixels per unit
        // of progress, so a bar just above empty still shows.
        private static void drawBar(GuiGraphics guiGraphics, int x, int y, BossEvent bar) {
            BossEvent.BossBarColor color = BossEvent.BossBarColor.values()[Math.max(0, Math.min(6, OtherMainConfig.WarWitherBossBarColor))];
            drawBar(guiGraphics, x, y, bar, color, 182, 0);
            int progress = (int) (bar.m_142717_() * 183.0F);
            if (progress > 0) {
                drawBar(guiGraphics, x, y, bar, color, progress, 5);
            }
        }

        // bars.png holds two rows of 5 pixels per colour (background, then fill) from v 0, and
        // the notch overlays the same way from v 80.
        private static void drawBar(GuiGraphics guiGraphics, int x, int y, BossEvent bar, BossEvent.BossBarColor color, int width, int vOffset) {
            guiGraphics.m_280218_(GUI_BARS_LOCATION, x, y, 0, color.ordinal() * 5 * 2 + vOffset, width, 5);
            if (bar.m_18863_() != BossEvent.BossBarOverlay.PROGRESS) {
                guiGraphics.m_280218_(GUI_BARS_LOCATION, x, y, 0, 80 + (bar.m_18863_().ordinal() - 1) * 5 * 2 + vOffset, width, 5);
            }
        }
    }
}
