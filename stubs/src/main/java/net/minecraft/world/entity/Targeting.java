// Stand-in for Minecraft 1.20.1's Targeting: something with a target.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface Targeting {
    @Nullable LivingEntity m_5448_();
}
