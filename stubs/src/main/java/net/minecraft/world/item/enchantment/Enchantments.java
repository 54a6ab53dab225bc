// Stand-in for Minecraft 1.20.1's Enchantments: the enchantments the mod reads.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44978_ = new Enchantment("smite");
}
