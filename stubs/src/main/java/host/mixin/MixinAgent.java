// Stand-in for the host's Mixin launch: a java agent that starts Mixin, registers the mods' mixin configs
// and hands the game's classes to the Mixin transformer as they load.
package host.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            TomlParseResult toml;
            try (InputStream in = url.openStream()) {
                toml = Toml.parse(in);
            }
            if (toml.hasErrors()) {
                throw new IllegalStateException("Cannot parse " + url + ": " + toml.errors());
            }
            TomlArray mixins = toml.getArray("mixins");
            for (int i = 0; mixins != null && i < mixins.size(); i++) {
                Mixins.addConfiguration(mixins.getTable(i).getString("config"));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = MixinService.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ reach the Mixin transformer here, whereas
                // NeoForge lets mixins target classes of any package, the mods' own included.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // The JVM silently drops exceptions thrown by a transformer: print them before they vanish.
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }
}
