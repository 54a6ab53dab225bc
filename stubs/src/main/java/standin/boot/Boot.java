// Stand-in for the host's Mixin bootstrap: boots the served Mixin library once per JVM.
package standin.boot;

import java.io.InputStream;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Boot {
    static final GameClassLoader LOADER = new GameClassLoader(Boot.class.getClassLoader());
    private static boolean booted;
    private static Throwable failure;

    private Boot() {}

    public static synchronized ClassLoader loader() {
        if (!booted && failure == null) {
            try {
                boot();
                booted = true;
            } catch (Throwable t) {
                failure = t;
            }
        }
        if (failure != null) throw new IllegalStateException("Mixin boot failed", failure);
        return LOADER;
    }

    private static void boot() throws Exception {
        MixinBootstrap.init();
        Set<String> configs = new LinkedHashSet<>();
        for (URL url : Collections.list(Boot.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) for (String name : names.split(",")) if (!name.isBlank()) configs.add(name.trim());
            }
        }
        if (configs.isEmpty()) throw new IllegalStateException("no manifest on the class path names MixinConfigs");
        for (String config : configs) Mixins.addConfiguration(config);
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.gotoPhase(Phase.DEFAULT);
        IMixinTransformer transformer = service.transformerFactory().createTransformer();
        MixinEnvironment env = MixinEnvironment.getCurrentEnvironment();
        transformer.couldTransformClass(env, Boot.class.getName()); // selects and prepares the configs now
        if (!Mixins.getConfigs().isEmpty()) throw new IllegalStateException("mixin configs not selected: " + Mixins.getConfigs());
        LOADER.transformer = transformer;
        transformer.audit(env); // loads (without initialising) every mixin target through LOADER, applying the mixins
        int errors = StandInMixinService.ERRORS.get();
        if (errors > 0) throw new IllegalStateException("Mixin printed " + errors + " ERROR line(s) while booting " + configs);
    }
}
