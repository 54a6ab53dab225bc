// Stand-in for Forge's mod loading: mods constructed, subscribers registered, configs loaded, registry events fired.
package standin.game;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        try {
            load(Path.of(System.getProperty("standin.configDir", "config")));
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void load(Path configDir) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (String vanilla : List.of("world.level.block.Blocks", "world.item.Items", "world.entity.EntityType", "core.particles.ParticleTypes", "sounds.SoundEvents")) {
            Class.forName("net.minecraft." + vanilla, true, loader);
        }
        Map<String, Map<String, Object>> mods = new TreeMap<>(), subscribers = new TreeMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) scan(Path.of(url.toURI()).getParent().getParent(), mods, subscribers);
        Set<String> ids = new TreeSet<>(List.of("minecraft", "forge"));
        mods.values().forEach(values -> ids.add((String) values.get("value")));
        ModList.set(new ModList(ids));

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Map.Entry<String, Map<String, Object>> mod : mods.entrySet()) {
            ModLoadingContext.get().setActiveModId((String) mod.getValue().get("value"));
            Class.forName(mod.getKey(), true, loader).getConstructor().newInstance();
        }
        for (Map.Entry<String, Map<String, Object>> sub : subscribers.entrySet()) {
            // Only subscribers whose dist list holds CLIENT are registered, and their modid is
            // ignored, while Forge registers each subscriber for its own mod and only on the dist
            // the game actually runs on.
            if (!((List<?>) sub.getValue().getOrDefault("value", List.of("CLIENT"))).contains("CLIENT")) continue;
            ("MOD".equals(sub.getValue().get("bus")) ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(sub.getKey(), true, loader));
        }
        loadConfigs(configDir);

        // RegisterEvent is posted only for these six registries, while Forge posts it once for
        // every registry.
        for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256939_, Registries.f_256890_, Registries.f_256840_, Registries.f_279569_)) {
            ForgeRegistry.freezeAllBut(key);
            modBus.post(new RegisterEvent(key));
        }
        ForgeRegistry.freezeAllBut(null);
        var attributes = new HashMap<net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.LivingEntity>, net.minecraft.world.entity.ai.attributes.AttributeSupplier>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        Minecraft.m_91087_().initClient(modBus);
    }

    public static void loadConfigs(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(config.getFileName()).toFile()).sync().autosave().writingMode(WritingMode.REPLACE).build();
            file.load();
            config.getSpec().setConfig(file);
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    private static void scan(Path root, Map<String, Map<String, Object>> mods, Map<String, Map<String, Object>> subscribers) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            String name = reader.getClassName().replace('/', '.');
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) return collect(values -> mods.put(name, values));
                    return desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") ? collect(values -> subscribers.put(name, values)) : null;
                }
            }, ClassReader.SKIP_CODE);
        }
    }

    private static AnnotationVisitor collect(Consumer<Map<String, Object>> done) {
        Map<String, Object> values = new HashMap<>();
        List<Object> list = new ArrayList<>();
        return new AnnotationVisitor(Opcodes.ASM9) {
            public void visit(String name, Object value) { if (name == null) list.add(value); else values.put(name, value); }
            public void visitEnum(String name, String desc, String value) { if (name == null) list.add(value); else values.put(name, value); }
            public AnnotationVisitor visitArray(String name) { values.put(name, list); return this; }
            public void visitEnd() { done.accept(values); }
        };
    }
}
