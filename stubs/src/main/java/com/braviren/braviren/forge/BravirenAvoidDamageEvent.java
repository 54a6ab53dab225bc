// Stand-in for the companion library's BravirenAvoidDamageEvent: asks listeners whether an attacker must spare a target (canceled = spare).
package com.braviren.braviren.forge;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class BravirenAvoidDamageEvent extends Event {
    private final LivingEntity hurt;
    private final Entity attacker;

    public BravirenAvoidDamageEvent(LivingEntity hurt, Entity attacker) {
        this.hurt = hurt;
        this.attacker = attacker;
    }

    public LivingEntity getHurt() { return hurt; }
    public Entity getAttacker() { return attacker; }
}
