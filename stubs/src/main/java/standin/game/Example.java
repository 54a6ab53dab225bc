// The README's run command: boots the mod, plays a short fight, renders the boss once on the client side.
package standin.game;

import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.init.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.SpawnEggItem;

public class Example {
    private static final String[] SPELLS = {"none", "rush", "repeating", "waltz", "meteor", "bomb", "light"};

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 600;
        Difficulty difficulty = Difficulty.valueOf((args.length > 1 ? args[1] : "normal").toUpperCase());
        ModLoader.ensureLoaded();
        ServerLevel level = new ServerLevel(42L);
        level.m_6106_().setDifficulty(difficulty);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_7678_(10.0D, 64.0D, 0.0D, 90.0F, 0.0F);
        player.m_21051_(Attributes.f_22276_).m_22100_(1000.0D);
        player.m_21153_(player.m_21233_());
        player.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
        level.m_7967_(player);
        SpawnEggItem egg = (SpawnEggItem) WarWitherItems.WAR_WITHER_SPAWN_EGG.get();
        WarWitherEntity boss = (WarWitherEntity) egg.m_43228_(null).m_262496_(level, new BlockPos(0, 64, 0), MobSpawnType.SPAWN_EGG);
        System.out.printf("Spawned %s with %.1f/%.1f health, opening %d ticks, difficulty %s%n", boss.m_20078_(), boss.m_21223_(), boss.m_21233_(), boss.m_31502_(), difficulty);
        var sounds = Minecraft.m_91087_().m_91106_();
        int lastSpell = 0;
        for (int tick = 1; tick <= ticks && !boss.m_213877_(); tick++) {
            level.tick();
            sounds.m_120389_(false);
            if (tick % 10 == 0 && player.m_6084_()) boss.m_6469_(new DamageSource(DamageTypes.f_268566_, player, player), 12.0F);
            if (boss.getSpellType() != 0 && boss.getSpellType() != lastSpell) {
                System.out.printf("tick %d: spell %s starts (target %s)%n", tick, SPELLS[boss.getSpellType()], boss.m_5448_() == null ? "none" : boss.m_5448_().m_6302_());
            }
            lastSpell = boss.getSpellType();
            if (tick % 50 == 0 || boss.m_213877_()) {
                ServerBossEvent bar = player.bossEvents.stream().filter(ServerBossEvent::m_8323_).findFirst().orElse(null);
                System.out.printf("tick %d: boss health %.1f, bar %s, player health %.1f%n", tick, boss.m_21223_(), bar == null ? "hidden" : String.format("%.2f", bar.m_142717_()), player.m_21223_());
            }
            if (!player.m_6084_() && player.f_20919_ == 1) System.out.printf("tick %d: the player died%n", tick);
        }
        System.out.printf("Music played %d, stopped %d%n", sounds.played.size(), sounds.stopped.size());
        System.out.printf("Sounds played: %s%nExplosions: %d, particle calls by type: %s%n", level.sounds.stream().map(Object::toString).distinct().toList(), level.explosions.size(), level.particles);
        render(boss);
    }

    /** The boss copied to a stand-in client level, rendered once through the render dispatcher, and its bar drawn by the overlay. */
    static void render(WarWitherEntity server) {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel(42L);
        minecraft.m_91156_(level);
        WarWitherEntity boss = WarWitherEntityType.WAR_WITHER.get().m_20615_(level);
        boss.m_20258_(server.m_20240_(new CompoundTag()));
        level.m_7967_(boss);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        minecraft.m_91290_().m_114384_(boss, 0.0D, 0.0D, 0.0D, boss.m_146908_(), 1.0F, new PoseStack(), buffers, minecraft.m_91290_().m_114394_(boss, 1.0F));
        System.out.println("Client render of " + boss.m_20078_() + ":");
        buffers.buffers.forEach((type, builder) -> System.out.printf("  %s: %d vertices%n", type, builder.vertices.size()));
        minecraft.f_91065_.m_93090_().f_93699_.put(boss.m_20148_(), new LerpingBossEvent(boss.m_20148_(), boss.m_5446_(), boss.m_21223_() / boss.m_21233_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS));
        GuiGraphics graphics = new GuiGraphics(427, 240);
        minecraft.f_91065_.m_93090_().m_280652_(graphics);
        graphics.blits.forEach(blit -> System.out.println("  boss bar blit " + blit));
        graphics.strings.forEach(text -> System.out.println("  boss bar text " + text));
    }
}
