// Stand-in for the companion library's AttackFind: who may not be attacked, damage sources.
package com.braviren.braviren.util;

import com.braviren.braviren.forge.BravirenAvoidDamageEvent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.util.Mth;
import net.minecraftforge.common.MinecraftForge;

public class AttackFind {
    public static boolean FindCanNotAttack(Entity attacker, LivingEntity target) {
        if (target == attacker || !target.m_6084_() || attacker.m_7307_(target)) return true;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return true;
        return MinecraftForge.EVENT_BUS.post(new BravirenAvoidDamageEvent(target, attacker));
    }

    public static DamageSource findDamageType(Entity attacker, ResourceKey<DamageType> type, Entity direct) { return new DamageSource(type, direct, attacker); }

    public static void attackBegin(LivingEntity attacker, LivingEntity target) { attacker.m_6674_(InteractionHand.MAIN_HAND); }

    public static boolean attackAfter(LivingEntity attacker, LivingEntity target, float damageMultiplier, float knockbackMultiplier, boolean bypassCooldown, float extraDamage) {
        if (bypassCooldown) target.f_19802_ = 0;
        DamageSource source = findDamageType(attacker, attacker instanceof Player ? DamageTypes.f_268566_ : DamageTypes.f_268464_, attacker);
        boolean hit = target.m_6469_(source, (float) attacker.m_21133_(Attributes.f_22281_) * damageMultiplier + extraDamage);
        if (!hit) return false;
        float knockback = (float) attacker.m_21133_(Attributes.f_22282_) * knockbackMultiplier;
        if (knockback > 0.0F) target.m_147240_(knockback * 0.5F, Mth.m_14031_(attacker.m_146908_() * 0.017453292F), -Mth.m_14089_(attacker.m_146908_() * 0.017453292F));
        return true;
    }
}
