// Stand-in for NeoForge's mod loading (the host's part, not the loader's API): lists the mods of every
// META-INF/neoforge.mods.toml on the class path in ModList, constructs the @Mod classes it is handed for the
// client (with their mod's bus, and a ModContainer where the constructor asks for one), then posts the
// registration events on each mod bus as the game does while starting.
package host;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforgespi.language.IModInfo;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

public final class Loader {

    private record ModInfo(String getModId, String getDisplayName) implements IModInfo {
    }

    public final Map<String, ModContainer> containers = new LinkedHashMap<>();
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();

    private Loader() {
    }

    public static Loader startClient(Class<?>... modClasses) throws Exception {
        Loader loader = new Loader();
        ModList mods = ModList.of(readMods());
        for (Class<?> modClass : modClasses) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                continue;
            }
            if (mods.getMods().stream().noneMatch(info -> info.getModId().equals(mod.value()))) {
                throw new IllegalStateException("No neoforge.mods.toml lists mod " + mod.value());
            }
            ModContainer container = loader.containers.computeIfAbsent(mod.value(), id -> new ModContainer(BusBuilder.builder().build()));
            construct(modClass, container);
        }
        // Only these two registration events are posted. NeoForge's client startup posts many more
        // on each mod bus, client setup among them, so listeners for those events never run here.
        for (ModContainer container : loader.containers.values()) {
            container.getEventBus().post(new RegisterPayloadHandlersEvent());
            container.getEventBus().post(loader.keyMappings);
        }
        return loader;
    }

    private static void construct(Class<?> modClass, ModContainer container) throws Exception {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] arguments = new Object[constructor.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            Class<?> type = constructor.getParameterTypes()[i];
            arguments[i] = type == IEventBus.class ? container.getEventBus()
                    : type == ModContainer.class ? container
                    : type == Dist.class ? Dist.CLIENT
                    : null;
            if (arguments[i] == null) {
                throw new IllegalStateException(modClass.getName() + " asks for a " + type.getName() + ", which the loader does not give");
            }
        }
        constructor.newInstance(arguments);
    }

    /** The mods of the context class loader's neoforge.mods.toml files. */
    private static List<IModInfo> readMods() throws Exception {
        List<IModInfo> mods = new ArrayList<>();
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            TomlParseResult toml;
            try (InputStream in = url.openStream()) {
                toml = Toml.parse(in);
            }
            TomlArray entries = toml.getArrayOrEmpty("mods");
            for (int i = 0; i < entries.size(); i++) {
                TomlTable entry = entries.getTable(i);
                mods.add(new ModInfo(entry.getString("modId"), entry.getString("displayName", () -> entry.getString("modId"))));
            }
        }
        return mods;
    }
}
