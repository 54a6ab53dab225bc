// Stand-in for the companion library's HumanEntity: a plain human mob that may carry a faction name given when it is made.
package com.braviren.braviren.entity.Mob;

import com.braviren.braviren.entity.BravirenEntity;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class HumanEntity extends PathfinderMob implements BravirenEntity {
    private String factionTypeName = "";

    public HumanEntity(EntityType<? extends HumanEntity> type, Level level) { super(type, level); }

    public HumanEntity(EntityType<? extends HumanEntity> type, Level level, String factionTypeName) {
        this(type, level);
        this.factionTypeName = factionTypeName;
    }

    public static AttributeSupplier.Builder createAttributes() { return m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22266_(Attributes.f_22281_); }

    public String getFactionTypeName() { return factionTypeName; }
}
