package com.braviren.warwither.util;

import com.braviren.braviren.entity.BravirenEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class OtherEntityFactionFind
{
    /**
     * A new tag key is built on every call.
     */
    public static boolean isCarved(EntityType entityType)
    {
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:carved")));
    }

    public static boolean isMiraMau(EntityType entityType)
    {
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:mira_mau")));
    }

    public static boolean isFactionMiraMauTourGroup(LivingEntity friendLiving)
    {
        // Any entity type in the braviren:mira_mau tag passes regardless of its faction name, so
        // tagged entities match both this and the brigade check.
        return (isMiraMau(friendLiving.m_6095_()) ||
                        (friendLiving instanceof BravirenEntity bravirenEntity
                                && bravirenEntity.getFactionTypeName().equals("mira_mau_tour_group")));
    }

    /**
     * Only untagged BravirenEntity instances are told apart by faction name here.
     */
    public static boolean isFactionMiraMauBrigade(LivingEntity friendLiving)
    {
        return (isMiraMau(friendLiving.m_6095_()) ||
                (friendLiving instanceof BravirenEntity bravirenEntity
                        && bravirenEntity.getFactionTypeName().equals("mira_mau_brigade")));
    }
}
