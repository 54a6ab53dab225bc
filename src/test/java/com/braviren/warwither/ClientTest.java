/*
 * Client-side checks of the war wither. They cover the textures and how many copies of the body
 * the renderer draws in each timed state, how spin, pitch and scale change the drawn shape, and
 * the light-lock beam. They also cover the textures of its skulls, its particle providers and its
 * HUD boss bar. Each test makes a boss on a client level, renders it through the entity render
 * dispatcher into one buffer per render type, and reads back the vertices. The body has nine
 * boxes, so one drawn copy is 9 × 6 faces × 4 vertices = 216 vertices, the unit most counts here
 * use.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.client.renderer.WarWitherRenderer;
import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.event.BossBarEvent;
import com.braviren.warwither.init.*;
import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.WitherSkull;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;

@ExtendWith(GameLoaderExtension.class)
class ClientTest {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final ClientLevel level = new ClientLevel(3L);

    private WarWitherEntity boss() {
        // Hands the level to the Minecraft instance through m_91156_ before creating the boss on
        // it; a war wither made on a client level also joins BossBarEvent.BOSSES, which the bar
        // test relies on.
        minecraft.m_91156_(level);
        return WarWitherEntityType.WAR_WITHER.get().m_20615_(level);
    }

    private Map<RenderType, BufferBuilder> render(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Draws at the origin with yaw and partial tick 0, using the packed light the dispatcher
        // reports for the entity; each render type used gets its own buffer in the returned map.
        minecraft.m_91290_().m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, new PoseStack(), buffers, minecraft.m_91290_().m_114394_(entity, 0.0F));
        return buffers.buffers;
    }

    private static List<BufferBuilder.Vertex> body(Map<RenderType, BufferBuilder> drawn, String texture) {
        // A texture the renderer didn't use has no buffer, so get returns null and the call
        // throws, failing the test.
        return drawn.get(RenderType.m_110458_(new ResourceLocation("warwither", "textures/entity/wither/" + texture + ".png"))).vertices;
    }

    private static float extent(List<BufferBuilder.Vertex> vertices, int axis) {
        // Returns max minus min along one axis (0 x, 1 y, 2 z); an empty list gives
        // -Double.MAX_VALUE - Double.MAX_VALUE, which is negative infinity.
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (BufferBuilder.Vertex v : vertices) {
            min = Math.min(min, v.pos().get(axis));
            max = Math.max(max, v.pos().get(axis));
        }
        return (float) (max - min);
    }

    @Test
    void theRendererDrawsTheBodyGlowAndSwirlWithFullLight() {
        WarWitherEntity boss = boss();
        assertInstanceOf(WarWitherRenderer.class, minecraft.m_91290_().m_114382_(boss));
        Map<RenderType, BufferBuilder> drawn = render(boss);
        assertEquals(216, body(drawn, "wither").size(), "one copy of nine boxes");
        // Every body vertex must carry 15 << 4 in the low 16 bits of its packed light, whatever
        // light the dispatcher passed in.
        assertTrue(body(drawn, "wither").stream().allMatch(v -> (v.light() & 0xFFFF) == 15 << 4));
        assertTrue(drawn.keySet().stream().anyMatch(t -> t.texture().m_135815_().endsWith("wither_glow.png")));
        assertTrue(drawn.keySet().stream().noneMatch(t -> t.texture().m_135815_().endsWith("wither_armor.png")));
        // At half health with the legend flag set, the legendary textures replace the plain ones
        // and the armour swirl appears.
        boss.m_21153_(boss.m_21233_() / 2.0F);
        boss.setLegend(true);
        drawn = render(boss);
        assertEquals(216, body(drawn, "wither_legendary").size());
        assertTrue(drawn.keySet().stream().anyMatch(t -> t.texture().m_135815_().endsWith("wither_legendary_glow.png")));
        assertTrue(drawn.keySet().stream().anyMatch(t -> t.texture().m_135815_().endsWith("wither_armor.png")), "powered: the armour swirl");
        boss.m_6842_(true);
        assertTrue(render(boss).keySet().stream().noneMatch(t -> t.name().equals("energy_swirl") && t.texture().m_135815_().contains("glow")));
    }

    @Test
    void texturesBlinkAndCopiesFollowTheOpeningDeathRushAndBomb() {
        WarWitherEntity boss = boss();
        // With the opening timer at 100 there are four copies in the invulnerable texture; at 75
        // the plain texture is drawn instead.
        boss.m_31510_(100);
        assertEquals(4 * 216, body(render(boss), "wither_invulnerable").size(), "spell level 3: three jittered copies and one");
        boss.m_31510_(75);
        assertNotNull(render(boss).get(RenderType.m_110458_(new ResourceLocation("warwither:textures/entity/wither/wither.png"))));
        boss.m_31510_(0);
        // Death time 25 and rush use tick 10 each give three copies. The bomb gives one copy: in
        // the invulnerable texture at use tick 85, and in the plain one at 72.
        boss.f_20919_ = 25;
        assertEquals(3 * 216, body(render(boss), "wither").size(), "two dying copies and one");
        boss.f_20919_ = 0;
        boss.setRushUseTick(10);
        assertEquals(3 * 216, body(render(boss), "wither").size());
        boss.setRushUseTick(0);
        boss.setBombUseTick(85);
        assertEquals(216, body(render(boss), "wither_invulnerable").size());
        boss.setBombUseTick(72);
        assertEquals(216, body(render(boss), "wither").size());
    }

    @Test
    void spinScaleAndPitchShapeTheBodyAndTheLightLockDrawsABeam() {
        WarWitherEntity boss = boss();
        List<BufferBuilder.Vertex> plain = body(render(boss), "wither");
        boss.setWaltzUseTick(4);
        List<BufferBuilder.Vertex> spun = body(render(boss), "wither");
        // Waltz use tick 4 is a quarter turn, so the spun body's depth (z) must match the plain
        // body's width (x) to within 0.01.
        assertEquals(extent(plain, 0), extent(spun, 2), 0.01F, "a quarter turn swaps width and depth");
        boss.setWaltzUseTick(0);
        boss.setRushUseTick(10);
        assertTrue(extent(body(render(boss), "wither"), 1) < extent(plain, 1), "the rush pitches the body forward");
        boss.setRushUseTick(0);
        boss.m_31510_(220);
        assertTrue(extent(body(render(boss), "wither_invulnerable"), 1) < 0.8F * extent(plain, 1), "the opening starts smaller");
        boss.m_31510_(0);
        boss.setLightUseTick(30);
        boss.setLightLockX(6);
        // Light use tick 30 with lock x 6 draws eight quads under m_110502_, which is 8 × 4 = 32
        // vertices.
        assertEquals(32, render(boss).get(RenderType.m_110502_()).vertices.size(), "eight quads");
    }

    @Test
    void skullsOfAWarWitherUseTheModsTextures() {
        WarWitherEntity boss = boss();
        WitherSkull skull = new WitherSkull(EntityType.f_20498_, level);
        var renderer = minecraft.m_91290_().m_114382_(skull);
        // An ownerless skull keeps vanilla's texture. Once owned by the war wither it takes the
        // mod's texture, the invulnerable one for m_37629_(true), and the legendary one when the
        // owner is a legend.
        assertEquals("minecraft:textures/entity/wither/wither.png", renderer.m_5478_(skull).toString());
        skull.m_5602_(boss);
        assertEquals("warwither:textures/entity/wither/wither.png", renderer.m_5478_(skull).toString());
        skull.m_37629_(true);
        assertEquals("warwither:textures/entity/wither/wither_invulnerable.png", renderer.m_5478_(skull).toString());
        skull.m_37629_(false);
        boss.setLegend(true);
        assertEquals("warwither:textures/entity/wither/wither_legendary.png", renderer.m_5478_(skull).toString());
    }

    @Test
    void theSixParticleTypesHaveProviders() {
        minecraft.m_91156_(level);
        for (var type : List.of(WarWitherParticleTypes.WITHER_RUSH_DISPLAY, WarWitherParticleTypes.WITHER_REPEATING_CROSSBOW_DISPLAY, WarWitherParticleTypes.WITHER_WALTZ_DISPLAY,
                WarWitherParticleTypes.WITHER_DIVINE_ASSISTANCE_DISPLAY, WarWitherParticleTypes.WITHER_DYNAMITE_DISPLAY, WarWitherParticleTypes.WITHER_ILLUMINATION_DISPLAY)) {
            // Each type must yield a non-null particle at the origin with zero speed; the id names
            // the failing type.
            assertNotNull(minecraft.f_91061_.m_107370_(type.get(), 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D), type.getId().toString());
        }
    }

    @Test
    void warWitherBarsTakeTheConfiguredColoursAndRemovedBossesLeave() {
        WarWitherEntity boss = boss();
        var bars = minecraft.f_91065_.m_93090_().f_93699_;
        bars.clear();
        // The war bar's id is the boss's UUID, which is what onBossEventProgress matches; the
        // other bar's random id matches no listed boss.
        bars.put(boss.m_20148_(), new LerpingBossEvent(boss.m_20148_(), Component.m_237113_("War"), 0.5F, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS));
        UUID other = UUID.randomUUID();
        bars.put(other, new LerpingBossEvent(other, Component.m_237113_("Other"), 1.0F, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS));
        GuiGraphics graphics = new GuiGraphics(400, 300);
        minecraft.f_91065_.m_93090_().m_280652_(graphics);
        // At progress 0.5 the war bar fills (int)(0.5 × 183) = 91 pixels. So it draws a background
        // (blit 0, v = colour × 10) and a fill (blit 1), and, with the PROGRESS overlay, no notch.
        // The other bar's first blit is therefore blit 2, at v = PURPLE's ordinal × 10, and its
        // name keeps vanilla's 16777215.
        assertEquals(OtherMainConfig.WarWitherBossBarColor * 10, graphics.blits.get(0).v(), "bar drawn in the configured colour");
        assertEquals(OtherMainConfig.WarWitherBossBarNameColor, graphics.strings.get(0).color());
        assertEquals(BossEvent.BossBarColor.PURPLE.ordinal() * 10, graphics.blits.get(2).v(), "another boss's bar is left to vanilla");
        assertEquals(16777215, graphics.strings.get(1).color());
        // The next overlay pass drops the removed boss from BOSSES through the removeIf that
        // starts each bar event; clearing the bars keeps them out of later tests.
        boss.m_146870_();
        minecraft.f_91065_.m_93090_().m_280652_(new GuiGraphics(400, 300));
        assertFalse(BossBarEvent.BOSSES.contains(boss));
        bars.clear();
    }
}
