// Stand-in for the companion library's BossEntity: what the library asks of a boss (music and the three protections).
package com.braviren.braviren.entity.Interface;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public interface BossEntity {
    default boolean isLegendary() { return false; }

    SoundEvent getBossMusic();

    boolean hasPercentageDamage();

    float PercentageDamage(DamageSource source);

    boolean hasDamageCap();

    float DamageCap(DamageSource source, Entity attacker);

    boolean hasDamageCooldownTick();

    float DamageCooldownTick(DamageSource source, Entity attacker);
}
