// Stand-in for Minecraft 1.20.1's WitherSkeleton: an undead monster that withering does not affect.
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }

    public MobType m_6336_() { return MobType.f_21641_; }

    public boolean m_7301_(MobEffectInstance effect) { return effect.m_19544_() != MobEffects.f_19615_ && super.m_7301_(effect); }
}
