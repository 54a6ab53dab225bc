// Stand-in for the companion library Braviren's mod class: registers its human entity types and their attributes.
package com.braviren.braviren;

import com.braviren.braviren.entity.Mob.HumanEntity;
import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod("braviren")
public class Braviren {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "braviren");
    public static final RegistryObject<EntityType<HumanEntity>> HUMAN = human("human");
    public static final RegistryObject<EntityType<HumanEntity>> CARVED = human("carved");
    public static final RegistryObject<EntityType<HumanEntity>> MIRA_MAU = human("mira_mau");

    public Braviren() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(bus);
        bus.addListener(EntityAttributeCreationEvent.class, event -> List.of(HUMAN, CARVED, MIRA_MAU).forEach(type -> event.put(type.get(), HumanEntity.createAttributes().m_22265_())));
    }

    private static RegistryObject<EntityType<HumanEntity>> human(String name) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.<HumanEntity>m_20704_(HumanEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_(name));
    }
}
