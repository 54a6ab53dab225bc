// Stand-in for Minecraft 1.20.1's ItemStack: an item, a count and its enchantment levels.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private final int count;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Gives null for an empty stack, unlike Minecraft, which returns air.
     */
    public Item m_41720_() { return item; }
    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && tag.contains(ForgeRegistries.ITEMS.getKey(item)); }
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public String toString() { return count + " " + item; }
}
