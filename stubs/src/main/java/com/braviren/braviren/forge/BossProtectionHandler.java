// Stand-in for the companion library's handler of Forge's LivingHurtEvent: a boss's damage cooldown and damage cap.
package com.braviren.braviren.forge;

import com.braviren.braviren.entity.Interface.BossEntity;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "braviren", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BossProtectionHandler {
    private static final Map<LivingEntity, Integer> LAST_HURT_TICK = new WeakHashMap<>();

    @SubscribeEvent
    public static void onBossHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof BossEntity boss)) return;
        LivingEntity entity = event.getEntity();
        var attacker = event.getSource().m_7639_();
        if (boss.hasDamageCooldownTick()) {
            Integer last = LAST_HURT_TICK.get(entity);
            if (last != null && entity.f_19797_ - last < boss.DamageCooldownTick(event.getSource(), attacker)) {
                event.setCanceled(true);
                return;
            }
            LAST_HURT_TICK.put(entity, entity.f_19797_);
        }
        if (boss.hasDamageCap()) event.setAmount(Math.min(event.getAmount(), boss.DamageCap(event.getSource(), attacker)));
    }
}
