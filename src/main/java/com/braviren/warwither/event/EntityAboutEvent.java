/*
 * Listens on the Forge bus for the braviren avoid-damage event and cancels it when a
 * WarWitherEntity is the attacker and the hurt entity has one fixed MobType constant.
 */
package com.braviren.warwither.event;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.forge.BravirenAvoidDamageEvent;
import com.braviren.warwither.entity.WarWitherEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "warwither",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class EntityAboutEvent {

    @SubscribeEvent
    public static void AvoidHurt(BravirenAvoidDamageEvent event) {
        LivingEntity hurt = event.getHurt();
        Entity attacker = event.getAttacker();

        // With this config flag off, the handler returns before looking at either entity, so the
        // event is never cancelled here.
        if(!MainConfig.SameFactionAvoidDamage) {
            return;
        }

        if(hurt.m_6336_() == MobType.f_21641_ && attacker instanceof WarWitherEntity) {
            event.setCanceled(true);
        }
    }
}
