// Stand-in for running tests inside the game: re-runs each test method on the test class as Boot's game class loader loads it (mods loaded first), so mixins apply as in the game.
package standin.boot;

import java.lang.reflect.*;
import org.junit.jupiter.api.extension.*;

public final class GameLoaderExtension implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
        invocation.skip();
        ClassLoader loader = Boot.loader();
        try {
            Class.forName("standin.game.ModLoader", true, loader).getMethod("ensureLoaded").invoke(null);
            Class<?> type = Class.forName(context.getTargetClass().getName(), true, loader);
            Method test = type.getDeclaredMethod(context.getExecutable().getName());
            Constructor<?> constructor = type.getDeclaredConstructor();
            test.setAccessible(true);
            constructor.setAccessible(true);
            test.invoke(constructor.newInstance());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
