/*
 * Holds the item deferred register for the warwither namespace with two entries: a spawn egg tied
 * to the war wither type and an epic-rarity music disc using the war wither music sound. As a
 * DeferredRegister, it must be attached to the mod event bus before its suppliers run.
 */
package com.braviren.warwither.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WarWitherItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "warwither");
	/**
	 * Both egg colours are 16777215, which is 0xFFFFFF, so the primary and secondary colours are
	 * both white.
	 */
	public static final RegistryObject<Item> WAR_WITHER_SPAWN_EGG = REGISTRY.register("war_wither_spawn_egg", () -> new ForgeSpawnEggItem(WarWitherEntityType.WAR_WITHER, 16777215, 16777215, new Item.Properties().m_41497_(Rarity.EPIC)));
	/**
	 * The disc's length is 439 seconds (7:19); RecordItem counts it as 20 ticks a second.
	 */
	public static final RegistryObject<Item> MUSIC_DISC_WAR_WITHER = REGISTRY.register("music_disc_war_wither", () -> new RecordItem(1, WarWitherSoundEvents.WAR_WITHER_MUSIC, new Item.Properties().m_41486_().m_41487_(1).m_41497_(Rarity.EPIC), 439));
	

}
