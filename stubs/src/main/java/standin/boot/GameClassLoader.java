// Stand-in for Forge's transforming class loader: child-first for game, stand-in, mod and test classes.
package standin.boot;

import java.io.IOException;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "com.braviren.", "standin.game."};

    static {
        registerAsParallelCapable();
    }

    volatile IMixinTransformer transformer;

    GameClassLoader(ClassLoader parent) {
        super("game", parent);
    }

    private static boolean own(String name) {
        for (String prefix : OWN) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = define(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private Class<?> define(String name) throws ClassNotFoundException {
        if (transformer == null) throw new ClassNotFoundException(name + " (Mixin is not booted yet)");
        byte[] bytes;
        try {
            bytes = StandInMixinService.bytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        int errors = StandInMixinService.ERRORS.get();
        bytes = transformer.transformClassBytes(name, name, bytes); // null bytes: Mixin may generate a synthetic class
        if (StandInMixinService.ERRORS.get() != errors) throw new IllegalStateException("Mixin logged an ERROR while transforming " + name);
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }
}
