// Stand-in for the companion library's EntityAndItemFind: kinds of damage and entity types.
package com.braviren.braviren.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EntityType;

public class EntityAndItemFind {
    public static boolean MagicResistance(DamageSource source) { return source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_); }

    public static boolean isMeleeDamage(DamageSource source) {
        return (source.m_276093_(DamageTypes.f_268464_) || source.m_276093_(DamageTypes.f_268566_)) && source.m_7640_() != null && source.m_7640_() == source.m_7639_();
    }

    public static boolean isNoSpecialKnockback(EntityType<?> type) { return type.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren", "no_special_knockback"))); }
}
