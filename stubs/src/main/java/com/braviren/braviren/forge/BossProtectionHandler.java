// Stand-in for the companion library's handler of Forge's LivingHurtEvent: same-faction avoidance, a boss's percentage damage, damage cooldown and damage cap.
package com.braviren.braviren.forge;

import com.braviren.braviren.entity.Interface.*;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "braviren", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BossProtectionHandler {
    private static final Map<LivingEntity, Integer> LAST_HURT_TICK = new WeakHashMap<>();

    @SubscribeEvent
    public static void onBossHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        var attacker = event.getSource().m_7639_();
        if (attacker instanceof BravirenEntity && MinecraftForge.EVENT_BUS.post(new BravirenAvoidDamageEvent(entity, attacker))) {
            event.setCanceled(true);
            return;
        }
        if (attacker instanceof BossEntity hitter && hitter.hasPercentageDamage()) {
            event.setAmount(event.getAmount() + entity.m_21233_() * hitter.PercentageDamage(event.getSource()) / 100.0F);
        }
        if (!(entity instanceof BossEntity boss)) return;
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
