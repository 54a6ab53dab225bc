// Stand-in for the game's launcher entry point: boots Mixin, then runs standin.game.Example in the game class loader.
package standin.boot;

import java.lang.reflect.InvocationTargetException;

public final class Start {
    private Start() {}

    public static void main(String[] args) throws Throwable {
        ClassLoader loader = Boot.loader();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName("standin.game.Example", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
