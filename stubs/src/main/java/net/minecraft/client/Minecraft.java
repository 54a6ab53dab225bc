// Stand-in for Minecraft 1.20.1's Minecraft: the client singleton with its particle engine, sounds, models.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Font f_91062_ = new Font();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Gui f_91065_ = new Gui(this);
    public ClientLevel f_91073_;
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return instance; }

    /**
     * Only the entity's own glowing state counts here; Minecraft also shows players as glowing to
     * a spectator holding the spectator-outlines key.
     */
    public boolean m_91314_(Entity entity) { return entity.m_142038_(); }

    public SoundManager m_91106_() { return soundManager; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public void m_91156_(ClientLevel level) { f_91073_ = level; f_91061_.m_107342_(level); }

    public void initClient(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels.roots));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderDispatcher.providers));
        entityRenderDispatcher.reload(entityModels);
        modBus.post(new RegisterParticleProvidersEvent(f_91061_));
    }
}
