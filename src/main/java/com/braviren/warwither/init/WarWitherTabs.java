/*
 * Registers one creative tab in the warwither namespace, with a translation-key title and the
 * spawn egg as its icon. It lists the spawn egg, one vanilla item and the music disc in that
 * order, and adds a search bar.
 */
package com.braviren.warwither.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class WarWitherTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "warwither");
    /**
     * The icon and the display lambda read the item RegistryObjects only when they are invoked,
     * not when the tab is registered.
     */
    public static final RegistryObject<CreativeModeTab> WARWITHER_TAB = REGISTRY.register("warwither_tab", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.warwither.warwither_tab")).m_257737_(() -> new ItemStack(WarWitherItems.WAR_WITHER_SPAWN_EGG.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(WarWitherItems.WAR_WITHER_SPAWN_EGG.get());
        tabData.m_246326_(Items.f_254669_);
        tabData.m_246326_(WarWitherItems.MUSIC_DISC_WAR_WITHER.get());
    }).withSearchBar().m_257652_());
}
