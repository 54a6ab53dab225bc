/*
 * Handles a player's interaction with an entity. If the held stack is in the warwither change tag
 * and the target has the vanilla wither's type, the main hand swings and the wither boss is
 * converted to the war wither type through m_21406_. The resulting war wither then gets m_31506_
 * called on it. When grannysfarewellgift is loaded, stacks in its purple sand potion item tag end
 * the handler first.
 */
package com.braviren.warwither.event;

import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.init.WarWitherEntityType;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "warwither",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class ItemEvent {


    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {

        Player player = event.getEntity();
        Entity entity = event.getTarget();
        ItemStack itemStack = event.getItemStack();

        // Non-living targets end the handler here, and the pattern binding supplies the typed
        // target used for the type check and the cast below.
        if (!(entity instanceof LivingEntity livingEntity)) {
            return;
        }

        if (player == null) {
            return;
        }

        // The mod-loaded test comes first, so without that mod the tag lookup is skipped by
        // short-circuit. With the mod loaded, a stack in its tag never reaches the conversion
        // check below.
        if (ModList.get().isLoaded("grannysfarewellgift") && itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_ , new ResourceLocation("grannysfarewellgift:purple_sand_potion")))) {
            return;
        }

        // Converting a vanilla wither into a war wither with a tagged item
        if (itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("warwither", "change_wither_to_war_wither"))) && livingEntity.m_6095_() == EntityType.f_20496_) {
            // The main hand is always swung, whichever hand the event was fired for.
            player.m_6674_(InteractionHand.MAIN_HAND);
            if (livingEntity instanceof WitherBoss witherBoss) {
                WarWitherEntity warWitherEntity = witherBoss.m_21406_(WarWitherEntityType.WAR_WITHER.get(),true);
                // m_31506_ runs only when the conversion returned a new war wither; on a null
                // result nothing more happens.
                if (warWitherEntity != null) {
                    warWitherEntity.m_31506_();
                }
            }
        }

    }
}
