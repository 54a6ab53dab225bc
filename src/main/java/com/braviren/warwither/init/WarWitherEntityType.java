/*
 * Registers the war wither entity type under the warwither namespace through a deferred register
 * and, on the mod event bus, hands that type its attribute set. ModLoadTest looks both up by the
 * id warwither:war_wither and checks that DefaultAttributes holds an entry for it.
 */
package com.braviren.warwither.init;

import com.braviren.warwither.entity.WarWitherEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "warwither", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WarWitherEntityType {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "warwither");
    /**
     * A wither's size (0.9 × 3.5), fire immune, in the monster category.
     */
    public static final RegistryObject<EntityType<WarWitherEntity>> WAR_WITHER = REGISTRY.register("war_wither", () -> EntityType.Builder.<WarWitherEntity>m_20704_(WarWitherEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 3.5F).m_20712_("war_wither"));

    /**
     * Without these attributes the entity can't be made.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The set comes from WarWitherEntity.m_31501_(), built here into the supplier that the
        // event stores for this entity type.
        event.put(WAR_WITHER.get(), WarWitherEntity.m_31501_().m_22265_());
    }
}
