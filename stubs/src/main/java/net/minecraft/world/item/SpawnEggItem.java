// Stand-in for Minecraft 1.20.1's SpawnEggItem: an item that spawns its entity type.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

public abstract class SpawnEggItem extends Item {
    protected SpawnEggItem(Properties properties) { super(properties); }

    public abstract EntityType<?> m_43228_(@Nullable CompoundTag tag);
}
