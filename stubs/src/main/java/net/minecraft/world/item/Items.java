// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mod and the stand-in use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Minecraft uses a plain SpawnEggItem here.
     */
    public static final Item f_254669_ = register("wither_spawn_egg", new ForgeSpawnEggItem(() -> EntityType.f_20496_, 1315860, 5075616, new Item.Properties()));
    /**
     * Minecraft's star is a foiled item that always glints.
     */
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42383_ = register("diamond_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
