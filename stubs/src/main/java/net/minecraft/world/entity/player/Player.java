// Stand-in for Minecraft 1.20.1's Player: a named living entity whose game mode decides creative and spectator.
package net.minecraft.world.entity.player;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D); }

    public abstract boolean m_7500_();
    public abstract boolean m_5833_();

    public String m_6302_() { return name; }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity)) ? InteractionResult.FAIL : InteractionResult.PASS;
    }
    public float m_20192_() { return 1.62F; }

    /**
     * Minecraft also skips drowning, fall, fire and freeze damage when their game rules are off;
     * that is missing here.
     */
    public boolean m_6673_(DamageSource source) { return super.m_6673_(source) || (m_7500_() || m_5833_()) && !source.m_269533_(DamageTypeTags.f_268738_); }
}
